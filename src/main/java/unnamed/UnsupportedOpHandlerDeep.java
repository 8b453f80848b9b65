/*
 * Singleton EncodingHandler whose reject always throws the failure that StringFormatter.failure
 * builds from its first argument, ignoring the second. Loading the class builds and seals a chain
 * of indexed specs with one more layer than UnsupportedOpHandler's chain, which lacks index 3. The
 * sealed result is not stored.
 */
package unnamed;

public final class UnsupportedOpHandlerDeep implements EncodingHandler {

    public static final UnsupportedOpHandlerDeep INSTANCE = new UnsupportedOpHandlerDeep();

    // Chains the indexed specs 1 to 6 once when the class loads.
    static {
        Class<IndexMarker> c = IndexMarker.class;
        // Each withIndex result is wrapped again by forType before the next index is applied, and
        // the outermost forType result is the one sealed. c and IndexMarker.class name the same
        // class, so every layer uses the same type.
        SpecChain.seal(
                SharedUtils.forType(IndexMarker.class,
                        SpecChain.withIndex(
                                SharedUtils.forType(c,
                                        SpecChain.withIndex(
                                                SharedUtils.forType(c,
                                                        SpecChain.withIndex(
                                                                SharedUtils.forType(c,
                                                                        SpecChain.withIndex(
                                                                                SharedUtils.forType(c,
                                                                                        SpecChain.withIndex(
                                                                                                SharedUtils.forType(c, new IndexSpec(1)),
                                                                                                2
                                                                                        )
                                                                                ),
                                                                                3
                                                                        )
                                                                ),
                                                                4
                                                        )
                                                ),
                                                5
                                        )
                                ),
                                6
                        )
                )
        );
    }

    @Override
    public final void reject(Object any, Object any2) {
        // Never returns normally, and any2 plays no part in the thrown failure.
        throw StringFormatter.failure(any);
    }
}
