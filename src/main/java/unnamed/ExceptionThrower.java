/*
 * A value encoder whose fail method always throws the error built by StringFormatter.errorFor from
 * its first argument. The static block builds descriptors for nested field tags 1, 2 and 3.
 */
package unnamed;

public final class ExceptionThrower implements ValueEncoder {
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    @Override
    public final void fail(Object obj0, Object obj1) {
        throw StringFormatter.errorFor(obj0);
    }

    static {
        Class<FieldTag> schema = FieldTag.class;
        FieldTagValue item = new FieldTagValue(1);
        FieldDescriptors.build(TextFormat.property(schema, FieldDescriptors.withTag(TextFormat.property(schema, FieldDescriptors.withTag(TextFormat.property(schema, item), 2)), 3)));
    }
}
