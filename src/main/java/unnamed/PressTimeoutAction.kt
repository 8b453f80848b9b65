package unnamed

class PressTimeoutAction private constructor(
    val kind: Int,
    val timeoutMillis: Long,
    val input: Any?
) {
    constructor(timeoutMillis: Long, state: a92) : this(0, timeoutMillis, state)

    constructor(down: n22) : this(1, 0L, down)

    /**
     * Kind 0 comes only from the timeout constructor and kind 1 from the down constructor, so each
     * cast of input matches its branch.
     */
    suspend operator fun invoke(receiver: fu2): Any = if (kind == 0) {
        invokeTimeout(receiver)
    } else {
        invokeWait(receiver)
    }

    private suspend fun invokeTimeout(receiver: fu2): ui0 {
        val state = input as a92
        val change = vj0.c(receiver, timeoutMillis, ia(18, state)) as n22?
        // A drag counts only when the recorded position is not the unspecified bit pattern.
        return if (change != null && (state.T and 0x7fffffff7fffffffL) != 9205357640488583168L) {
            ui0.Drag
        } else {
            // When nothing arrived before the timeout or the position is unspecified, the last
            // change decides between Up and Cancel.
            val last = q30.u(receiver.X.l0.a) as n22
            if (ft3.g(last)) {
                last.a()
                ui0.Up
            } else {
                ui0.Cancel
            }
        }
    }

    private suspend fun invokeWait(receiver: fu2): n22 {
        val down = input as n22
        receiver.e()
        // Waits for an event at least 40 ms after the given one.
        val minUptime = down.b + 40L
        var event: n22
        do {
            event = jw2.b(receiver, 3) as n22
        } while (event.b < minUptime)
        return event
    }
}
