/*
 * Wraps one native speedtest session, created through start, and forwards cancel, snapshot and the
 * asynchronous finished call to it. Lifetime is tracked by callCounter. It starts at 1 for the
 * owner, each method raises it for the span of its native call and lowers it in a finally, and
 * destroy or close removes the owner's 1 at most once. Whichever decrement reaches 0 runs the
 * cleanable, whose UniffiCleanAction frees the native session. Every native call gets a handle
 * from uniffiCloneHandle rather than the stored one, and call statuses are checked before results
 * are lifted.
 */
package uniffi.norravan_ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

public class SpeedtestSession implements Disposable, AutoCloseable, SpeedtestSessionInterface {
    public static final Companion Companion = new Companion(null);
    /**
     * Set by the first destroy so the owner's count is dropped only once; later close or destroy
     * calls change nothing.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * 1 stands for the owner and each in-flight call adds 1; 0 means the native session has been
     * released and every further call is refused.
     */
    private final AtomicLong callCounter = new AtomicLong(1);
    /**
     * Original native handle; 0 marks an instance built with NoHandle.
     */
    private final long handle;
    /**
     * Null for NoHandle instances, so reaching a count of 0 then releases nothing.
     */
    private final UniffiCleaner.Cleanable cleanable;

    // Kotlin callers reach the companion's constructor as SpeedtestSession.start(...).
    public static SpeedtestSession start(StOptionsDto options, SpeedtestObserver observer) {
        return Companion.start(options, observer);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Lowers both arguments, calls the native constructor, checks the returned status and only
         * then lifts the raw handle into a SpeedtestSession.
         */
        public final SpeedtestSession start(StOptionsDto options, SpeedtestObserver observer) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long sessionHandle = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_constructor_speedtestsession_start(FfiConverterTypeStOptionsDto.INSTANCE.lower(options), FfiConverterTypeSpeedtestObserver.INSTANCE.lower(observer), status);
            Norravan_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
            return FfiConverterTypeSpeedtestSession.INSTANCE.lift(sessionHandle);
        }
    }

    /**
     * Holds only the raw handle, with no reference back to the session; a handle of 0 is skipped,
     * so NoHandle instances never reach the native free.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override 
        public void run() {
            if (this.handle == 0) {
                return;
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_free_speedtestsession(this.handle, status);
            Norravan_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        }
    }

    /**
     * These four helpers are the hooks that finished hands to uniffiRustCallAsync: lift the report
     * buffer, then complete, free and poll the native future.
     */
    private static final StReportDto liftStReport$lambda$0(RustBuffer.ByValue byValue) {
        return FfiConverterTypeStReportDto.INSTANCE.lift(byValue);
    }

    private static final RustBuffer.ByValue completeReportFuture$lambda$1(long rustFuture, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(rustFuture, status);
    }

    private static final Unit freeReportFuture$lambda$2(long rustFuture) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(rustFuture);
        return Unit.INSTANCE;
    }

    private static final Unit pollReportFuture$lambda$3(long rustFuture, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(rustFuture, callback, callbackData);
        return Unit.INSTANCE;
    }

    /**
     * Creates a placeholder with handle 0 and no cleanable; its methods fail inside
     * uniffiCloneHandle, and destroy only lowers the counter.
     */
    public SpeedtestSession(NoHandle noHandle) {
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Asks the native side for a clone of the stored handle, which the caller passes to exactly
     * one native method; the status is checked before the clone is returned.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long uniffi_norravan_ffi_fn_clone_speedtestsession = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_clone_speedtestsession(this.handle, status);
            Norravan_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
            return uniffi_norravan_ffi_fn_clone_speedtestsession;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Registers a UniffiCleanAction for this handle with the library cleaner; the returned
     * cleanable is what the counter logic runs at 0.
     */
    public SpeedtestSession(UniffiWithHandle withHandle, long handle) {
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * This is the pattern every method uses. It throws IllegalStateException when the count is
     * 0 (destroyed) or Long.MAX_VALUE (+1 would overflow). Example: idle live object 1 → 2 during
     * the call → 1 after. If destroy() runs mid-call, 2 → 1, and this call's finally takes it to 0
     * and frees.
     */
    @SuppressWarnings("unchecked")
    public final <R> R callWithHandle$app(Function1 block) {
        // Retries when another thread changes the count between get and compareAndSet, so no
        // increment is lost.
        while (true) {
            long initialCount = this.callCounter.get();
            if (initialCount == 0) {
                throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
            } else if (initialCount == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName() + " call counter would overflow");
            } else if (this.callCounter.compareAndSet(initialCount, initialCount + 1)) {
                try {
                    return (R) block.invoke(Long.valueOf(uniffiCloneHandle()));
                } finally {
                    // Reaching 0 here means destroy ran while this call was active, so this call
                    // releases the native session.
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * The counter is held only while the native future is created. Awaiting happens after the
     * finally, so polling, completing and freeing work on rustFuture, not on the session handle.
     * Errors go through NorravanException.ErrorHandler.
     */
    @Override
    public Object finished(Continuation<? super StReportDto> $completion) {
        while (true) {
            long initialCount = this.callCounter.get();
            if (initialCount == 0) {
                throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
            } else if (initialCount == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName() + " call counter would overflow");
            } else if (this.callCounter.compareAndSet(initialCount, initialCount + 1)) {
                long rustFuture;
                try {
                    // The future-creating call takes no status argument, unlike cancel and
                    // snapshot.
                    rustFuture = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_speedtestsession_finished(uniffiCloneHandle());
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Returns what uniffiRustCallAsync produces for $completion, using the poll,
                // complete, free and lift hooks defined near the top of the class.
                return Norravan_ffiKt.uniffiRustCallAsync(rustFuture, (future, callback, callbackData) -> {
                    return pollReportFuture$lambda$3(future, callback, callbackData);
                }, (future, status) -> {
                    return completeReportFuture$lambda$1(future, status);
                }, (future) -> {
                    return freeReportFuture$lambda$2(future);
                }, (byValue) -> {
                    return liftStReport$lambda$0(byValue);
                }, NorravanException.ErrorHandler, $completion);
            }
        }
    }

    @Override
    public void cancel() {
        while (true) {
            long initialCount = this.callCounter.get();
            if (initialCount == 0) {
                throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
            } else if (initialCount == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName() + " call counter would overflow");
            } else if (this.callCounter.compareAndSet(initialCount, initialCount + 1)) {
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_speedtestsession_cancel(clonedHandle, status);
                    Norravan_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                    return;
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
    }

    /**
     * Lifting happens after the counter is released because it reads only the returned buffer.
     */
    @Override
    public StLiveDto snapshot() {
        // The converter is fetched once, outside the retry loop.
        FfiConverterTypeStLiveDto ffiConverterTypeStLiveDto = FfiConverterTypeStLiveDto.INSTANCE;
        while (true) {
            long initialCount = this.callCounter.get();
            if (initialCount == 0) {
                throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
            } else if (initialCount == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName() + " call counter would overflow");
            } else if (this.callCounter.compareAndSet(initialCount, initialCount + 1)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_speedtestsession_snapshot(clonedHandle, status);
                    Norravan_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return ffiConverterTypeStLiveDto.lift(value);
            }
        }
    }

    /**
     * Returns the stored original, not a clone; 0 for NoHandle instances.
     */
    public final long getHandle() {
        return this.handle;
    }

    @Override
    public void destroy() {
        // Only the first destroy drops the owner's 1. Example: two calls in flight make the count
        // 3; destroy takes it to 2, the first call to finish leaves 1, and the second reaches 0
        // and runs the cleanable.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    /**
     * True once destroy has run, even while in-flight calls still keep the native session alive.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }
}
