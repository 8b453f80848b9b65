package unnamed

/**
 * Hands out a [LockHandle] once the shared [SuspendLock] has been acquired.
 */
class GuardedLock {
    val lock = SuspendLock()

    /**
     * Suspends until the lock is taken; the handle then holds it.
     */
    suspend fun acquire(): LockHandle {
        lock.lock()
        return LockHandle(lock)
    }
}
