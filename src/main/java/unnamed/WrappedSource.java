/*
 * Wraps a SourceNode as a SourceMarker, rejecting null at construction.
 */
package unnamed;

public final class WrappedSource implements SourceMarker {
    public final SourceNode source;

    public WrappedSource(SourceNode source) {
        source.getClass();
        this.source = source;
    }
}
