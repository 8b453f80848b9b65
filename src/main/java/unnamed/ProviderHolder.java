/*
 * Holds a bz1 that nz3.c builds from a ProviderInitializer for the given key.
 */
package unnamed;

public final class ProviderHolder implements ProviderSource {
    public final bz1 delegate;

    public ProviderHolder(int k) {
        delegate = nz3.c(new ProviderInitializer(k));
    }
}
