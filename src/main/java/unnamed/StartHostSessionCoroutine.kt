/*
 * Runs a sending HostSession from start to finish while holding the connectivity locks. The first
 * pass calls prepare, takes the secondary lock, starts the session with the SEND role, publishes
 * it and its entry list, then suspends until the session finishes. On completion it records a
 * delivered summary unless the transfer is already done. Failures of either kind are reported
 * through SendStateKeys.
 */
package unnamed

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import pro.norravan.app.R

import uniffi.norravan_ffi.NorravanException
import uniffi.norravan_ffi.HostSession

internal class StartHostSessionCoroutine(
    private val deliveryList: ArrayList<*>,
    private val summary: String,
    private val useDefaultOptions: Boolean,
    completion: Continuation<*>?,
) : CoroutineLambda(2, completion), ComposeFunction {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StartHostSessionCoroutine(deliveryList, summary, useDefaultOptions, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as StartHostSessionCoroutine).invokeSuspend(Unit)
    }

    private var label = 0

    /**
     * Holds what prepare() returned; only when it is true is the primary lock released at cleanup.
     */
    private var sessionStarted = false

    private var session: HostSession? = null

    override fun invokeSuspend(result: Any?): Any? {
        val u = ConnectivityLocks.primary
        val d0 = ConnectivityLocks.secondary
        if (label == 0) {
            sessionStarted = SendStateKeys.prepare()
            // Taken only on the first pass, so resuming after finished() does not acquire it a
            // second time.
            d0.acquire()
        } else if (label != 1) {
            Logger2.error("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // Cleanup runs only once the coroutine completes, not when it suspends
        var pending = false
        try {
            try {
                if (label == 0) {
                    session = HostSession.Companion.start(
                        deliveryList,
                        summary,
                        SendStateKeys.connectOptions(useDefaultOptions),
                        SessionRole(SendRole.SEND)
                    )
                    SendStateKeys.activeSession = session
                    SendStateKeys.sessionEntries.post(session!!.list())

                    // Set before awaiting finished(), so a resume skips starting a new session and
                    // goes straight to recording the outcome.
                    label = 1
                    if (session!!.finished(this) == COROUTINE_SUSPENDED) {
                        pending = true
                        return COROUTINE_SUSPENDED
                    }
                }
                val c = SendStateKeys.transferState
                // A transfer that is already done is left as it is, so the delivered summary and
                // the OK finish are written only once.
                if (c.getValue() !is TransferStateDone) {
                    c.replace(
                        null,
                        TransferStateDone(
                            SendStateKeys.getString(
                                R.string.mobile_delivered_summary,
                                arrayOf<Any?>(session!!.deliveries())
                            )
                        )
                    )
                    SendStateKeys.finish(StatusCode.OK)
                }
            } catch (e: NorravanException) {
                SendStateKeys.onNorravanError(e)
            } catch (e: Throwable) {
                SendStateKeys.onError(e.toString())
            }
        } finally {
            if (!pending) {
                d0.release()
                if (sessionStarted) u.release()
                // Clearing the published session after releasing the locks means no finished
                // session stays visible as active.
                SendStateKeys.activeSession = null
            }
        }
        return Unit
    }
}
