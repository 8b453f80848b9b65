/*
 * Performs one action on a Context chosen by actionId, such as opening web pages, starting upgrade
 * or storage setup coroutines, or opening system settings screens. Most cases return Unit, while
 * cases 3 and 5 return the new task or the wrapped context. The setup cases check shared
 * observable flags first, so a second call does nothing while the flag is still true.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import java.io.File;
import java.util.ListIterator;

/** Runs one of several settings, link or setup actions selected by {@code actionId}. */
public final class SettingsLauncher implements ActionCallback {
   public final int actionId;

   public final Context context;

   /**
    * The compose scope is not stored, and this constructor always selects case 7, the per-app
    * language settings.
    */
   public SettingsLauncher(ComposeScope composeScope, Context context) {
      this.actionId = 7;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      int actionId = this.actionId;
      Unit unit = Unit.INSTANCE;
      Context context = this.context;
      switch (actionId) {
         case 0:
            AppLinks.openUrl(context, "https://product.example/pricing");
            break;
         case 1: {
            ScopeHolder2 scopeHolder = AppLinks.scope;
            context.getClass();
            ObservableState upgradeState = AppLinks.upgradeState;
            // The previous error is cleared and the flag set to true before the coroutine is
            // launched. While the flag stays true, repeat calls skip the launch.
            if (!((Boolean) upgradeState.getValue())) {
               AppLinks.lastError.setValue(null);
               upgradeState.update(null, Boolean.TRUE);
               CoroutineLauncher.launch(AppLinks.scope, null, null, new UpgradeBlock(context, null, 0), 3);
            }
            break;
         }
         case 2: {
            context.getClass();
            MutableListBuilder intents = ListUtils.createList();
            String manufacturer = Build.MANUFACTURER;
            // Manufacturer-specific battery screens are added only when the manufacturer name
            // matches case-insensitively, and they come first. The generic battery-optimization
            // screen and then the app details screen follow as fallbacks.
            boolean isSamsung = StringUtils.equalsIgnoreCase(manufacturer, "samsung", true);
            if (isSamsung) {
               Intent intent = new Intent()
                  .setComponent(new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.battery.ui.BatteryActivity"));
               intent.getClass();
               intents.add(intent);
               Intent intent2 = new Intent()
                  .setComponent(new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"));
               intent2.getClass();
               intents.add(intent2);
               Intent intent3 = new Intent()
                  .setComponent(new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.battery.BatteryActivity"));
               intent3.getClass();
               intents.add(intent3);
            }
            Intent intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
            intents.add(intent);
            String pkg = context.getPackageName();
            Uri uri = Uri.fromParts("package", pkg, null);
            Intent intent4 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(uri);
            intent4.getClass();
            intents.add(intent4);
            // Walks a copy of the built list in insertion order.
            ListIterator listIterator = ListUtils.copyOf(intents).listIterator(0);
            // Try each settings screen until one opens; fall back to a hint toast.
            while (true) {
               ListIteratorWrapper listIteratorW = (ListIteratorWrapper) listIterator;
               if (!listIteratorW.hasNext()) {
                  Toast.makeText(context, "Open Settings ▸ Battery ▸ Background usage limits", 1).show();
                  break;
               }
               Intent next = (Intent) listIteratorW.next();
               next.addFlags(268435456);
               Object obj;
               try {
                  context.startActivity(next);
                  obj = Boolean.TRUE;
               } catch (Throwable th) {
                  obj = new FailureResult(th);
               }
               // result stays FALSE when startActivity threw and becomes TRUE on success, so the
               // loop stops at the first screen that opens. When every intent fails, the toast is
               // shown instead.
               Object result = Boolean.FALSE;
               boolean b;
               if (!(obj instanceof FailureResult)) {
                  b = true;
               } else {
                  b = false;
               }
               if (b) {
                  result = obj;
               }
               if (((Boolean) result)) {
                  break;
               }
            }
            AppSettings appSettings = AppSettings.INSTANCE;
            // Reached both when an intent opened and when only the toast appeared, so the hint is
            // marked done either way.
            AppSettings.markBatteryHintDone();
            break;
         }
         case 3:
            return new ExternalLinkTask(context);
         case 4: {
            StorageHelper helper = StorageHelper.INSTANCE;
            Context appContext = context.getApplicationContext();
            File filesDir = appContext.getFilesDir();
            String absPath = filesDir.getAbsolutePath();
            absPath.getClass();
            ObservableState initState = StorageHelper.initState;
            // Guarded by initState in the same way as case 1. The storage type is set to disk and
            // the flag raised before StorageTask starts with the app's files directory path.
            if (!((Boolean) initState.getValue())) {
               StorageHelper.lastError.setValue(null);
               ObservableState storageType = StorageHelper.storageType;
               storageType.getClass();
               storageType.update(null, "disk");
               initState.update(null, Boolean.TRUE);
               CoroutineLauncher.launch(StorageHelper.scope, null, null, new StorageTask(absPath, null), 3);
            }
            break;
         }
         case 5:
            return LocaleHelper.wrap(context);
         case 6: {
            String pkgName = context.getPackageName();
            Intent intent5 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", pkgName, null));
            // Unlike cases 7 and 11, this startActivity is not wrapped in a try, so a failure to
            // open the screen propagates to the caller.
            context.startActivity(intent5);
            break;
         }
         case 7: {
            int sdk = Build.VERSION.SDK_INT;
            // Below API 33 nothing happens. From 33 on, any failure to open the app locale
            // settings is silently ignored.
            if (sdk >= 33) {
               try {
                  String pkgName = context.getPackageName();
                  Uri uri = Uri.fromParts("package", pkgName, null);
                  Intent intent = new Intent("android.settings.APP_LOCALE_SETTINGS", uri);
                  context.startActivity(intent);
               } catch (Throwable th) {
               }
            }
            break;
         }
         case 8:
            SettingsContent2.openUri(context, "https://product.example");
            break;
         case 9:
            SettingsContent2.openUri(context, "https://product.example/legal/privacy");
            break;
         case 10:
            SettingsContent2.openUri(context, "https://product.example/security");
            break;
         case 11: {
            // Any failure to open the Wi-Fi panel is swallowed, and the method still returns Unit.
            try {
               Intent intent6 = new Intent("android.settings.panel.action.WIFI");
               intent6.addFlags(268435456);
               context.startActivity(intent6);
            } catch (Throwable th) {
            }
            break;
         }
         // Any unlisted actionId opens a page through AppLinks, as case 0 does; cases 8 to 10 use
         // SettingsContent2.openUri instead.
         default:
            AppLinks.openUrl(context, "https://product.example");
            break;
      }
      return unit;
   }

   public SettingsLauncher(Context context, int actionId) {
      this.actionId = actionId;
      this.context = context;
   }
}
