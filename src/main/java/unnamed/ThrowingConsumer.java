/*
 * Singleton PairConsumer whose accept always throws the exception built by CommonUtils.unexpected
 * from its first argument, ignoring the second.
 */
package unnamed;

public final class ThrowingConsumer implements PairConsumer {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        // Runs once at class initialization, after INSTANCE is created, and registers a derived
        // type binding for RegisteredType with TypeRegistry.
        Class<RegisteredType> type = RegisteredType.class;
        TypeRegistry.register(TextFormat.bindType(RegisteredType.class, TypeRegistry.derive(TextFormat.bindType(type, new TypeBinding(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw CommonUtils.unexpected(obj);
    }
}
