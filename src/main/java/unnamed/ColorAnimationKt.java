/*
 * Animates a packed color value inside composition. It keeps a converter for the color's color
 * space in the composer's remembered slot, so recompositions with the same color space reuse it.
 * It then hands the color, the converter and the spec to ValueAnimations.animate.
 */
package unnamed;

public abstract class ColorAnimationKt {
    public static final SettingValue animateColor(long j, AnimSpec spec, ComposeContext composer) {
        boolean changed = composer.changed(ColorValue.colorSpaceOf(j));
        Object remembered = composer.rememberedValue();
        // The converter is rebuilt when the color space changed or when nothing has been
        // remembered yet.
        if (changed || remembered == UndefinedMarker.EMPTY) {
            ColorSpaceRef colorSpace = ColorValue.colorSpaceOf(j);
            NodeUpdater conversion = NodeUpdater.COLOR_CONVERSION;
            ConverterFunction converterFunction = new ConverterFunction(9, colorSpace);
            ValueConverter converter = new ValueConverter(conversion, converterFunction);
            // The new converter is stored before use, so the next composition finds it.
            composer.updateRememberedValue(converter);
            remembered = converter;
        }
        return ValueAnimations.animate(new ColorValue(j), (ValueConverter) remembered, spec, null, "ColorAnimation", composer, 0, 8);
    }
}
