/*
 * Continuation that holds the spilled state for AnimationRunner.animate. On resume it stores the
 * result, flags the label and re-enters animate with this object, so the suspended call continues
 * from its saved state.
 */
package unnamed;

public final class AnimateContinuation extends CoroutineOwner {
    public SpilledState state;
    public SpilledTarget target;
    public float value;
    public Object result;
    public int label;
    public final AnimationRunner owner;

    public AnimateContinuation(AnimationRunner runner, CoroutineOwner coroutineOwner) {
        super(coroutineOwner);
        this.owner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumed call rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.animate(null, null, 0.0f, 0.0f, this);
    }
}
