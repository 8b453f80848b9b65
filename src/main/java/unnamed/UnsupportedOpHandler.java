/*
 * Singleton EncodingHandler whose reject always throws the failure that StringFormatter.failure
 * builds from the value; the message argument is ignored. Loading the class also builds and seals
 * a chain of indexed specs, and the result is not kept.
 */
package unnamed;

public final class UnsupportedOpHandler implements EncodingHandler {

    public static final UnsupportedOpHandler INSTANCE = new UnsupportedOpHandler();

    // Chains the indexed specs 1, 2, 4, 5 and 6 once when the class loads.
    static {
        Class<IndexMarker> clazz = IndexMarker.class;

        // Each withIndex result is wrapped again by forType on IndexMarker before the next index
        // is applied, and the outermost forType result is the one sealed.
        SpecChain.seal(
            SharedUtils.forType(IndexMarker.class,
                SpecChain.withIndex(
                    SharedUtils.forType(clazz,
                        SpecChain.withIndex(
                            SharedUtils.forType(clazz,
                                SpecChain.withIndex(
                                    SharedUtils.forType(clazz,
                                        SpecChain.withIndex(
                                            SharedUtils.forType(clazz, new IndexSpec(1)),
                                            2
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
    public final void reject(Object value, Object message) {
        // Only value reaches the failure, and message is unused.
        throw StringFormatter.failure(value);
    }
}
