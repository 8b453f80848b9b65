/*
 * LatencyTracker whose four overridden hooks do nothing, so timing calls routed through it record
 * nothing.
 */
package unnamed;

public final class NoOpTrace extends LatencyTracker {

    /**
     * One shared instance with the tag "unusedTag", created once when the class is initialized.
     */
    public static final NoOpTrace UNUSED_TAG_INSTANCE;

    static {
        UNUSED_TAG_INSTANCE = new NoOpTrace("unusedTag");
    }

    public NoOpTrace(String str) {
        super(str);
    }

    @Override
    public void mark(long elapsedMs) {
    }

    @Override
    public void start2() {
    }

    @Override
    public void close() {
    }

    @Override
    public void stopAndRecord(long elapsedMs) {
    }
}
