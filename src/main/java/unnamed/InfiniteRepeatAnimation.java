/*
 * Wraps an animation so that it repeats forever. The constructor rejects an animation whose
 * duration is zero. createAnimator wraps each animator that the inner animation produces for a
 * given pair.
 */
package unnamed;

public final class InfiniteRepeatAnimation implements AnimationFactory {
    public final BaseAnimation animation;

    public InfiniteRepeatAnimation(BaseAnimation animation) {
        this.animation = animation;
        // A tween passes if either its duration or its delay is non-zero. A keyframe animation
        // passes if its duration is non-zero, and a wrapped one if its inner duration is non-zero.
        // Any other type passes without a check.
        if (animation instanceof TweenAnimation) {
            TweenAnimation tweenAnimation = (TweenAnimation) animation;
            if (tweenAnimation.duration != 0 || tweenAnimation.delay != 0) {
                return;
            }
        } else if (animation instanceof KeyframeAnimation ? ((KeyframeAnimation) animation).duration != 0 : !(animation instanceof WrappedAnimation) || ((WrappedAnimation) animation).inner.duration != 0) {
            return;
        }
        // The report is followed by a throw, so construction never completes for a rejected
        // animation.
        ErrorReporter.report("Animation to be infinitely repeated cannot have a 0-duration");
        throw null;
    }

    @Override
    public final AnimatorHandle createAnimator(EvPair pair) {
        return new AnimatorWrapper(this.animation.animate(pair));
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof InfiniteRepeatAnimation)) {
            return false;
        }
        return ((InfiniteRepeatAnimation) other).animation.equals(this.animation);
    }

    @Override
    public final int hashCode() {
        // Besides the animation, only constants are folded in (Restart mode and a zero long), so
        // the result stays consistent with equals, which compares the animation alone.
        return Long.hashCode(0L) + ((RepeatMode.Restart.hashCode() + (this.animation.hashCode() * 31)) * 31);
    }
}
