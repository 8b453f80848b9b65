/*
 * Builds the settings screen from composable functions driven by the uw0 composer, plus small
 * argument-check helpers and a URI opener. SettingsScreen subscribes to app-setting and tag flows
 * and remembers dialog-visibility and diagnostics state. It emits one column node and fills it
 * with a header, AccountSection and a series of titled sections, opening the tag and privacy
 * dialogs while their flags are true. OverrideEditor keeps an editable copy of a URL override and
 * enables its buttons from that text. Each composable opens a group keyed by a constant and calls
 * S instead of its body when P returns false. On exit each stores a holder of its arguments on the
 * object returned by composer.s().
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

import pro.norravan.app.R;

import uniffi.norravan_ffi.AccountDto;
import uniffi.norravan_ffi.DiagnosticsSummaryDto;

public abstract class SettingsContent2 {

    public static final void AccountSection(wp1 modifier, uw0 composer, int changed) {
        composer.Y(1198210012);
        // The value 4 marks modifier as changed and 2 as unchanged, ORed with the caller's bits.
        // For example, changed 0 with an unchanged modifier gives 2, so ($dirty & 3) != 2 is false
        // when passed to P.
        int $dirty = (composer.i(modifier) ? 4 : 2) | changed;
        if (composer.P($dirty & 1, ($dirty & 3) != 2)) {
            np2 accountState = lz3.b(AccountKey.account, composer);
            np2 signedInState = lz3.b(AccountKey.signedIn, composer);
            AccountDto account = (AccountDto) accountState.getValue();
            // A blank username falls back to the e-mail address
            String title = account != null ? account.getUsername() : null;
            if (title != null && er2.o(title)) {
                title = null;
            }
            if (title == null) {
                AccountDto fallback = (AccountDto) accountState.getValue();
                title = fallback != null ? fallback.getEmail() : null;
            }
            // The resource string is used only when both username and e-mail are missing. The
            // other branch opens and closes an empty group keyed 428591646.
            if (title == null) {
                title = CommonUtils.groupString(composer, 428594219, R.string.settings_not_signed_in, composer, false);
            } else {
                composer.X(428591646);
                composer.q(false);
            }
            AccountDto value = (AccountDto) accountState.getValue();
            String plan = value != null ? value.getPlan() : null;
            String status;
            // Status has three cases. Signed out gives the sign-in prompt. Signed in with a plan
            // formats cloud_plan_line with that plan. Signed in without a plan gives the pending
            // text.
            if (!((Boolean) signedInState.getValue())) {
                status = CommonUtils.groupString(composer, 428598190, R.string.mobile_account_signin_cta, composer, false);
            } else if (plan != null) {
                composer.X(428600586);
                status = m44.d(R.string.cloud_plan_line, new Object[]{plan}, composer);
                composer.q(false);
            } else {
                status = CommonUtils.groupString(composer, 428602600, R.string.mobile_plan_pending, composer, false);
            }
            AccountDto value2 = (AccountDto) accountState.getValue();
            String str = value2 != null ? value2.getUsername() : null;
            AccountDto value3 = (AccountDto) accountState.getValue();
            // The avatar label is built from the raw username, e-mail and signed-in flag, not from
            // the resolved title above.
            String str2 = AccountFormat.avatarLabel(str, value3 != null ? value3.getEmail() : null, (Boolean) signedInState.getValue());
            boolean changed2 = composer.i(modifier);
            Object it = composer.M();
            // The click action is rebuilt only when modifier changed or the slot still holds the
            // c80.a empty marker. Otherwise the stored instance is reused across passes.
            if (changed2 || it == c80.a) {
                it = new NavigateAction(modifier, 19);
                composer.g0(it);
            }
            cv0 onClick = (cv0) it;
            SettingsWidgets.AccountRow(str2, title, status, onClick, null, composer, 0);
        } else {
            composer.S();
        }
        // Whether or not the body ran, a non-null holder from s() receives a SendRequest with the
        // original modifier and changed, tagged 13 where SettingsScreen uses 14.
        h82 endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new SendRequest(modifier, changed, 13);
        }
    }

    public static final void SettingsScreen(wp1 modifier, uw0 composer, int changed) {
        composer.Y(138744986);
        int $dirty = changed | (composer.i(modifier) ? 4 : 2);
        if (composer.P($dirty & 1, ($dirty & 3) != 2)) {
            ThemeColors colors = (ThemeColors) composer.k(ThemeColorKey.localColors);
            Context context = (Context) composer.k(t7.b);
            // ContextEffect is remembered per Context instance and passed to on3.c with the q53.a
            // key, so a different Context gets a new effect object.
            boolean changedInstance = composer.i(context);
            Object it = composer.M();
            if (changedInstance || it == c80.a) {
                it = new ContextEffect(context, null, 4);
                composer.g0(it);
            }
            sv0 effect = (sv0) it;
            q53 they = q53.a;
            on3.c(effect, composer, they);
            do1 themeScheme = lz3.b(AppSettings.themeScheme, composer);
            do1 themeSchemeVal = lz3.b(AppSettings.themeSchemeVal, composer);
            do1 sasEnabled = lz3.b(AppSettings.sasEnabled, composer);
            do1 sasEnabledVal = lz3.b(AppSettings.sasEnabledVal, composer);
            do1 mobileStats = lz3.b(AppSettings.mobileStats, composer);
            do1 mobileStatsVal = lz3.b(AppSettings.mobileStatsVal, composer);
            do1 diagnostics = lz3.b(AppSettings.diagnostics, composer);
            do1 diagnosticsVal = lz3.b(AppSettings.diagnosticsVal, composer);
            do1 lanAdvertised = lz3.b(AppSettings.lanAdvertised, composer);
            do1 tagEnabled = lz3.b(TagManager.tagEnabled, composer);
            np2 tagVisible = lz3.b(TagManager.tagVisible, composer);
            do1 nfcSupported = lz3.b(TagManager.nfcSupported, composer);
            // The two sheet flags start false and diagnosticsSummary starts null. Each is created
            // only while the slot is empty, since no input is checked.
            Object it2 = composer.M();
            if (it2 == c80.a) {
                it2 = nz3.c(Boolean.FALSE);
                composer.g0(it2);
            }
            do1 tagSettingsSheet = (do1) it2;
            Object it3 = composer.M();
            if (it3 == c80.a) {
                it3 = nz3.c(Boolean.FALSE);
                composer.g0(it3);
            }
            do1 privacySettingsSheet = (do1) it3;
            Object it4 = composer.M();
            if (it4 == c80.a) {
                it4 = nz3.c(null);
                composer.g0(it4);
            }
            do1 diagnosticsSummary = (do1) it4;
            Object it5 = composer.M();
            if (it5 == c80.a) {
                // StateEffect is given the diagnosticsSummary holder; until a value is stored
                // there, the summary reads null.
                it5 = new StateEffect(diagnosticsSummary, null, 8);
                composer.g0(it5);
            }
            sv0 effect2 = (sv0) it5;
            on3.c(effect2, composer, they);
            DiagnosticsSummaryDto value = (DiagnosticsSummaryDto) diagnosticsSummary.getValue();
            // Total storage is rows plus buffered from the summary, or 0 while the summary is
            // null. For example, 1200 rows and 300 buffered give 1500.
            long j2 = 0;
            if (value != null) {
                long n = value.getRows_s_VKNKU();
                long n2 = value.getBuffered_s_VKNKU();
                j2 = n2 + n;
            }
            long totalStorage = j2;
            Object it6 = composer.M();
            if (it6 == c80.a) {
                // This effect has no inputs, so its object is created once and then reused.
                it6 = new EffectHolder(2, null, 9);
                composer.g0(it6);
            }
            sv0 effect3 = (sv0) it6;
            on3.c(effect3, composer, they);
            do1 privacyBlurFlow = lz3.b(AppSettings.privacyBlur, composer);
            pl1 overscroll = ir3.k(ir3.i(yw3.d(jt3.c(mm2.c, jt3.a(composer))), ThemeColorKey.screenPadding, 0.0f, 2), 0.0f, 16.0f, 0.0f, 30.0f, 5);
            m40 measurePolicy = k40.a(ld3.c, wx0.h0, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.T);
            i02 localMap = composer.m();
            pl1 declaredModifier = e84.c(composer, overscroll);
            p80 factory = v70.b;
            // Emit the column layout node that holds all sections
            composer.a0();
            // When composer.S is true a new node is created with factory. Otherwise the existing
            // node is reused through j0, and the m64 calls below update its properties.
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.j0();
            }
            // Measure policy, composition locals, key hash and modifier are set in this order
            // before any child is emitted.
            m64.f(v70.f, composer, measurePolicy);
            m64.f(v70.e, composer, localMap);
            m64.f(v70.g, composer, Integer.valueOf(compositeKeyHash));
            m64.e(composer, v70.h);
            m64.f(v70.d, composer, declaredModifier);
            String it7 = m44.c(R.string.settings_sec_general, composer);
            SurfaceBox.Header(it7, null, composer, 0, 2);
            ml1 modifierBase = ml1.a;
            sz2.b(CommonUtils.spacedString(5.0f, R.string.settings_title, composer, composer, modifierBase), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((c53) composer.k(e53.a)).c, composer, 0, 0, 131070);
            tz3.a(composer, mm2.d(modifierBase, 16.0f));
            // Masking with 14 forwards only modifier's change bits to AccountSection.
            AccountSection(modifier, composer, $dirty & 14);
            SettingsWidgets.Section(m44.c(R.string.mobile_sec_appearance, composer), null, y74.b(-681804305, new SettingsContent(themeScheme, 2), composer), composer, 384);
            SettingsWidgets.Section(m44.c(R.string.mobile_sec_transfers, composer), null, y74.b(-1604772762, new ComposeContentLambda(context, themeSchemeVal, colors, 4), composer), composer, 384);
            SettingsWidgets.Section(m44.c(R.string.settings_sec_connection, composer), null, y74.b(1242187687, new SettingsScreenContent(mobileStatsVal, diagnostics, diagnosticsVal, lanAdvertised, 10), composer), composer, 384);
            // The tag section appears unless c71.b reports the visibility value equal to FALSE.
            // Each branch uses its own group key.
            if (!c71.b((Boolean) tagVisible.getValue(), Boolean.FALSE)) {
                composer.X(-1510588405);
                SettingsWidgets.Section(m44.c(R.string.tag_settings_group, composer), null, y74.b(1736146314, new SettingsScreenContent(modifier, tagEnabled, nfcSupported, tagSettingsSheet, 11), composer), composer, 384);
                composer.q(false);
            } else {
                composer.X(-1508152270);
                composer.q(false);
            }
            // The tag dialog is composed only while tagSettingsSheet is true. Its dismiss action
            // is remembered without inputs because the flag holder it captures is itself
            // remembered.
            if (!((Boolean) tagSettingsSheet.getValue())) {
                composer.X(-1507172174);
                composer.q(false);
            } else {
                composer.X(-1508090890);
                Object it8 = composer.M();
                if (it8 == c80.a) {
                    it8 = new SettingsToggleAction(tagSettingsSheet, 18);
                    composer.g0(it8);
                }
                cv0 onDismiss = (cv0) it8;
                ay3.a(onDismiss, y74.b(-1851008358, new CaseLambda(tagSettingsSheet, 9, (byte) 0), composer), null, y74.b(719350616, new CaseLambda(tagSettingsSheet, 10, (byte) 0), composer), SettingsSingletons.tagDialogTitle, SettingsSingletons.tagDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.q(false);
            }
            // totalStorage goes both to the privacy section and to the dialog's storage text, so
            // both use the same computed sum.
            SettingsWidgets.Section(m44.c(R.string.settings_privacy, composer), null, y74.b(-205819160, new PrivacySectionContent(totalStorage, sasEnabled, sasEnabledVal, mobileStats, privacySettingsSheet), composer), composer, 384);
            // The privacy dialog follows the same pattern as the tag dialog, driven by
            // privacySettingsSheet.
            if (!((Boolean) privacySettingsSheet.getValue())) {
                composer.X(-1503058350);
                composer.q(false);
            } else {
                composer.X(-1504741061);
                Object it9 = composer.M();
                if (it9 == c80.a) {
                    it9 = new SettingsToggleAction(privacySettingsSheet, 10);
                    composer.g0(it9);
                }
                cv0 onDismiss2 = (cv0) it9;
                // The second argument to ay3.a receives the Context, the sheet flag and the
                // diagnostics holder; the fourth receives only the flag.
                l60 holder = y74.b(995952091, new ContextStateAction(context, privacySettingsSheet, diagnosticsSummary, 15), composer);
                l60 content = y74.b(-728656231, new CaseLambda(privacySettingsSheet, 11, (byte) 0), composer);
                l60 storageText = y74.b(979398582, new PrivacyStorageText(totalStorage), composer);
                ay3.a(onDismiss2, holder, null, content, SettingsSingletons.privacyDialogTitle, storageText, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.q(false);
            }
            SettingsWidgets.Section(m44.c(R.string.settings_advanced, composer), null, y74.b(-1653826007, new ColorsStateContent(colors, privacyBlurFlow, 1), composer), composer, 384);
            SettingsWidgets.Section(m44.c(R.string.settings_sec_about, composer), null, y74.b(1193134442, new AboutSectionContent(context, colors), composer), composer, 384);
            // Closes the column node opened before the header, so every section above is one of
            // its children.
            composer.q(true);
        } else {
            composer.S();
        }
        h82 endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            // The holder keeps modifier and changed, tagged 14.
            endRestartGroup.d = new SendRequest(modifier, changed, 14);
        }
    }

    public static final void OverrideEditor(String currentUrl, uw0 composer, int changed) {
        composer.Y(1511651821);
        // The change bit comes from composer.g(currentUrl). For example, a new URL gives 4, and
        // the test below then resets the edit text.
        int $dirty = changed | (composer.g(currentUrl) ? 4 : 2);
        if (composer.P($dirty & 1, ($dirty & 3) != 2)) {
            boolean urlChanged = ($dirty & 14) == 4;
            Object it = composer.M();
            // When currentUrl changed, the local text state is recreated from it, with null
            // becoming empty, and any unsaved edits are discarded.
            if (urlChanged || it == c80.a) {
                it = nz3.c(currentUrl == null ? "" : currentUrl);
                composer.g0(it);
            }
            do1 urlText = (do1) it;
            String value = (String) urlText.getValue();
            boolean z2 = composer.g(urlText);
            Object it3 = composer.M();
            if (z2 || it3 == c80.a) {
                // Bound to urlText and passed as es3.a's second argument. It is rebuilt when
                // composer.g reports urlText changed.
                it3 = new ScopeCallback(urlText, 17);
                composer.g0(it3);
            }
            ev0 function1 = (ev0) it3;
            ml1 modifierBase = ml1.a;
            es3.a(value, function1, mm2.c(modifierBase, 1.0f), false, null, SettingsSingletons.overrideLabel, SettingsSingletons.overridePlaceholder, null, null, null, null, true, 0, 0, null, null, composer, 14156160, 12582912, 0, 8257336);
            tz3.a(composer, mm2.d(modifierBase, 8.0f));
            pl1 rowModifier = mm2.c(modifierBase, 1.0f);
            wc2 measurePolicy = vc2.a(new lg(8.0f, true, new hg(0)), wx0.e0, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            i02 localMap = composer.m();
            pl1 declaredModifier = e84.c(composer, rowModifier);
            p80 ctor = v70.b;
            // Emit the row layout node for the two buttons
            composer.a0();
            // Same create-or-reuse step as the column in SettingsScreen, here for the row holding
            // both buttons.
            if (composer.S) {
                composer.l(ctor);
            } else {
                composer.j0();
            }
            m64.f(v70.f, composer, measurePolicy);
            m64.f(v70.e, composer, localMap);
            m64.f(v70.g, composer, Integer.valueOf(compositeKeyHash));
            m64.e(composer, v70.h);
            m64.f(v70.d, composer, declaredModifier);
            String it5 = m44.c(R.string.mobile_save_override, composer);
            // Save is enabled only when er2.x of the typed text differs from currentUrl, with null
            // counted as empty. For example, currentUrl "a" and text whose er2.x result is "a"
            // leave Save disabled.
            boolean edited = !c71.b(er2.x((String) urlText.getValue()).toString(), currentUrl == null ? "" : currentUrl);
            bb1 border = new bb1(1.0f, true);
            boolean z3 = composer.g(urlText);
            Object it6 = composer.M();
            if (z3 || it6 == c80.a) {
                // Variant 15 is attached to Save and variant 16 below to the second button. Both
                // are rebuilt only when urlText changes.
                it6 = new SettingsToggleAction(urlText, 15);
                composer.g0(it6);
            }
            cv0 liveRegionProgress = (cv0) it6;
            ButtonComposable.PrimaryButton(it5, liveRegionProgress, border, edited, null, composer, 0, 16);
            String it8 = m44.c(R.string.mobile_use_default, composer);
            boolean z5 = composer.g(urlText);
            Object scope2 = composer.M();
            if (z5 || scope2 == c80.a) {
                scope2 = new SettingsToggleAction(urlText, 16);
                composer.g0(scope2);
            }
            cv0 onClick2 = (cv0) scope2;
            // The second button is enabled only when currentUrl is non-null.
            ButtonComposable.SecondaryButton(it8, onClick2, null, currentUrl != null, false, null, composer, 0, 52);
            composer.q(true);
        } else {
            composer.S();
        }
        h82 endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            // The holder captures changed, tag 5 and currentUrl.
            endRestartGroup.d = new layout_height(changed, 5, currentUrl);
        }
    }

    /**
     * Calls hg.v with the message only when requirement is false; when it is true the method
     * returns without side effects.
     */
    public static void requireMessage(String errorMessage, boolean requirement) {
        if (!requirement) {
            hg.v(errorMessage);
        }
    }

    /**
     * A false condition calls xo1.l, which takes no message.
     */
    public static void requireState(boolean condition) {
        if (!condition) {
            xo1.l();
        }
    }

    /**
     * Bounds are inclusive at both ends. With start 0 and end 10, point 10 passes, while 11 throws
     * IllegalArgumentException reading "<msg> is out of range of [0, 10] (too high)". Point -1
     * gets "(too low)" instead.
     */
    public static void checkRange(int point, int start, int end, String errorMessage) {
        if (point < start) {
            Locale locale = Locale.US;
            StringBuilder sb = new StringBuilder(errorMessage);
            sb.append(" is out of range of [");
            sb.append(start);
            sb.append(", ");
            sb.append(end);
            sb.append("] (too low)");
            String sb2 = sb.toString();
            throw new IllegalArgumentException(sb2);
        } else if (point <= end) {
        } else {
            Locale locale2 = Locale.US;
            StringBuilder sb3 = new StringBuilder(errorMessage);
            sb3.append(" is out of range of [");
            sb3.append(start);
            sb3.append(", ");
            sb3.append(end);
            sb3.append("] (too high)");
            String sb4 = sb3.toString();
            throw new IllegalArgumentException(sb4);
        }
    }

    /**
     * Returns at once for a non-null object, so only null reaches d63.b.
     */
    public static void requireNonNull(String errorMessage, Object object) {
        if (object != null) {
            return;
        }
        d63.b(errorMessage);
    }

    /**
     * Same shape as requireMessage, but a false requirement goes to xo1.d.
     */
    public static void requireArgument(String errorMessage, boolean requirement) {
        if (!requirement) {
            xo1.d(errorMessage);
        }
    }

    /**
     * Starts an ACTION_VIEW intent for the parsed URI from context. Any Throwable, such as no
     * activity handling the URI, is caught and dropped, so callers get no signal of failure.
     */
    public static final void openUri(Context context, String uri) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            context.startActivity(intent);
        } catch (Throwable th) {
        }
    }
}
