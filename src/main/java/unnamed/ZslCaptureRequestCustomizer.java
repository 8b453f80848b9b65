/*
 * Runs the base customization, then adds one options bundle. The bundle holds CONTROL_ENABLE_ZSL
 * only when the quirk is found and the config carries a capture mode: mode 0 sets it to true, mode
 * 1 sets it to false, and any other mode sets nothing.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.ImageCapturePixelHDRPlusQuirk;

/**
 * Sets CONTROL_ENABLE_ZSL from the capture mode when the Pixel HDR+ quirk is present.
 */
public final class ZslCaptureRequestCustomizer extends RequestCustomizerBase {
    public static final ZslCaptureRequestCustomizer INSTANCE = new ZslCaptureRequestCustomizer();

    @Override
    public final void customize(CaptureConfig config, RequestBuilderSink sink) {
        super.customize(config, sink);
        // Starts empty, and in every case that sets no key, the bundle below is still added to the
        // sink, just empty.
        MutableOptions options = MutableOptions.create();
        if ((ImageCapturePixelHDRPlusQuirk) DeviceQuirks.get().getQuirk(ImageCapturePixelHDRPlusQuirk.class) != null) {
            ConfigOption captureModeOption = CaptureConfig.CAPTURE_MODE_OPTION;
            if (config.containsOption(captureModeOption)) {
                // Unboxing throws if the stored option value is null.
                int intValue = (Integer) config.retrieveOption(captureModeOption);
                if (intValue != 0) {
                    if (intValue == 1) {
                        CaptureRequest.Key<Boolean> key = CaptureRequest.CONTROL_ENABLE_ZSL;
                        key.getClass();
                        Boolean value = Boolean.FALSE;
                        options.put(CaptureRequestOptions.keyOf(key), value);
                    }
                } else {
                    CaptureRequest.Key<Boolean> key = CaptureRequest.CONTROL_ENABLE_ZSL;
                    key.getClass();
                    Boolean value = Boolean.TRUE;
                    options.put(CaptureRequestOptions.keyOf(key), value);
                }
            }
        }
        sink.addOptions(new OptionsBundle(10, ImmutableOptions.from(options)));
    }
}
