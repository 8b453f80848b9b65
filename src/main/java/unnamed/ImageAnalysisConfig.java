/*
 * Builds one AnalysisConfig in the static initializer. First it makes a ResolutionSelector from
 * ResolutionSource.resolution with mode 1. A mutable option set then receives a 640x480 target
 * resolution, rotation 1, backpressure 0, that selector and the default dynamic range. Finally
 * ConfigFactory turns the option set into the wrapped config.
 */
package unnamed;

import android.util.Size;

public final class ImageAnalysisConfig {
    public static final AnalysisConfig config;

    static {
        ActionContext actionContext = ActionContext.DEFAULT;
        Size size = ResolutionSource.resolution;
        ResolutionBuilder builder = new ResolutionBuilder();
        builder.resolution = size;
        builder.mode = 1;
        ResolutionSelector selector = new ResolutionSelector(actionContext, builder);
        Size size2 = new Size(640, 480);

        ConfigBuilder configBuilder = new ConfigBuilder(3);
        MutableConfig options = configBuilder.mutableConfig;
        options.set(ConfigOptions.TARGET_RESOLUTION, size2);
        options.set(RotationOptions.ROTATION, 1);
        options.set(ConfigOptions.BACKPRESSURE, 0);
        options.set(ConfigOptions.RESOLUTION_SELECTOR, selector);
        DynamicRange newDynamicRange = DynamicRange.DEFAULT;
        DynamicRange dynamicRangeDefault = DynamicRange.DEFAULT;
        // The dynamic range is validated before it is stored. Any value that does not equal
        // DynamicRange.DEFAULT throws UnsupportedOperationException, which during static
        // initialization surfaces as ExceptionInInitializerError.
        if (!newDynamicRange.equals(dynamicRangeDefault)) {
            throw new UnsupportedOperationException("ImageAnalysis currently only supports SDR");
        }
        options.set(DynamicRangeOptions.DYNAMIC_RANGE, newDynamicRange);

        config = new AnalysisConfig(
                ConfigFactory.createConfig(options));

    }
}
