/*
 * Builds a camera barcode-scanning screen from composable functions. CameraScreen keeps the
 * camera-permission state and requests the permission through a remembered launcher. Once the
 * permission is granted it shows ScanViewContent, and otherwise CameraPermissionContent with allow
 * and open-settings actions. ScanViewContent remembers a scanner, a single-thread executor, two
 * AtomicBoolean flags and two states, and passes them to a ScannerViewFactory hosted in an Android
 * view and to a dispose lambda. It then draws a frame and a hint over that view. Each composable
 * opens a restart group, computes change bits, runs or skips its body, and installs a block that
 * recomposes it with the same arguments. The helpers at the end classify press transitions, bounds
 * and movement of a single PointerChange.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import pro.norravan.app.R;

public abstract class CameraScreenKt {
    /**
     * Draws a scrollable column holding an icon box, a title, rationale text and a primary allow
     * button, plus a secondary settings button when showSettings is true; the two callbacks are
     * passed only to those buttons.
     */
    public static final void CameraPermissionContent(boolean showSettings, ActionCallback onAllow, ActionCallback onOpenSettings, Composer composer, int changed) {
        composer.startRestartGroup(-254662824);
        // Each parameter owns a bit pair, and the higher bit means the value changed: showSettings
        // uses 4 or 2, onAllow 32 or 16, onOpenSettings 256 or 128. ORing in changed keeps any
        // bits the caller already set.
        int dirty = changed | (composer.changed(showSettings) ? 4 : 2) | (composer.changedInstance(onAllow) ? 32 : 16)
                | (composer.changedInstance(onOpenSettings) ? 256 : 128);
        // Tracing the unchanged case: with changed = 0 and no parameter changed, dirty = 2 | 16 |
        // 128 = 146, so dirty & 0x93 equals 146 and the second argument is false. Any changed
        // parameter raises a bit and makes it true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            AppColors appColors = (AppColors) composer.consume(ThemeColorKey.localColors);
            // Modifiers are built inside-out: fillMaxSize, then status-bar padding, a vertical
            // scroll on a remembered scroll state, navigation-bar padding, and last the screen
            // padding and a 24-unit padding. Reordering them moves where the insets and padding
            // fall relative to the scrolled area.
            ActionScope columnModifier = PaddingModifier.paddingWithDefaults(PaddingModifier.symmetricWithDefaults(
                    WindowInsetsPadding.navigationBarsPadding(ScrollModifier.verticalScroll(
                            WindowInsetsPadding.statusBarsPadding(SizeModifiers.fillMaxSize),
                            ScrollModifier.rememberScrollState(composer))),
                    ThemeColorKey.screenPadding, 0.0F, 2), 0.0F, 0.0F, 0.0F, 24.0F, 7);
            HorizontalAlignment horizontalAlignment = ColorRoles.centerHorizontally;
            // Column policy that stacks children from the top and centers them horizontally.
            LayoutResult columnPolicy = MeasurePolicy.columnMeasurePolicy(LayoutAlignment.top, horizontalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ActionScope materialized = ComposedModifier.materialize(composer, columnModifier);
            ComposeNodeApplier constructor = ComposeNodeFactory.constructor;
            // Emits the node: startReusableNode, then createNode on first insertion or useNode
            // when reusing, then the measure policy, local map, key hash and modifier are written
            // through Updater. The children are emitted next, and the last end(true) of this body
            // closes the node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = ComposeNodeFactory.setLocalMap;
            Updater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeFactory.setKeyHash;
            Updater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater applyKeyHash = ComposeNodeFactory.applyKeyHash;
            Updater.update(composer, applyKeyHash);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            Updater.set(setModifier, composer, materialized);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            SpacerHelper.spacer(composer, SizeModifiers.height(modifier, 64.0F));
            // Icon box: an 84-unit square with the icon-container background and a 1-unit outline
            // border, both using 26-unit rounded corners.
            ActionScope iconBackground = BorderModifier.background(SizeModifiers.size(modifier, 84.0F), appColors.iconContainer,
                    ShapeDefaults.roundedCorner(26.0F));
            BorderStroke stroke = BorderStrokes.of(appColors.outline, 1.0F);
            ShapeSpec iconShape = ShapeDefaults.roundedCorner(26.0F);
            float strokeWidth = stroke.width;
            SolidColorBrush strokeBrush = stroke.brush;
            ActionScope iconBox = iconBackground.then(new BorderElement(strokeWidth, strokeBrush, iconShape));
            ToggleState boxPolicy = ToggleHelper.boxMeasurePolicy(ColorRoles.center, false);
            int iconKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap iconLocalMap = composer.currentLocalMap();
            ActionScope iconMaterialized = ComposedModifier.materialize(composer, iconBox);
            // Nested box node for the icon with centered content; the end(true) right after the
            // icon closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocalMap, composer, iconLocalMap);
            // applyCompositeKeyHash receives the key-hash setter and updater together, where the
            // column used separate set and update calls.
            CommonUtils.applyCompositeKeyHash(iconKeyHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, iconMaterialized);
            IconPainter icon = (IconPainter) IconSet.cameraIcon.getValue();
            IconComposable.icon(432, 0, appColors.iconTint, composer, icon, SizeModifiers.size(modifier, 32.0F), null);
            composer.end(true);
            SpacerHelper.spacer(composer, SizeModifiers.height(modifier, 18.0F));
            String title = StringResourceLoader.stringResource(R.string.mobile_scan_qr, composer);
            TypographyKey typographyKey = TypographyProvider.localTypography;
            TextStyle titleStyle = ((TypographyTheme) composer.consume(typographyKey)).title;
            TextComposable.text(title, null, 0L, 0L, null, null, 0L, new TextOptions(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130046);
            String rationale = CommonUtils.spacerThenString(8.0F, R.string.mobile_camera_rationale, composer, composer, modifier);
            TextStyle bodyStyle = ((TypographyTheme) composer.consume(typographyKey)).body;
            TextComposable.text(rationale, null, appColors.textSecondary, 0L, null, null, 0L, new TextOptions(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130042);
            // dirty & 0x70 passes onAllow's own 32 or 16 through unchanged, because onAllow is
            // also the button's second argument.
            ButtonComposable.primaryButton(CommonUtils.spacerThenString(22.0F, R.string.mobile_allow_camera, composer, composer, modifier), onAllow,
                    SizeModifiers.fillMaxWidth(modifier, 1.0F), false, null, composer, dirty & 0x70 | 0x180, 24);
            // The two branches open groups with different keys, so toggling showSettings swaps the
            // whole group instead of patching the button in place.
            if (showSettings) {
                CommonUtils.startGroupWithSpacer(9.0F, -790191965, composer, composer, modifier);
                // dirty >> 3 & 0x70 moves onOpenSettings' 256 or 128 down to 32 or 16 (256 >> 3 =
                // 32), which is the bit slot of the button's second argument.
                ButtonComposable.secondaryButton(StringResourceLoader.stringResource(R.string.mobile_open_app_settings, composer), onOpenSettings,
                        SizeModifiers.fillMaxWidth(modifier, 1.0F), false, null, composer, dirty >> 3 & 0x70 | 0x180, 24);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-789948832);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Sets the scope's recompose block to a FlagCallbacksLambda holding the original
            // arguments and changed; no block is set when endRestartGroup returns null.
            scope.block = new FlagCallbacksLambda(showSettings, onAllow, onOpenSettings, changed, 0);
        }
    }

    /**
     * Hosts the scanner view over the full area. While the camera is available it adds a centered
     * 240-unit frame. A bottom hint is always shown, and its text switches to an unavailability
     * message when the camera is unavailable. onScanned is passed only to the view factory.
     */
    public static final void ScanViewContent(BinaryFunction onScanned, Composer composer, int changed) {
        composer.startRestartGroup(-1776901874);
        // onScanned owns bits 4 or 2. With changed = 0 and an unchanged callback, dirty is 2, so
        // (dirty & 3) != 2 is false.
        int dirty = changed | (composer.changedInstance(onScanned) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            LifecycleHolder lifecycleOwner = (LifecycleHolder) composer.consume(LifecycleLocals.localOwner);
            // The remembered slots below are read in a fixed order and matched by position, so
            // adding or reordering one shifts every later slot. Each value is created only when
            // its slot reads back as EMPTY.
            Object scannerValue = composer.rememberedValue();
            ComposerSentinel empty = EmptyMarker.EMPTY;
            if (scannerValue == empty) {
                // The scanner is built once: the engine is looked up by its options, and the
                // executor comes from the factory's provider.
                ScannerOptions options = new ScannerOptions(256);
                ScannerFactory factory = (ScannerFactory) KitContext.getInstance().get(ScannerFactory.class);
                ScannerEngine engine = (ScannerEngine) factory.engines.get(options);
                Executor executor = (Executor) factory.executorHolder.provider.get();
                // the feature name depends on whether the scanning module is bundled with the app
                KitFeature feature = KitFeatures.forName(!ModuleInfo.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
                CodeScannerImpl created = new CodeScannerImpl(options, engine, executor, feature);
                composer.updateRememberedValue(created);
                scannerValue = created;
            }
            CodeScanner barcodeScanner = (CodeScanner) scannerValue;
            Object executorValue = composer.rememberedValue();
            if (executorValue == empty) {
                // One single-thread executor per composition position, kept across recompositions
                // and shared by the view factory and the dispose lambda.
                executorValue = Executors.newSingleThreadExecutor();
                composer.updateRememberedValue(executorValue);
            }
            ExecutorService executorService = (ExecutorService) executorValue;
            Object handledValue = composer.rememberedValue();
            if (handledValue == empty) {
                // handled starts false and active starts true. Both go to the view factory, and
                // active also goes to the dispose lambda.
                handledValue = new AtomicBoolean(false);
                composer.updateRememberedValue(handledValue);
            }
            AtomicBoolean handled = (AtomicBoolean) handledValue;
            Object activeValue = composer.rememberedValue();
            if (activeValue == empty) {
                activeValue = new AtomicBoolean(true);
                composer.updateRememberedValue(activeValue);
            }
            AtomicBoolean active = (AtomicBoolean) activeValue;
            Object providerValue = composer.rememberedValue();
            if (providerValue == empty) {
                // The camera-provider state starts as null; the view factory and the dispose
                // lambda both receive it.
                providerValue = MutableStateFactory.mutableStateOf(null);
                composer.updateRememberedValue(providerValue);
            }
            MutableState cameraProvider = (MutableState) providerValue;
            Object unavailableValue = composer.rememberedValue();
            if (unavailableValue == empty) {
                // Starts false, and is read after the view is emitted to choose between the frame
                // and the unavailability hint.
                unavailableValue = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(unavailableValue);
            }
            MutableState cameraUnavailable = (MutableState) unavailableValue;
            // The non-short-circuit | makes every changedInstance call run, so the composer
            // records each current instance. With ||, a true first result would leave the later
            // ones unrecorded.
            boolean disposeChanged = composer.changedInstance(active) | composer.changedInstance(executorService) | composer.changedInstance(barcodeScanner);
            Object disposeValue = composer.rememberedValue();
            // The dispose lambda is rebuilt on the first run, or when active, the executor or the
            // scanner is a different instance.
            if (disposeChanged || disposeValue == empty) {
                disposeValue = new ScannerDisposeLambda(active, cameraProvider, executorService, barcodeScanner);
                composer.updateRememberedValue(disposeValue);
            }
            BooleanCallback onDispose = (BooleanCallback) disposeValue;
            // Keyed on the constant Unit.INSTANCE, so recomposition does not restart the effect,
            // even when onDispose is rebuilt.
            EffectRunner.disposableEffect(Unit.INSTANCE, onDispose, composer);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            // Full-size box aligned top-start. Its node is emitted the same way as the permission
            // column and is closed by the last end(true).
            ToggleState boxPolicy = ToggleHelper.boxMeasurePolicy(ColorRoles.topStart, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ActionScope materialized = ComposedModifier.materialize(composer, fillMaxSize);
            ComposeNodeApplier constructor = ComposeNodeFactory.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, boxPolicy);
            Updater.set(ComposeNodeFactory.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Updater.set(ComposeNodeFactory.setKeyHash, composer, keyHashValue);
            Updater.update(composer, ComposeNodeFactory.applyKeyHash);
            Updater.set(ComposeNodeFactory.setModifier, composer, materialized);
            // (dirty & 0xe) == 4 is true when onScanned's bits say changed: dirty 4 or 5 gives 4,
            // while dirty 2 or 3 gives 2.
            boolean factoryChanged = composer.changedInstance(active) | composer.changedInstance(executorService)
                    | composer.changedInstance(barcodeScanner) | composer.changedInstance(handled) | (dirty & 0xe) == 4
                    | composer.changedInstance(lifecycleOwner);
            Object factoryValue = composer.rememberedValue();
            if (factoryChanged || factoryValue == empty) {
                // Rebuilt when any captured instance or onScanned changes, so the hosted view gets
                // a factory built from the current objects.
                ScannerViewFactory viewFactory = new ScannerViewFactory(active, cameraProvider, lifecycleOwner, executorService, barcodeScanner, handled, onScanned, cameraUnavailable);
                composer.updateRememberedValue(viewFactory);
                factoryValue = viewFactory;
            }
            AndroidViewHost.view((BooleanCallback) factoryValue, fillMaxSize, null, composer, 48);
            // Reading the state here subscribes this scope, so a change to cameraUnavailable
            // recomposes it and swaps the frame and the hint.
            boolean unavailable = (Boolean) cameraUnavailable.getValue();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            if (!unavailable) {
                composer.startReplaceGroup(-976049666);
                // Frame: a 240-unit centered box with a 3-unit white border at 0.9 alpha and
                // 28-unit rounded corners.
                ActionScope frame = SizeModifiers.size(AlignModifier.align(modifier, ColorRoles.center), 240.0F);
                long frameColor = ColorValue.copyAlpha(ColorValue.WHITE, 0.9F);
                ShapeSpec frameShape = ShapeDefaults.roundedCorner(28.0F);
                SolidColorBrush frameBrush = new SolidColorBrush(frameColor);
                ToggleHelper.box(frame.then(new BorderElement(3.0F, frameBrush, frameShape)), composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-975819026);
                composer.end(false);
            }
            String hint = StringResourceLoader.stringResource(((Boolean) cameraUnavailable.getValue()).booleanValue() ? R.string.mobile_camera_unavailable
                    : R.string.mobile_scan_frame_hint, composer);
            // Padding before the background works as an outer margin (24 by 36), and padding after
            // it as inner space (16 by 12). Together they place the text on a 0.62-alpha black
            // pill at the bottom center, above the navigation bar.
            ActionScope hintModifier = PaddingModifier.symmetric(BorderModifier.background(PaddingModifier.symmetric(
                    WindowInsetsPadding.navigationBarsPadding(AlignModifier.align(modifier, ColorRoles.bottomCenter)), 24.0F, 36.0F),
                    ColorValue.copyAlpha(ColorValue.BLACK, 0.62F), CornerShapes.pill), 16.0F, 12.0F);
            long hintColor = ColorValue.WHITE;
            TextStyle hintStyle = ((TypographyTheme) composer.consume(TypographyProvider.localTypography)).body;
            TextComposable.text(hint, hintModifier, hintColor, 0L, null, null, 0L, new TextOptions(3), 0L, 0, false, 0, 0, hintStyle, composer, 384, 0, 130040);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Recompose block that holds changed and onScanned.
            scope.block = new IntFunctionLambda(changed, onScanned);
        }
    }

    /**
     * Chooses between the scanner and the permission prompt from a remembered permission state.
     * The launcher and its result handler are created once per composition position.
     */
    public static final void CameraScreen(Modifier2 modifier, Composer composer, int changed) {
        composer.startRestartGroup(-129699226);
        // modifier owns bits 4 or 2, combined with changed the same way as in the other two
        // composables.
        int dirty = (composer.changedInstance(modifier) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            Object grantedValue = composer.rememberedValue();
            ComposerSentinel empty = EmptyMarker.EMPTY;
            if (grantedValue == empty) {
                // Starts true only when checkSelfPermission returns 0 for the camera permission;
                // because the state is remembered, this check runs only when the slot is first
                // created.
                grantedValue = MutableStateFactory.mutableStateOf(PermissionUtils.checkSelfPermission(context, "android.permission.CAMERA") == 0);
                composer.updateRememberedValue(grantedValue);
            }
            MutableState permissionGranted = (MutableState) grantedValue;
            Object settingsStateValue = composer.rememberedValue();
            if (settingsStateValue == empty) {
                settingsStateValue = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(settingsStateValue);
            }
            MutableState showSettings = (MutableState) settingsStateValue;
            ResultContract contract = new ResultContract(3);
            Object resultValue = composer.rememberedValue();
            if (resultValue == empty) {
                // Built only once, because it holds the two remembered states, which stay the same
                // instances.
                resultValue = new StatePairLambda(permissionGranted, showSettings, 2);
                composer.updateRememberedValue(resultValue);
            }
            ContentSlot launcher = ContentProvider.rememberLauncher(contract, (BooleanCallback) resultValue, composer, 48);
            boolean launcherChanged = composer.changedInstance(launcher);
            Object launchValue = composer.rememberedValue();
            // LaunchedBlock holds the launcher and the permission state, and is rebuilt when the
            // launcher instance changes.
            if (launcherChanged || launchValue == empty) {
                launchValue = new LaunchedBlock(launcher, permissionGranted, null, 11);
                composer.updateRememberedValue(launchValue);
            }
            // Keyed on Unit.INSTANCE, so the effect does not restart on recomposition.
            EffectRunner.launchedEffect((BinaryFunction) launchValue, composer, Unit.INSTANCE);
            // Reading permissionGranted subscribes this scope, so a grant switches branches; each
            // branch uses its own replace-group key.
            if ((Boolean) permissionGranted.getValue()) {
                composer.startReplaceGroup(1601535367);
                boolean modifierChanged = composer.changedInstance(modifier);
                Object scanValue = composer.rememberedValue();
                if (modifierChanged || scanValue == empty) {
                    // The onScanned callback is a ReceiverLambda over modifier, rebuilt when
                    // modifier changes.
                    scanValue = new ReceiverLambda(modifier);
                    composer.updateRememberedValue(scanValue);
                }
                // Passing 0 as changed leaves ScanViewContent to compare onScanned itself.
                ScanViewContent((BinaryFunction) scanValue, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1601821249);
                boolean settingsVisible = (Boolean) showSettings.getValue();
                boolean allowChanged = composer.changedInstance(launcher);
                Object allowValue = composer.rememberedValue();
                if (allowChanged || allowValue == empty) {
                    // The allow action wraps the launcher and is rebuilt with it; the settings
                    // action below wraps context.
                    allowValue = new LauncherLambda(launcher, 1);
                    composer.updateRememberedValue(allowValue);
                }
                ActionCallback onAllow = (ActionCallback) allowValue;
                boolean contextChanged = composer.changedInstance(context);
                Object settingsValue = composer.rememberedValue();
                if (contextChanged || settingsValue == empty) {
                    settingsValue = new ContextLambda(context, 6);
                    composer.updateRememberedValue(settingsValue);
                }
                // changed = 0 makes CameraPermissionContent compute every bit itself.
                CameraPermissionContent(settingsVisible, onAllow, (ActionCallback) settingsValue, composer, 0);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Recompose block that holds modifier and changed.
            scope.block = new ReceiverLambda(modifier, changed, 11);
        }
    }

    /**
     * True only for an unconsumed change from released to pressed.
     */
    public static final boolean changedToDown(PointerChange change) {
        return !change.isConsumed() && !change.previousPressed && change.pressed;
    }

    /**
     * Same press transition, counted even when the change is consumed.
     */
    public static final boolean changedToDownIgnoreConsumed(PointerChange change) {
        return !change.previousPressed && change.pressed;
    }

    /**
     * True only for an unconsumed change from pressed to released.
     */
    public static final boolean changedToUp(PointerChange change) {
        return !change.isConsumed() && change.previousPressed && !change.pressed;
    }

    /**
     * Same release transition, counted even when the change is consumed.
     */
    public static final boolean changedToUpIgnoreConsumed(PointerChange change) {
        return change.previousPressed && !change.pressed;
    }

    /**
     * Position and padding pack a float x in the high 32 bits and a float y in the low 32 bits;
     * size packs integer width and height the same way. Edges count as inside: x equal to the
     * width is in bounds.
     */
    public static final boolean isOutOfBounds(PointerChange change, long size, long extendedTouchPadding) {
        // the extended padding only counts for pointers of type 1
        int isTouch = change.type == 1 ? 1 : 0;
        long position = change.position;
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
        float paddingX = Float.intBitsToFloat((int) (extendedTouchPadding >> 32));
        float touchFactor = isTouch;
        float horizontalPadding = paddingX * touchFactor;
        float verticalPadding = Float.intBitsToFloat((int) (extendedTouchPadding & 0xffffffffL)) * touchFactor;
        // Example with width 100 and padding x 10: a type-1 pointer at x 105 is inside, since 105
        // > 110 is false. Any other type gets zero padding, and 105 > 100 puts it out of bounds.
        return x > (int) (size >> 32) + horizontalPadding | x < -horizontalPadding | y < -verticalPadding
                | y > (int) (size & 0xffffffffL) + verticalPadding;
    }

    public static final long positionChangeInternal(PointerChange change, boolean ignoreConsumed) {
        long previousPosition = change.previousPosition;
        // The delta is computed first. A consumed change returns 0L unless ignoreConsumed is true,
        // in which case the delta is returned either way.
        long delta = OffsetMath.minus(change.position, previousPosition);
        if (!ignoreConsumed && change.isConsumed()) {
            return 0L;
        }
        return delta;
    }
}
