/*
 * A multi-role helper whose instances differ only by kind, which picks the branch taken in
 * acquire, release, create and toString. Its main job is process-wide, reference-counted ownership
 * of a shared ConnectivityManager network request (kind 2) and a Wi-Fi lock (every other kind),
 * kept in static fields. The first acquire creates the resource and later ones only bump a
 * counter. Each release lowers the counter, and the resource is torn down only when it reaches
 * zero, so calls must be paired. The other members are stateless helpers for camera output specs,
 * use-case classification, row and column placement, module version choice, component creation,
 * encoder registration and debug names.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import pro.norravan.app.NorravanApp;

import uniffi.norravan_ffi.Norravan_ffiKt;

public final class ConnectivityLocks implements MutationPolicy, CreationExtrasKey, ComponentFactory, ActionState, ActionCallback, HorizontalArrangement, VerticalArrangement, WeightedElement, ModuleVersionPolicy {
    /**
     * The live network callback shared by all instances. It is null until a kind 2 acquire
     * registers one, and release sets it back to null when the last holder lets go.
     */
    public static NetworkCallbackAdapter networkCallback;
    /**
     * The number of outstanding kind 2 acquire calls. release never lets it go below zero.
     */
    public static int networkRequestCount;
    /**
     * The shared Wi-Fi lock, non-null only while at least one non-2 acquire is outstanding and
     * creating the lock succeeded.
     */
    public static WifiManager.WifiLock wifiLock;
    /**
     * The number of outstanding non-2 acquire calls, guarded by the class monitor in both acquire
     * and release.
     */
    public static int wifiLockCount;
    /**
     * Ready-made instances for kinds 1 to 9. The constructor is public, so other kinds, such as
     * the 10, 11, 18 and 21 handled in toString and create, can also exist.
     */
    public static final ConnectivityLocks VARIANT_1 = new ConnectivityLocks(1);
    public static final ConnectivityLocks VARIANT_2 = new ConnectivityLocks(2);
    public static final ConnectivityLocks VARIANT_3 = new ConnectivityLocks(3);
    public static final ConnectivityLocks VARIANT_4 = new ConnectivityLocks(4);
    public static final ConnectivityLocks VARIANT_5 = new ConnectivityLocks(5);
    public static final ConnectivityLocks VARIANT_6 = new ConnectivityLocks(6);
    public static final ConnectivityLocks VARIANT_7 = new ConnectivityLocks(7);
    public static final ConnectivityLocks VARIANT_8 = new ConnectivityLocks(8);
    public static final ConnectivityLocks VARIANT_9 = new ConnectivityLocks(9);
    /**
     * Selects behaviour by value: 2 means network request in acquire and release, 21 means
     * ActionContext in create, and 7, 10, 11 and 18 give fixed toString texts.
     */
    public final int kind;

    public ConnectivityLocks(int kind) {
        this.kind = kind;
    }

    // Bits of defaultsMask select the default (STANDARD or null) for the matching argument.
    public static OutputSpec createUseCaseConfig(int lensFacingInt,
                                                 int defaultsMask,
                                                 BuilderConfig builderConfig,
                                                 SurfaceSizeSpec surfaceSize,
                                                 SurfaceSelector surfaceSelector,
                                                 BuilderExtras builderExtras,
                                                 Size supportedQualities,
                                                 String implType,
                                                 DynamicRangeMode dynamicRange) {
        // Only the dynamic range default is STANDARD; bits 64, 128 and 256 null out the builder
        // config, surface selector and extras. For example, mask 8 | 64 = 72 forces STANDARD and
        // drops builderConfig, and leads to a StandardOutputSpec.
        DynamicRangeMode dynamicRange_local = (defaultsMask & 8) != 0 ? DynamicRangeMode.STANDARD : dynamicRange;
        BuilderConfig builderConfig_local = (defaultsMask & 64) != 0 ? null : builderConfig;
        SurfaceSelector surfaceSelector_local = (defaultsMask & 128) != 0 ? null : surfaceSelector;
        BuilderExtras builderExtras_local = (defaultsMask & 256) != 0 ? null : builderExtras;
        // Throws NullPointerException on a null supportedQualities before any spec is built.
        supportedQualities.getClass();

        // EXTENDED and EXTENDED_ALTERNATE always take the extended path. The two PLATFORM_35 modes
        // take it only when the device runs SDK 35 or later, and otherwise fall through to the
        // failed-check branch.
        if (dynamicRange_local == DynamicRangeMode.EXTENDED_ALTERNATE || dynamicRange_local == DynamicRangeMode.EXTENDED || ((dynamicRange_local == DynamicRangeMode.PLATFORM_35 || dynamicRange_local == DynamicRangeMode.PLATFORM_35_ALTERNATE) && Build.VERSION.SDK_INT >= 35)) {
            return new ExtendedOutputSpec(supportedQualities, lensFacingInt, implType, dynamicRange_local, surfaceSize, builderConfig_local, surfaceSelector_local, builderExtras_local, EmptyString.INSTANCE);
        } else if (dynamicRange_local == DynamicRangeMode.STANDARD) {
            // The standard spec receives no dynamic range argument, since STANDARD is implied. The
            // remaining arguments are passed in the same order as for the extended spec.
            return new StandardOutputSpec(supportedQualities, lensFacingInt, implType, surfaceSize, builderConfig_local, surfaceSelector_local, builderExtras_local, EmptyString.INSTANCE);
        } else {
            // Reached for any other mode, including a PLATFORM_35 mode below SDK 35. The null
            // return follows the checkFailed call.
            Logger2.checkFailed("Check failed.");
            return null;
        }
    }

    /**
     * Checks run in a fixed order and the first match wins. The video check goes through
     * VideoCaptureSupport instead of instanceof, and any use case that matches none of them maps
     * to UNDEFINED. A null argument throws at getClass.
     */
    public static UseCaseType toUseCaseType(UseCase useCase) {
        useCase.getClass();
        if (useCase instanceof PreviewUseCase) {
            return UseCaseType.PREVIEW;
        } else if (useCase instanceof ImageCaptureUseCase) {
            return UseCaseType.IMAGE_CAPTURE;
        } else if (useCase instanceof ImageAnalysisUseCase) {
            return UseCaseType.IMAGE_ANALYSIS;
        } else if (VideoCaptureSupport.isVideoCapture(useCase)) {
            return UseCaseType.VIDEO_CAPTURE;
        } else if (useCase instanceof StreamSharingUseCase) {
            return UseCaseType.STREAM_SHARING;
        } else {
            return UseCaseType.UNDEFINED;
        }
    }

    @Override
    public float getDefaultWeight() {
        // Every instance reports a default weight of zero, whatever its kind.
        return 0.0f;
    }

    @Override
    public boolean equalValues(Object obj0, Object obj1) {
        // Delegates to ObjectsEquality.areEqual, which is the structural-equality behaviour named
        // by kind 7 in toString.
        return ObjectsEquality.areEqual(obj0, obj1);
    }

    public void acquire() {
        // Kind 2 manages the shared network request. Every other kind falls to the default branch
        // and manages the Wi-Fi lock.
        int type = this.kind;
        WifiManager wm = null;
        switch (type) {
            case 2: {
                // This branch locks on the instance, while the Wi-Fi branch locks on the class.
                // Both counters are static.
                synchronized (this) {
                    // The counter rises even if the registration below fails, so each acquire
                    // still needs a matching release.
                    ++networkRequestCount;
                    // Only the first holder registers a callback; later holders just increment the
                    // count.
                    if (networkCallback == null) {
                        try {
                            // A missing application instance throws inside the try, so it is
                            // swallowed and networkCallback stays null.
                            Context applicationContext = NorravanApp.instance;
                            if (applicationContext == null) {
                                ObjectsEquality.throwUninitialized("instance");
                                throw null;
                            }
                            Object systemService = applicationContext.getSystemService("connectivity");
                            systemService.getClass();
                            ConnectivityManager cm = (ConnectivityManager) systemService;

                            NetworkCallbackAdapter cb = new NetworkCallbackAdapter(0, cm);
                            // Under the ConnectivityManager and NetworkCapabilities constants,
                            // transport 0 is cellular and capability 12 is internet, so this asks
                            // the system for a cellular network with internet access.
                            NetworkRequest request = new NetworkRequest.Builder()
                                    .addTransportType(0)
                                    .addCapability(12)
                                    .build();
                            // The registration stays active until release calls
                            // unregisterNetworkCallback with the same callback object.
                            cm.requestNetwork(request, cb);
                            // Stored only after requestNetwork returns. A failure leaves the field
                            // null, so the next acquire tries again.
                            networkCallback = cb;
                        } catch (Throwable tt) {
                            // swallow
                        }
                    }
                }
                return;
            }
            default: {
                // Guarded by the class monitor, so all instances with a kind other than 2 share
                // one Wi-Fi lock.
                synchronized (ConnectivityLocks.class) {
                    // Incremented before creation is attempted, so it also counts callers for whom
                    // the lock could not be obtained.
                    ++wifiLockCount;
                    if (wifiLock == null) {
                        Object result;
                        try {
                            Context applicationContext = NorravanApp.instance;
                            if (applicationContext == null) {
                                ObjectsEquality.throwUninitialized("instance");
                                throw null;
                            }
                            Object systemService = applicationContext.getSystemService("wifi");
                            // The instanceof test makes a null or unexpected service object leave
                            // wm null instead of throwing.
                            if (systemService instanceof WifiManager) {
                                wm = (WifiManager) systemService;
                            }
                            // Returns without a log and with wifiLock still null. The count stays
                            // incremented and is undone by release.
                            if (wm == null) {
                                return;
                            }
                            // Mode 4 is the WifiManager low-latency mode, which matches the log
                            // text below.
                            WifiManager.WifiLock lock = wm.createWifiLock(4, "norravan:transfer");
                            // System-level reference counting is turned off, so one release call
                            // drops the lock. The nesting of callers is tracked by wifiLockCount
                            // instead.
                            lock.setReferenceCounted(false);
                            lock.acquire();
                            wifiLock = lock;
                            // result holds the int that Log.i returns on success, or a
                            // FailureResult if anything in the try threw, so the error check below
                            // can tell the two apart.
                            result = Log.i("norravan-wifi", "wifi low-latency lock held=" + lock.isHeld());
                        } catch (Throwable tt) {
                            result = new FailureResult(tt);
                        }

                        // exceptionOrNull returns the throwable only for a FailureResult. A failed
                        // attempt is logged as a warning, and wifiLock stays null so the next
                        // acquire retries.
                        Throwable e = ResultSupport.exceptionOrNull(result);
                        if (e != null) {
                            Log.w("norravan-wifi", "wifi low-latency lock unavailable: " + e);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void arrangeHorizontally(CaptureConfig arrangement,
                                    int totalSize,
                                    int[] sizes,
                                    LayoutDirection layoutDirection,
                                    int[] outPositions) {
        // Only Ltr passes false. Any other direction passes true to LayoutAlignment.place, which
        // fills outPositions for the given sizes within totalSize.
        if (layoutDirection == LayoutDirection.Ltr) {
            LayoutAlignment.place(totalSize, sizes, outPositions, false);
        } else {
            LayoutAlignment.place(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public ModuleSelection resolveModule(Context context, String moduleName, VersionLookup loader) {
        // The remote version is queried first. When it is non-zero, selection becomes 1 and the
        // local version is never looked up.
        ModuleSelection result = new ModuleSelection();
        result.remoteVersion = loader.getRemoteVersion(context, moduleName, true);
        if (result.remoteVersion != 0) {
            result.selection = 1;
            return result;
        }

        // Reached only when the remote version is 0. A non-zero local version sets selection to
        // -1. When both are 0, selection keeps whatever ModuleSelection starts with; for example,
        // remote 0 and local 5 gives -1.
        result.localVersion = loader.getLocalVersion(context, moduleName);
        if (result.localVersion != 0) {
            result.selection = -1;
        }
        return result;
    }

    @Override
    public void placeVertically(CaptureConfig arrangement, int totalSize, int[] sizes, int[] outPositions) {
        // The arrangement argument is ignored, and placement always uses false, unlike the
        // direction-dependent horizontal case.
        LayoutAlignment.place(totalSize, sizes, outPositions, false);
    }

    @Override
    public Object create(ComponentContainer extras) {
        // Kind 21 reads a StateFactory from the container and returns a fresh ActionContext(0).
        // Every other kind wraps the container's Context in a new ContextComponent.
        switch (this.kind) {
            case 21: {
                StateFactory stateFactory = (StateFactory) extras.get(StateFactory.class);
                return new ActionContext(0);
            }
            default: {
                Context appContext = (Context) extras.get(Context.class);
                return new ContextComponent(appContext);
            }
        }
    }

    /**
     * Fills the builder with a fixed table that pairs each listed class with a singleton encoder
     * or handler, in source order. Supporting a new type takes one more register call here.
     */
    public void registerEncoders(EncoderRegistry builder) {
        builder.register(DetectorOptions.class, DetectorOptionsEncoder.INSTANCE);
        builder.register(DetectorStats.class, DetectorStatsEncoder.INSTANCE);
        builder.register(DetectorInfo.class, DetectorInfoEncoder.INSTANCE);
        builder.register(ModifierUtils.class, ModifierUtilsEncoder.INSTANCE);
        builder.register(DetectorEvent.class, DetectorEventEncoder.INSTANCE);
        builder.register(DetectorResult.class, DetectorResultEncoder.INSTANCE);
        builder.register(DetectorConfig.class, DetectorConfigEncoder.INSTANCE);
        builder.register(DetectorDetails.class, DetectorDetailsEncoder.INSTANCE);
        builder.register(DetectorStatus.class, DetectorStatusEncoder.INSTANCE);
        builder.register(DetectorMetadata.class, DetectorMetadataEncoder.INSTANCE);
        builder.register(DetectorSummary.class, DetectorSummaryEncoder.INSTANCE);
        builder.register(DetectorTiming.class, DetectorTimingEncoder.INSTANCE);
        builder.register(FrameOptions.class, FrameOptionsEncoder.INSTANCE);
        builder.register(FrameStats.class, FrameStatsEncoder.INSTANCE);
        builder.register(OptionalKey.class, OptionalKeyEncoder.INSTANCE);
        builder.register(FrameInfo.class, FrameInfoEncoder.INSTANCE);
        builder.register(FrameEvent.class, FrameEventEncoder.INSTANCE);
        builder.register(EmojiConsistencyHelper.class, EmojiConsistencyHelperEncoder.INSTANCE);
        builder.register(FrameResult.class, FrameResultEncoder.INSTANCE);
        builder.register(FrameConfig.class, ErrorSinkAlt.INSTANCE);
        builder.register(FrameDetails.class, FrameDetailsEncoder.INSTANCE);
        builder.register(FrameStatus.class, FrameStatusEncoder.INSTANCE);
        builder.register(FrameMetadata.class, FrameMetadataEncoder.INSTANCE);
        builder.register(FrameSummary.class, NoOpCallbackHandler.INSTANCE);
        builder.register(FrameTiming.class, ExceptionThrower.INSTANCE);
        builder.register(ModelOptions.class, ModelOptionsEncoder.INSTANCE);
        builder.register(ModelStats.class, ModelStatsEncoder.INSTANCE);
        builder.register(ModelInfo.class, ModelInfoEncoder.INSTANCE);
        builder.register(ModelEvent.class, UnsupportedOpHandlerDeep.INSTANCE);
        builder.register(ModelResult.class, ThrowingHandlerNested.INSTANCE);
        builder.register(ModelConfig.class, ModelConfigEncoder.INSTANCE);
        builder.register(ModelDetails.class, ModelDetailsEncoder.INSTANCE);
        builder.register(ModelStatus.class, ModelStatusEncoder.INSTANCE);
        builder.register(ModelMetadata.class, ModelMetadataEncoder.INSTANCE);
        builder.register(ModelSummary.class, ModelSummaryEncoder.INSTANCE);
        builder.register(ModelTiming.class, ModelTimingEncoder.INSTANCE);
        builder.register(SessionOptions.class, SessionOptionsEncoder.INSTANCE);
        builder.register(SessionStats.class, SessionStatsEncoder.INSTANCE);
        builder.register(SessionInfo.class, SessionInfoEncoder.INSTANCE);
        builder.register(ContextUtilsKt.class, ContextUtilsKtEncoder.INSTANCE);
        builder.register(NodeLookup.class, NodeLookupEncoder.INSTANCE);
        builder.register(DelayKt.class, ErrorSink.INSTANCE);
        builder.register(SessionEvent.class, ErrorRethrower.INSTANCE);
        builder.register(SessionResult.class, UnsupportedRegistrar.INSTANCE);
        builder.register(SessionConfig.class, ThrowingHandlerNoCheck.INSTANCE);
        builder.register(SurfaceBox.class, SurfaceBoxEncoder.INSTANCE);
        builder.register(SessionDetails.class, SessionDetailsEncoder.INSTANCE);
        builder.register(SessionStatus.class, SessionStatusEncoder.INSTANCE);
        builder.register(SessionMetadata.class, SessionMetadataEncoder.INSTANCE);
        builder.register(SessionSummary.class, SessionSummaryEncoder.INSTANCE);
        builder.register(SessionTiming.class, SessionTimingEncoder.INSTANCE);
        builder.register(PipelineOptions.class, PipelineOptionsEncoder.INSTANCE);
        builder.register(PipelineStats.class, PipelineStatsEncoder.INSTANCE);
        builder.register(PipelineInfo.class, PipelineInfoEncoder.INSTANCE);
        builder.register(PipelineEvent.class, PipelineEventEncoder.INSTANCE);
        builder.register(PipelineResult.class, PipelineResultEncoder.INSTANCE);
        builder.register(PipelineConfig.class, PipelineConfigEncoder.INSTANCE);
        builder.register(PipelineDetails.class, PipelineDetailsEncoder.INSTANCE);
        builder.register(LocaleHelper.class, LocaleHelperEncoder.INSTANCE);
        builder.register(PipelineStatus.class, PipelineStatusEncoder.INSTANCE);
        builder.register(PipelineMetadata.class, PipelineMetadataEncoder.INSTANCE);
        builder.register(PipelineSummary.class, PipelineSummaryEncoder.INSTANCE);
        builder.register(PipelineTiming.class, PipelineTimingEncoder.INSTANCE);
        builder.register(ImageOptions.class, ImageOptionsEncoder.INSTANCE);
        builder.register(EffectHandler.class, EffectHandlerEncoder.INSTANCE);
        builder.register(ImageStats.class, ImageStatsEncoder.INSTANCE);
        builder.register(ImageInfo.class, ImageInfoEncoder.INSTANCE);
        builder.register(ImageEvent.class, ImageEventEncoder.INSTANCE);
        builder.register(ImageResult.class, ImageResultEncoder.INSTANCE);
        builder.register(ImageConfig.class, ImageConfigEncoder.INSTANCE);
        builder.register(ImageDetails.class, ImageDetailsEncoder.INSTANCE);
        builder.register(HomeComponents.class, HomeComponentsEncoder.INSTANCE);
        builder.register(ImageStatus.class, ImageStatusEncoder.INSTANCE);
        builder.register(ImageMetadata.class, ImageMetadataEncoder.INSTANCE);
        builder.register(ImageSummary.class, ImageSummaryEncoder.INSTANCE);
        builder.register(ImageTiming.class, ImageTimingEncoder.INSTANCE);
        builder.register(InputOptions.class, InputOptionsEncoder.INSTANCE);
        builder.register(InputStats.class, InputStatsEncoder.INSTANCE);
        builder.register(InputInfo.class, InputInfoEncoder.INSTANCE);
        builder.register(InputEvent.class, InputEventEncoder.INSTANCE);
        builder.register(InputResult.class, ThrowingHandler6.INSTANCE);
        builder.register(RowHelper.class, RowHelperEncoder.INSTANCE);
        builder.register(InputConfig.class, InputConfigEncoder.INSTANCE);
        builder.register(InputDetails.class, InputDetailsEncoder.INSTANCE);
        builder.register(ComposeComponents.class, ComposeComponentsEncoder.INSTANCE);
        builder.register(InputStatus.class, InputStatusEncoder.INSTANCE);
        builder.register(InputMetadata.class, ThrowingHandler.INSTANCE);
        builder.register(InputSummary.class, InputSummaryEncoder.INSTANCE);
        builder.register(InteropViewUtils.class, InteropViewUtilsEncoder.INSTANCE);
        builder.register(InputTiming.class, InputTimingEncoder.INSTANCE);
        builder.register(ByteSizeFormatter.class, ByteSizeFormatterEncoder.INSTANCE);
        builder.register(ListenerDispatch.class, ListenerDispatchEncoder.INSTANCE);
        builder.register(OutputOptions.class, ErrorThrower2.INSTANCE);
        builder.register(OutputStats.class, OutputStatsEncoder.INSTANCE);
        builder.register(OutputInfo.class, OutputInfoEncoder.INSTANCE);
        builder.register(StringResourceLoader.class, StringResourceLoaderEncoder.INSTANCE);
        builder.register(OutputEvent.class, OutputEventEncoder.INSTANCE);
        builder.register(OutputResult.class, ThrowingSinkTwo.INSTANCE);
        builder.register(OutputConfig.class, ThrowingSinkOne.INSTANCE);
        builder.register(OutputDetails.class, OutputDetailsEncoder.INSTANCE);
        builder.register(OutputStatus.class, OutputStatusEncoder.INSTANCE);
        builder.register(OutputMetadata.class, OutputMetadataEncoder.INSTANCE);
        builder.register(OutputSummary.class, OutputSummaryEncoder.INSTANCE);
        builder.register(OutputTiming.class, OutputTimingEncoder.INSTANCE);
        builder.register(DeviceOptions.class, DeviceOptionsEncoder.INSTANCE);
        builder.register(DeviceStats.class, DeviceStatsEncoder.INSTANCE);
        builder.register(DeviceInfo.class, DeviceInfoEncoder.INSTANCE);
        builder.register(DeviceEvent.class, DeviceEventEncoder.INSTANCE);
        builder.register(FlowFirstKt.class, EmptyRegistrar.INSTANCE);
        builder.register(DeviceResult.class, DeviceResultEncoder.INSTANCE);
        builder.register(CoroutineLauncher.class, CoroutineLauncherEncoder.INSTANCE);
        builder.register(DeviceConfig.class, DeviceConfigEncoder.INSTANCE);
        builder.register(DeviceDetails.class, DeviceDetailsEncoder.INSTANCE);
        builder.register(DeviceStatus.class, DeviceStatusEncoder.INSTANCE);
        builder.register(DeviceMetadata.class, DeviceMetadataEncoder.INSTANCE);
        builder.register(DeviceSummary.class, DeviceSummaryEncoder.INSTANCE);
        builder.register(DeviceTiming.class, DeviceTimingEncoder.INSTANCE);
        builder.register(SdkOptions.class, SdkOptionsEncoder.INSTANCE);
        builder.register(SdkStats.class, ThrowingConsumer.INSTANCE);
        builder.register(SdkInfo.class, SdkInfoEncoder.INSTANCE);
        builder.register(SdkEvent.class, PairTypeHandler.INSTANCE);
        builder.register(SdkResult.class, ThrowingHandler2.INSTANCE);
        builder.register(SdkConfig.class, SdkConfigEncoder.INSTANCE);
        builder.register(SdkDetails.class, SdkDetailsEncoder.INSTANCE);
        builder.register(FileTypeClassifier.class, FileTypeClassifierEncoder.INSTANCE);
        builder.register(SdkStatus.class, SdkStatusEncoder.INSTANCE);
        builder.register(SdkMetadata.class, ErrorSinkB.INSTANCE);
        builder.register(SdkSummary.class, SdkSummaryEncoder.INSTANCE);
        builder.register(SdkTiming.class, SdkTimingEncoder.INSTANCE);
        builder.register(StartupSequence.class, StartupSequenceEncoder.INSTANCE);
        builder.register(ClientOptions.class, ClientOptionsEncoder.INSTANCE);
        builder.register(ClientStats.class, ClientStatsEncoder.INSTANCE);
        builder.register(ClientInfo.class, ClientInfoEncoder.INSTANCE);
        builder.register(ClientEvent.class, ClientEventEncoder.INSTANCE);
        builder.register(ClientResult.class, ClientResultEncoder.INSTANCE);
        builder.register(ClientConfig.class, ClientConfigEncoder.INSTANCE);
        builder.register(ClientDetails.class, ThrowingCallback.INSTANCE);
        builder.register(ClientStatus.class, ClientStatusEncoder.INSTANCE);
        builder.register(ClientMetadata.class, ThrowingHandler5.INSTANCE);
        builder.register(ClientSummary.class, UnsupportedOpHandler.INSTANCE);
        builder.register(ClientTiming.class, ClientTimingEncoder.INSTANCE);
        builder.register(DownloadOptions.class, DownloadOptionsEncoder.INSTANCE);
        builder.register(DownloadStats.class, DownloadStatsEncoder.INSTANCE);
        builder.register(DownloadInfo.class, DownloadInfoEncoder.INSTANCE);
        builder.register(DownloadEvent.class, NestedTypeHandler.INSTANCE);
        builder.register(DownloadResult.class, DownloadResultEncoder.INSTANCE);
        builder.register(DownloadConfig.class, DownloadConfigEncoder.INSTANCE);
        builder.register(DownloadDetails.class, DownloadDetailsEncoder.INSTANCE);
        builder.register(DownloadStatus.class, DownloadStatusEncoder.INSTANCE);
        builder.register(ComposableLambdaFactory.class, ComposableLambdaFactoryEncoder.INSTANCE);
        builder.register(DownloadMetadata.class, DownloadMetadataEncoder.INSTANCE);
        builder.register(DownloadSummary.class, DownloadSummaryEncoder.INSTANCE);
        builder.register(DownloadTiming.class, ThrowingHandler3.INSTANCE);
        builder.register(ComposedModifier.class, ComposedModifierEncoder.INSTANCE);
        builder.register(InferenceOptions.class, InferenceOptionsEncoder.INSTANCE);
        builder.register(InferenceStats.class, InferenceStatsEncoder.INSTANCE);
        builder.register(InferenceInfo.class, InferenceInfoEncoder.INSTANCE);
        builder.register(Preconditions.class, PreconditionsEncoder.INSTANCE);
        builder.register(InferenceEvent.class, InferenceEventEncoder.INSTANCE);
        builder.register(InferenceResult.class, InferenceResultEncoder.INSTANCE);
        builder.register(InferenceConfig.class, InferenceConfigEncoder.INSTANCE);
        builder.register(InferenceDetails.class, InferenceDetailsEncoder.INSTANCE);
        builder.register(ComposeNodeOps.class, RejectingCallback.INSTANCE);
        builder.register(VideoCaptureSupport.class, VideoCaptureSupportEncoder.INSTANCE);
        builder.register(InferenceStatus.class, InferenceStatusEncoder.INSTANCE);
        builder.register(InferenceMetadata.class, InferenceMetadataEncoder.INSTANCE);
        builder.register(InferenceSummary.class, InferenceSummaryEncoder.INSTANCE);
        builder.register(InferenceTiming.class, InferenceTimingEncoder.INSTANCE);
        builder.register(LanguageOptions.class, LanguageOptionsEncoder.INSTANCE);
        builder.register(LanguageStats.class, LanguageStatsEncoder.INSTANCE);
        builder.register(LanguageInfo.class, LanguageInfoEncoder.INSTANCE);
        builder.register(LanguageEvent.class, LanguageEventEncoder.INSTANCE);
        builder.register(LanguageResult.class, LanguageResultEncoder.INSTANCE);
        builder.register(LanguageConfig.class, LanguageConfigEncoder.INSTANCE);
        builder.register(LanguageDetails.class, RecursiveTypeHandler.INSTANCE);
        builder.register(LanguageStatus.class, LanguageStatusEncoder.INSTANCE);
        builder.register(LanguageMetadata.class, LanguageMetadataEncoder.INSTANCE);
        builder.register(BitUtils.class, BitUtilsEncoder.INSTANCE);
        builder.register(LanguageSummary.class, LanguageSummaryEncoder.INSTANCE);
        builder.register(LanguageTiming.class, LanguageTimingEncoder.INSTANCE);
        builder.register(ListUtils.class, ListUtilsEncoder.INSTANCE);
        builder.register(BarcodeOptions.class, BarcodeOptionsEncoder.INSTANCE);
        builder.register(BarcodeStats.class, BarcodeStatsEncoder.INSTANCE);
        builder.register(BarcodeInfo.class, BarcodeInfoEncoder.INSTANCE);
        builder.register(BarcodeEvent.class, BarcodeEventEncoder.INSTANCE);
        builder.register(BarcodeResult.class, BarcodeResultEncoder.INSTANCE);
        builder.register(BarcodeConfig.class, BarcodeConfigEncoder.INSTANCE);
        builder.register(BarcodeDetails.class, BarcodeDetailsEncoder.INSTANCE);
        builder.register(BarcodeStatus.class, BarcodeStatusEncoder.INSTANCE);
        builder.register(BarcodeMetadata.class, BarcodeMetadataEncoder.INSTANCE);
        builder.register(BarcodeSummary.class, BarcodeSummaryEncoder.INSTANCE);
        builder.register(BarcodeTiming.class, BarcodeTimingEncoder.INSTANCE);
        builder.register(LabelOptions.class, LabelOptionsEncoder.INSTANCE);
        builder.register(LabelStats.class, LabelStatsEncoder.INSTANCE);
        builder.register(LabelInfo.class, LabelInfoEncoder.INSTANCE);
        builder.register(LabelEvent.class, LabelEventEncoder.INSTANCE);
        builder.register(LabelResult.class, ErrorThrower.INSTANCE);
        builder.register(LabelConfig.class, LabelConfigEncoder.INSTANCE);
        builder.register(LabelDetails.class, LabelDetailsEncoder.INSTANCE);
        builder.register(LabelStatus.class, LabelStatusEncoder.INSTANCE);
    }

    /**
     * Undoes one acquire of the same kind. The shared resource is torn down only when the matching
     * counter reaches zero.
     */
    public void release() {
        int type = this.kind;
        switch (type) {
            case 2: {
                synchronized (this) {
                    // Clamped at zero, so an unmatched release leaves the count at 0 and goes on
                    // to find no callback. For example, two acquires and then one release leave 1
                    // and return early.
                    if (networkRequestCount > 0) {
                        --networkRequestCount;
                    }

                    if (networkRequestCount > 0) {
                        return;
                    }

                    // No callback means registration never succeeded, or an earlier release
                    // already cleared it.
                    NetworkCallbackAdapter cb = networkCallback;
                    if (cb == null) {
                        return;
                    }

                    // Cleared before the teardown calls, so even if they throw, a later acquire
                    // registers a new callback.
                    networkCallback = null;

                    try {
                        // Called before the callback is unregistered, and its failures are
                        // swallowed so that the unregister step still runs.
                        Norravan_ffiKt.setAndroidNetworks(EmptyString.INSTANCE);
                    } catch (Throwable tt) {
                        // swallow
                    }

                    try {
                        Context applicationContext = NorravanApp.instance;
                        if (applicationContext == null) {
                            ObjectsEquality.throwUninitialized("instance");
                            throw null;
                        }
                        Object systemService = applicationContext.getSystemService("connectivity");
                        systemService.getClass();
                        ConnectivityManager cm = (ConnectivityManager) systemService;
                        // Must receive the same callback object that acquire passed to
                        // requestNetwork.
                        cm.unregisterNetworkCallback(cb);
                    } catch (Throwable tt) {
                        // swallow
                    }
                    return;
                }
            }
            default: {
                synchronized (ConnectivityLocks.class) {
                    // Same clamping as the network branch. Only the release that brings
                    // wifiLockCount to zero releases the lock.
                    if (wifiLockCount > 0) {
                        --wifiLockCount;
                    }

                    if (wifiLockCount > 0) {
                        return;
                    }

                    WifiManager.WifiLock lock = wifiLock;
                    if (lock == null) {
                        return;
                    }

                    // The field is nulled under the class monitor, so a concurrent acquire creates
                    // a new lock and does not reuse the one being released.
                    wifiLock = null;

                    try {
                        // The isHeld check avoids releasing a lock that is no longer held. Because
                        // the lock is not reference-counted, a single release fully drops it.
                        if (lock.isHeld()) {
                            lock.release();
                        }
                    } catch (Throwable tt) {
                        // swallow
                    }
                    return;
                }
            }
        }
    }

    // Interface methods
    @Override
    public void onReset() {}
    /**
     * Both callbacks do nothing for every kind, so reset and value notifications have no effect on
     * this type.
     */
    @Override
    public void onValue(int index, Object value) {}

    @Override
    public String toString() {
        // Kinds without a case fall back to Object.toString.
        switch (this.kind) {
            case 7: {
                return "StructuralEqualityPolicy";
            }
            case 10: {
                return "Arrangement#Center";
            }
            case 11: {
                return "Empty";
            }
            case 18: {
                // The identity-based hash is rendered in base 16. For example, 255 becomes "ff",
                // and a negative hash such as -1 keeps its sign as "-1".
                int i = this.hashCode();
                int radix = 16;
                ComposeNodeOps.checkRadix(radix);
                String s = Integer.toString(i, radix);
                s.getClass();

                // Produces text such as "CreationExtras.Key@ff<ExtrasValue>", with the simple name
                // taken from the ExtrasValue class.
                return StringFormatter.concat("CreationExtras.Key@", s, "<", TypeReflection.classOf(ExtrasValue.class).getSimpleName(), ">");
            }
            default: {
                return super.toString();
            }
        }
    }
}
