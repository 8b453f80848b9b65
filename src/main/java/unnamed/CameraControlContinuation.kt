/*
 * Runs one of four suspend actions on `state`, chosen by `kind`, and casts `state` to the type
 * that action expects. Kinds 0 and 1 return Unit. Kind 2 suspends until its stored continuation is
 * resumed elsewhere. Any other kind acquires an AutoCloseable session and returns the result of
 * its `d()`.
 */
package unnamed

import android.util.Log

import java.util.concurrent.CancellationException

import kotlinx.coroutines.suspendCancellableCoroutine

class CameraControlContinuation(
    val state: Any?,
    val kind: Int
) {
    suspend operator fun invoke(): Any? {
        // `state` must match the cast for the given `kind`, or a ClassCastException is thrown.
        when (kind) {
            0 -> {
                (state as gr).l.E()
                return Unit
            }

            1 -> {
                val result = state as xy2
                result.t()
                val pair = result.f()
                if (pair != null) {
                    val torchAnimationSprings = pair.T as String
                    val torchAnimationDurations = (pair.U as c03).a
                    val streamConfig = result.j
                    // A request is built only when all three hold: a stream config exists, the
                    // string is non-empty, and `c03.c` returns false for the durations.
                    if (streamConfig != null &&
                        torchAnimationSprings.isNotEmpty() &&
                        !c03.c(torchAnimationDurations)
                    ) {
                        val request = k(torchAnimationDurations, null, streamConfig, torchAnimationSprings)
                        e54.d(streamConfig.a, u9(streamConfig, request, null, 12))
                    }
                }
                // `B` is set to true even when `f()` returns null or no request was sent.
                result.B = true
                return Unit
            }

            2 -> {
                val invoke = state as b23
                // The flag is set before the continuation is stored in `c`. The coroutine stays
                // suspended until the holder of `c` resumes it.
                return suspendCancellableCoroutine<Any?> {
                    invoke.b.c.value = true
                    invoke.c = it
                }
            }

            else -> {
                if (qo3.e(3, "CXCP")) {
                    Log.d("CXCP", "UseCaseCameraRequestControlImpl#setTorchOnAsync")
                }
                val control = state as t63
                // `use` closes the acquired object even if `d()` throws. A CancellationException
                // from the acquisition is logged and turned into `t63.l` instead of being
                // rethrown.
                return try {
                    (control.c.a().d() as AutoCloseable).use { (it as du).d() }
                } catch (e: CancellationException) {
                    if (qo3.e(3, "CXCP")) {
                        Log.d("CXCP", "Cannot acquire the CameraGraph.Session", e)
                    }
                    t63.l
                }
            }
        }
    }
}
