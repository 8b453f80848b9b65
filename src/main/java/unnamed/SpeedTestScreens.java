/*
 * Draws a speed test screen and loads camera quirk settings from app metadata. SpeedMbpsLabel
 * turns a rate into Mbps, shows it as text and passes a remembered ColorTransition, built from a
 * log-scaled fraction and two theme colors, to ClickHelper.draw. SpeedTestContent reads live
 * progress, the busy flag, saved reports, error text and selected ids from SpeedStates flows,
 * keeps its own remembered choices, and shows one result card followed by a clickable history
 * list. Both composables leave a lambda holding their arguments on the restart scope so they can
 * be re-run. loadQuirkSettings reads three bundle keys and uses loadClassNames and
 * resolveQuirkClasses to turn two string-array resources into sets of Quirk classes for a
 * QuirkSettings.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import pro.norravan.app.R;

import uniffi.norravan_ffi.StLiveDto;
import uniffi.norravan_ffi.StReportDto;
import uniffi.norravan_ffi.StTransportDto;

public abstract class SpeedTestScreens implements Screen {
    public static final void SpeedMbpsLabel(final double mbps, final float width, Composer composer, final int changed) {
        composer.startRestartGroup(1543160551);
        // marker adds 4 when mbps differs from the last composition and 2 when it is the same;
        // only mbps is checked here, not width.
        int marker = (composer.changedDouble(mbps) ? 4 : 2) | changed;
        if (composer.shouldExecute(marker & 1, (marker & 147) != 146)) {
            SpeedForegroundColor color = (SpeedForegroundColor) composer.obj(ThemeColorKey.colors);
            // Bytes per second to Mbps, mapped onto a log scale that tops out at 1000 Mbps.
            double mbpsValue = (mbps * 8.0) / ((double) 1000000);
            // ln(1 + Mbps) / ln(1001) gives 0 at 0 Mbps, about 0.67 at 100 Mbps (4.62 / 6.91) and
            // 1 at 1000 Mbps; any higher value is clamped to 1.
            float fraction = (float) RangeUtils.clamp(Math.log(1.0f + mbpsValue) / Math.log((double) 1001), 0.0d, 1.0d);
            long startColor = color.trackColor;
            long endColor = color.accentColor;
            LayoutResult boxPolicy = MeasurePolicy.column(LayoutAlignment.top, ColorRoles.centered, composer, 48);
            int begin = Long.hashCode(composer.compoundKeyHash);
            PersistentMap scopeMap = composer.currentCompositionLocalMap();
            Spacing spacing = Spacing.NONE;
            ActionScope composed = ComposedModifier.materialize(composer, spacing);
            ComposeCompanion.companion.getClass();
            ComposeNodeApplier nodeFactory = ComposeNodeFactory.constructor;
            // A new layout node is created only while the composer is inserting, and the existing
            // node is reused otherwise; the updates below then set its measure policy, locals, key
            // hash and modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.update(ComposeNodeFactory.setMeasurePolicy, composer, boxPolicy);
            ComposeNodeOps.update(ComposeNodeFactory.setLocalMap, composer, scopeMap);
            Integer key = begin;
            ComposeNodeOps.update(ComposeNodeFactory.setCompositeKeyHash, composer, key);
            ComposeNodeOps.init(composer, ComposeNodeFactory.applyNode);
            ComposeNodeOps.update(ComposeNodeFactory.setModifier, composer, composed);
            ActionScope modifier = SizeModifiers.size(spacing, width);
            // The non-short-circuit | makes all three checks run on every pass; the
            // ColorTransition is rebuilt on first composition or when either color or the fraction
            // changes.
            boolean invalidate = composer.changedLong(startColor) | composer.changedLong(endColor) | composer.changedFloat(fraction);
            Object value = composer.rememberedValue();
            if (invalidate || value == UndefinedMarker.EMPTY) {
                value = new ColorTransition(fraction, startColor, endColor);
                composer.updateRememberedValue(value);
            }
            ClickHelper.draw(0, (BooleanCallback) value, composer, modifier);
            // %.0f rounds to a whole number, so 12.6 Mbps is shown as 13 Mbps.
            String value2 = String.format(Locale.US, "%.0f Mbps", Arrays.copyOf(new Object[]{Double.valueOf(mbpsValue)}, 1));
            CaptureOptions typographyTitle = ((TypographyTheme) composer.obj(TypographyProvider.local)).titleStyle;
            TextComposable.text(value2, null, color.labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typographyTitle, composer, 0, 0, 131066);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A scope is returned only when one exists; its block keeps the same mbps, width and
        // changed, so the label can be composed again on its own.
        RecomposeScope dst = composer.endRestartGroup();
        if (dst != null) {
            dst.block = new SpeedMbpsLabelLambda(mbps, width, changed);
        }
    }

    public static final void SpeedTestContent(ScreenModifier modifier, Composer composer, final int changed) {
        // Throws if modifier is null.
        modifier.getClass();
        composer.startRestartGroup(-744544806);
        // Only the lowest bit of changed decides whether the body runs.
        int dirty = 1 & changed;
        if (composer.shouldExecute(dirty, dirty != 0)) {
            SpeedForegroundColor color = (SpeedForegroundColor) composer.obj(ThemeColorKey.colors);
            ReadableState live = StateReader.observe(SpeedStates.liveFlow, composer);
            MutableState busy = StateReader.observe(SpeedStates.busyFlow, composer);
            ReadableState reports = StateReader.observe(SpeedStates.reportsFlow, composer);
            ReadableState error = StateReader.observe(SpeedStates.errorFlow, composer);
            ReadableState selectedIds = StateReader.observe(SpeedStates.selectedIdsFlow, composer);
            Context ctx = (Context) composer.obj(ContextLocalKey.localContext);
            Object value = composer.rememberedValue();
            Object marker = UndefinedMarker.EMPTY;
            // The five remember blocks below are matched by call order, and each one detects its
            // first composition through UndefinedMarker.EMPTY; the defaults are QUIC transport, 10
            // parallel, multiconnect off, 8 history and selected -1.
            if (value == marker) {
                value = MutableStateFactory.create(StTransportDto.QUIC);
                composer.updateRememberedValue(value);
            }
            MutableState transport = (MutableState) value;
            Object value2 = composer.rememberedValue();
            if (value2 == marker) {
                value2 = MutableStateFactory.create(10);
                composer.updateRememberedValue(value2);
            }
            MutableState parallel = (MutableState) value2;
            Object value3 = composer.rememberedValue();
            if (value3 == marker) {
                value3 = MutableStateFactory.create(false);
                composer.updateRememberedValue(value3);
            }
            MutableState multiconnect = (MutableState) value3;
            Object value4 = composer.rememberedValue();
            if (value4 == marker) {
                value4 = MutableStateFactory.create(8);
                composer.updateRememberedValue(value4);
            }
            MutableState history = (MutableState) value4;
            Object value5 = composer.rememberedValue();
            if (value5 == marker) {
                // -1 stands for no row picked yet.
                value5 = MutableStateFactory.create(-1);
                composer.updateRememberedValue(value5);
            }
            MutableState selected = (MutableState) value5;
            ActionScope screenModifier = PaddingModifier.padding(PaddingModifier.paddingSymmetric(ModifierTarget.applyContentInsets(ModifierScope.scrollable(ModifierTarget.applySystemInsets(SizeModifiers.BOTH_FILL), ModifierScope.rememberScroll(composer))), ThemeColorKey.screenPadding, 0.0f, 2), 0.0f, 16.0f, 0.0f, 16.0f, 5);
            LayoutResult boxPolicy = MeasurePolicy.column(LayoutAlignment.top, ColorRoles.start, composer, 0);
            int begin = Long.hashCode(composer.compoundKeyHash);
            PersistentMap scopeMap = composer.currentCompositionLocalMap();
            ActionScope composed = ComposedModifier.materialize(composer, screenModifier);
            ComposeCompanion.companion.getClass();
            ComposeNodeApplier nodeFactory = ComposeNodeFactory.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.update(ComposeNodeFactory.setMeasurePolicy, composer, boxPolicy);
            ComposeNodeOps.update(ComposeNodeFactory.setLocalMap, composer, scopeMap);
            Integer key = begin;
            ComposeNodeOps.update(ComposeNodeFactory.setCompositeKeyHash, composer, key);
            ComposeNodeOps.init(composer, ComposeNodeFactory.applyNode);
            ComposeNodeOps.update(ComposeNodeFactory.setModifier, composer, composed);
            SelectionHelper.title(StringResourceLoader.load(R.string.speedtest_title, composer), null, null, composer, 0, 14);
            SpacerHelper.spacer(composer, SizeModifiers.height(Spacing.NONE, 10.0f));
            SurfaceBox.show(null, null, 0L, null, null, ComposableLambdaFactory.create(-389290887, new HeaderContent(busy, transport, color, parallel, history, multiconnect, selected), composer), composer, 12582912, 127);
            SpacerHelper.spacer(composer, SizeModifiers.height(Spacing.NONE, 12.0f));
            StLiveDto value6 = (StLiveDto) live.getValue();
            // No report is picked while busy; otherwise selected 3 looks up reports[3], and -1
            // falls back to reports[0].
            StReportDto report = (Boolean) busy.getValue() ? null : (StReportDto) UiUtils.elementAtOrNull(((Number) selected.getValue()).intValue() >= 0 ? ((Number) selected.getValue()).intValue() : 0, (List) reports.getValue());
            // shows requires the report's timestamp, wrapped in ULongValue, to be in the
            // selectedIds set; it gates the hint card below.
            boolean shows = report != null && ((Set) selectedIds.getValue()).contains(new ULongValue(report.getWhenMs_s_VKNKU()));
            // Cards are chosen in priority order: live progress while busy with live data, then
            // the error text, then the picked report; when none applies, an empty group is still
            // opened and closed, and each branch has its own key.
            if (((Boolean) busy.getValue()).booleanValue() && value6 != null) {
                composer.startReplaceGroup(-1766723598);
                PathContent content = new PathContent(14, value6, color);
                SurfaceBox.show(null, null, 0L, null, null, ComposableLambdaFactory.create(805192916, content, composer), composer, 12582912, 127);
                composer.end(false);
            } else if (((String) error.getValue()) != null) {
                composer.startReplaceGroup(-1765860806);
                PathContent content2 = new PathContent(15, color, error);
                SurfaceBox.show(null, null, 0L, null, null, ComposableLambdaFactory.create(274681725, content2, composer), composer, 12582912, 127);
                composer.end(false);
            } else if (report != null) {
                composer.startReplaceGroup(-1765476406);
                PathContent content3 = new PathContent(16, color, report);
                SurfaceBox.show(null, null, 0L, null, null, ComposableLambdaFactory.create(-1667496740, content3, composer), composer, 12582912, 127);
                if (shows) {
                    double downBps = report.getDownBps();
                    double upBps = report.getUpBps();
                    // Upload far slower than download and below 25 Mbps.
                    if (6.0d * upBps < downBps && upBps * 8.0d / ((double) 1000000) < 25.0d) {
                        // Worked example: a download of 12,500,000 B/s is 100 Mbps and an upload
                        // of 1,250,000 B/s is 10 Mbps; 6 x 1.25e6 = 7.5e6 is below 12.5e6 and 10
                        // is under 25, so this card is shown with ctx.
                        composer.startReplaceGroup(-1763080943);
                        SpacerHelper.spacer(composer, SizeModifiers.height(Spacing.NONE, 12.0f));
                        ShareContent data = new ShareContent(color, ctx);
                        SurfaceBox.show(null, null, 0L, null, null, ComposableLambdaFactory.create(-1814973257, data, composer), composer, 12582912, 127);
                        composer.end(false);
                    } else {
                        // Both ways of skipping the card use the same empty group key, so the
                        // group layout stays the same whether or not shows is true.
                        composer.startReplaceGroup(-1761726894);
                        composer.end(false);
                    }
                } else {
                    composer.startReplaceGroup(-1761726894);
                    composer.end(false);
                }
                // Closes the group opened at the start of the report branch.
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1761716974);
                composer.end(false);
            }
            SpacerHelper.spacer(composer, SizeModifiers.height(Spacing.NONE, 12.0f));
            DividerHelper.divider(0, composer);
            // The history header and rows appear only when there is at least one report.
            if (!((List) reports.getValue()).isEmpty()) {
                StringFormatter.spacedGroup(12.0f, -1761428364, composer, composer, Spacing.NONE);
                TextComposable.text(StringResourceLoader.load(R.string.speedtest_history, composer), null, color.headerColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                SpacerHelper.spacer(composer, SizeModifiers.height(Spacing.NONE, 4.0f));
                Object value7 = composer.rememberedValue();
                if (value7 == marker) {
                    // Remembered so that a single formatter, using the day.month hour:minute
                    // pattern and the device locale, is reused across recompositions.
                    value7 = new SimpleDateFormat("dd.MM HH:mm", Locale.getDefault());
                    composer.updateRememberedValue(value7);
                }
                DateFormat fmt = (SimpleDateFormat) value7;
                Iterable iterable = (Iterable) reports.getValue();
                int index = 0;
                for (Object element : iterable) {
                    int nextIndex = index + 1;
                    // index can go negative only after int overflow, which
                    // ListUtils.throwIndexOverflow reports before the explicit throw.
                    if (index < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    StReportDto entry = (StReportDto) element;
                    // The row at the effective selection (selected, or 0 when it is -1) is drawn
                    // in the accent color; the other rows use the row color.
                    boolean curIgnored = index == (((Number) selected.getValue()).intValue() >= 0 ? ((Number) selected.getValue()).intValue() : 0);
                    StringBuilder sb = new StringBuilder();
                    sb.append(fmt.format(new Date(entry.getWhenMs_s_VKNKU())));
                    sb.append("  ");
                    sb.append(entry.getTransport() == StTransportDto.QUIC ? "QUIC" : "HTTPS");
                    sb.append(entry.getMulticonnect() ? " · MC" : "");
                    // Rates are bytes per second times 8 over 1,000,000; a QUIC multiconnect entry
                    // with down 12.5e6 and up 1.25e6 ends with "QUIC · MC  ↓ 100  ↑ 10 Mbps" after
                    // the date.
                    sb.append(String.format("  ↓ %.0f  ↑ %.0f Mbps", Arrays.copyOf(new Object[]{Double.valueOf((entry.getDownBps() * 8.0d) / ((double) 1000000)), Double.valueOf((entry.getUpBps() * 8.0d) / ((double) 1000000))}, 2)));
                    String text = sb.toString();
                    // The click action is cached per row and rebuilt when that row's index differs
                    // from the one seen on the last pass.
                    boolean invalidate = composer.changedInt(index);
                    Object value8 = composer.rememberedValue();
                    if (invalidate || value8 == marker) {
                        value8 = new SelectReportAction(index, selected, 1);
                        composer.updateRememberedValue(value8);
                    }
                    TextComposable.text(text, PaddingModifier.paddingSymmetric(ModifierHelper.clickable(SizeModifiers.fillMaxWidth(Spacing.NONE, 1.0f), false, null, (ActionFunction) value8, 15), 0.0f, 5.0f, 1), curIgnored ? color.accentColor : color.rowColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
                    index = nextIndex;
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1760476974);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope dst = composer.endRestartGroup();
        if (dst != null) {
            // The restart block keeps modifier and changed so the screen can be re-run with the
            // same inputs.
            dst.block = new SendRequest(modifier, changed, 16);
        }
    }

    /**
     * The default flag is true when its key is absent; each list is logged before being turned
     * into classes, and QuirkSettings receives fresh HashSet copies of the resolved sets.
     */
    public static QuirkSettings loadQuirkSettings(Context context, Bundle bundle) {
        boolean defaultEnabled = bundle.getBoolean("androidx.camera.core.quirks.DEFAULT_QUIRK_ENABLED", true);
        String[] forceEnabled = loadClassNames(context, bundle, "androidx.camera.core.quirks.FORCE_ENABLED");
        String[] forceDisabled = loadClassNames(context, bundle, "androidx.camera.core.quirks.FORCE_DISABLED");
        Logger.debug("QuirkSettingsLoader", "Loaded quirk settings from metadata:");
        Logger.debug("QuirkSettingsLoader", "  KEY_DEFAULT_QUIRK_ENABLED = " + defaultEnabled);
        Logger.debug("QuirkSettingsLoader", "  KEY_QUIRK_FORCE_ENABLED = " + Arrays.toString(forceEnabled));
        Logger.debug("QuirkSettingsLoader", "  KEY_QUIRK_FORCE_DISABLED = " + Arrays.toString(forceDisabled));
        HashSet enabledClasses = resolveQuirkClasses(forceEnabled);
        HashSet enabledCopy = new HashSet<>(enabledClasses);
        HashSet disabledClasses = resolveQuirkClasses(forceDisabled);
        HashSet disabledCopy = new HashSet<>(disabledClasses);
        return new QuirkSettings(defaultEnabled, enabledCopy, disabledCopy);
    }

    // The bundle holds the id of a string-array resource listing class names.
    public static String[] loadClassNames(Context context, Bundle bundle, String key) {
        // Returns an empty array when the key is missing, when it holds no int (Bundle.getInt then
        // yields the -1 default) or when the resource does not exist, and logs a warning in the
        // last two cases.
        if (!bundle.containsKey(key)) {
            return new String[0];
        }
        int resourceId = bundle.getInt(key, -1);
        if (resourceId == -1) {
            Logger.warn("QuirkSettingsLoader", "Resource ID not found for key: ".concat(key));
            return new String[0];
        }
        try {
            return context.getResources().getStringArray(resourceId);
        } catch (Resources.NotFoundException e) {
            Logger.warnWithCause("QuirkSettingsLoader", "Quirk class names resource not found: " + resourceId, e);
            return new String[0];
        }
    }

    /**
     * Each name is loaded with Class.forName and kept only if it implements Quirk; unknown names
     * and non-Quirk classes are logged and skipped, duplicates collapse in the set, and an empty
     * array gives an empty set.
     */
    public static HashSet resolveQuirkClasses(String[] classNames) {
        HashSet set = new HashSet<>();
        for (String className : classNames) {
            Class quirkClass;
            try {
                Class<Quirk> quirkType = Quirk.class;
                quirkClass = Class.forName(className);
                if (!quirkType.isAssignableFrom(quirkClass)) {
                    Logger.warn("QuirkSettingsLoader", className + " does not implement the Quirk interface.");
                    quirkClass = null;
                }
            } catch (ClassNotFoundException e) {
                Logger.warnWithCause("QuirkSettingsLoader", "Class not found: " + className, e);
                quirkClass = null;
            }
            if (quirkClass != null) {
                set.add(quirkClass);
            }
        }
        return set;
    }
}
