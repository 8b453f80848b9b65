/*
 * Moves the value held in `state` to `targetValue`. When `animate` is false or no spec is chosen,
 * it sets the value directly through `state.e`. Otherwise it animates through `state.a`, with a
 * spec picked from `velocity` or from the starting value.
 */
package unnamed

class ThresholdAnimator(
    val state: id,
    val targetValue: Float,
    val animate: Boolean,
    val config: ip,
    val velocity: l61?
) {
    suspend operator fun invoke() {
        val current = (state.e.value as wi0).T
        // Nothing is done when the value already equals the target.
        if (wi0.b(current, targetValue)) {
            return
        }
        if (!animate) {
            state.e(wi0(targetValue))
            return
        }
        val from = (state.e.value as wi0).T
        val trackAreaId: Any? = when {
            wi0.b(from, 0f) -> w32(0L)
            wi0.b(from, config.a) -> a11()
            wi0.b(from, 0f) -> gs0()
            else -> null
        }

        val animationSpec: q43? = if (velocity != null) {
            // When `velocity` is given, only these four types yield `fm0.a`. Any other type gives
            // no spec, so the value is set directly.
            if (velocity is w32 || velocity is dk0 || velocity is a11 || velocity is gs0) fm0.a else null
        } else {
            when (trackAreaId) {
                is w32, is dk0 -> fm0.b
                is a11 -> fm0.c
                is gs0 -> fm0.b
                else -> null
            }
        }
        // A null spec falls back to setting the target without animation.
        if (animationSpec != null) {
            state.a(wi0(targetValue), animationSpec)
        } else {
            state.e(wi0(targetValue))
        }
    }
}
