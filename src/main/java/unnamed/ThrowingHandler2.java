/*
 * Singleton handler whose handle throws the failure that StringFormatter builds from the value.
 * Loading the class registers with FieldChain a chain of TaggedField links, starting from
 * FieldTag(1) and adding indexes 2, 3 and 4.
 */
package unnamed;

public final class ThrowingHandler2 implements BiHandler {
    public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

    static {
        Class<TaggedField> first = TaggedField.class;
        Class<TaggedField> second = TaggedField.class;
        Class<TaggedField> third = TaggedField.class;
        FieldChain.register(wp0.q(TaggedField.class, FieldChain.withIndex(wp0.q(third, FieldChain.withIndex(wp0.q(second, FieldChain.withIndex(wp0.q(first, new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw StringFormatter.failure(value);
    }
}
