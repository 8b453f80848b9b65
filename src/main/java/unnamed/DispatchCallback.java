/*
 * Single-argument callback whose kind picks the action and always returns UnitValue.INSTANCE. Kind
 * 0 cancels a CancellableTask and kind 1 resumes a ResumableTask with unit; both ignore the
 * throwable passed in. Kind 2 copies a Boolean into a ToggleState when one is set. Any other kind
 * applies a matrix's values through the layout owner of an attached NonNullValue. The no-argument
 * constructor gives kind 2 with no target.
 */
package unnamed;

public final class DispatchCallback implements BooleanCallback {
    public final int kind;
    /**
     * Not final, so a kind 2 callback can get its ToggleState after construction.
     */
    public Object target;

    public DispatchCallback() {
        this.kind = 2;
    }

    public DispatchCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable cause = (Throwable) obj;
                ((CancellableTask) this.target).cancel();
                break;
            case 1:
                Throwable cause2 = (Throwable) obj;
                ((ResumableTask) this.target).resumeWith(UnitValue.INSTANCE);
                break;
            case 2:
                // Unboxing means a null argument throws NullPointerException here.
                boolean enabled = (Boolean) obj;
                ToggleState toggleState = (ToggleState) this.target;
                // With no target, the flag is dropped and the call still returns unit.
                if (toggleState != null) {
                    toggleState.enabled = enabled;
                    break;
                }
                break;
            default:
                float[] values = ((MatrixValue) obj).values;
                NonNullValue nonNullValue = (NonNullValue) this.target;
                // A detached node is skipped, so the transform is applied only while it is
                // attached.
                if (nonNullValue.isAttached()) {
                    LayoutOwners.ownerOf(nonNullValue).applyTransform(nonNullValue, values);
                    break;
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
