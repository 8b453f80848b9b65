/*
 * Static pass-through helpers over newer Android framework calls: attribution contexts and tags,
 * adaptive icons from a content URI, SDK extension versions, accessibility state descriptions,
 * display cutout waterfall insets, content capture importance, editor surrounding text and window
 * inset fitting. Every method except setFullscreenLayout is a single framework call.
 * setFullscreenLayout also keeps the legacy system UI flags in step with the window setting. The
 * class is abstract and holds no state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.ext.SdkExtensions;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

public abstract class ApiCompat {
    public static Context attributionContext(Context context, String attributionTag) {
        return context.createAttributionContext(attributionTag);
    }

    public static Icon createAdaptiveIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    public static String getAttributionTag(Context context) {
        return context.getAttributionTag();
    }

    public static void checkExtensionVersion(int extension) {
        SdkExtensions.getExtensionVersion(extension);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getStateDescription();
    }

    public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }

    public static void setFullscreenLayout(Window window, boolean fitsSystemWindows) {
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // 0x100 is SYSTEM_UI_FLAG_LAYOUT_STABLE.
        if (fitsSystemWindows) {
            // -257 is the bitwise complement of 256, so only that one flag changes: it is cleared
            // when the decor fits system windows and set otherwise, and then the newer window call
            // is made with the same boolean.
            systemUiVisibility &= -257;
        } else {
            systemUiVisibility |= 256;
        }
        decorView.setSystemUiVisibility(systemUiVisibility);
        window.setDecorFitsSystemWindows(fitsSystemWindows);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean fitsSystemWindows) {
        window.setDecorFitsSystemWindows(fitsSystemWindows);
    }

    public static void setImportantForContentCapture(View view) {
        // Passes 1, View.IMPORTANT_FOR_CONTENT_CAPTURE_YES, so the view is marked for content
        // capture.
        view.setImportantForContentCapture(1);
    }

    public static void setInitialSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence) {
        // The start offset 0 tells the framework that the given text begins at the first character
        // of the editor's content.
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }

    public static void setStateDescription(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setStateDescription(charSequence);
    }
}
