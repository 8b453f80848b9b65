/*
 * Parent-data holder carrying a box alignment whose self returns this instance.
 */
package unnamed;

public final class AlignmentHolder2 extends AndroidComposeHolder implements ParentDataProvider {

    public BoxAlignment alignment;

    @Override
    public final java.lang.Object self(Object data) {
        return this;
    }
}
