/*
 * Single-instance encoder that rejects every value: encode always throws the exception built from
 * that value. The static block registers a nested field spec when the class loads.
 */
package unnamed;

public final class ThrowingEncoder implements ValueEncoder {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        FieldRegistry.register(wp0.p(FieldSpec.class, wp0.s(wp0.p(FieldSpec.class, wp0.s(wp0.p(FieldSpec.class, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw StringFormatter.unexpectedValue(value);
    }
}
