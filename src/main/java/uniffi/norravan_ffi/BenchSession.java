/*
 * Wraps a native benchmark session handle. A session is created by the static start through
 * Companion.start, which calls the native constructor and lifts the returned handle. Every method
 * brackets its native call with callCounter: it increments the count, clones the handle, calls,
 * then decrements. The count starts at 1 for the object's own reference, destroy() drops that
 * reference once, and whichever decrement reaches 0 runs the cleanable that frees the native
 * object. finished() is a suspend call whose native future is driven by uniffiRustCallAsync
 * through the poll, complete, free and lift adapters at the bottom.
 */
package uniffi.norravan_ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class BenchSession implements Disposable, AutoCloseable, BenchSessionInterface
 {

    public static final BenchSession.Companion Companion = new BenchSession.Companion(null);

    public static final int $stable;

    /**
     * The native handle, or 0 for an object made with NoHandle.
     */
    private final long handle;
    /**
     * Null for NoHandle objects, so the cleanup paths check before calling clean().
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Flips to true once; it keeps destroy() from dropping the initial count twice.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Starts at 1, the object's own reference, and each in-flight call adds 1. Trace: 1, a call
     * starts giving 2, destroy runs giving 1, the call ends giving 0, and that last decrement runs
     * clean(). Once the count is 0 every method throws IllegalStateException.
     */
    private final AtomicLong callCounter = new AtomicLong(1L);

    static {
        $stable = 8;
    }

    public BenchSession(UniffiWithHandle unused, long handle) {
        this.handle = handle;
        // The clean action holds only the handle, and clean() on this cleanable is what frees the
        // native object.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    public BenchSession(NoHandle noHandle) {
        this.handle = 0L;
        this.cleanable = null;
    }

    // Kotlin callers reach the companion's constructor as BenchSession.start(...).
    public static BenchSession start(String dir, long mib) {
        // Delegates to the companion's start.
        return Companion.start(dir, mib);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        public final BenchSession start(String name, long value) {
            FfiConverterTypeBenchSession converter = FfiConverterTypeBenchSession.INSTANCE;
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The name is lowered to a string buffer and the value to an unsigned long; a status
            // object collects any native error.
            long newHandle = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_constructor_benchsession_start(
                    FfiConverterString.INSTANCE.lower(name),
                    FfiConverterULong.INSTANCE.lower_VKZWuLQ(value), status);
            // The status is checked before lift, so a failed constructor call does not reach the
            // wrapping step.
            Norravan_ffiKt.uniffiCheckCallStatus(handler, status);
            return converter.lift(newHandle);
        }
    }

    /**
     * Clones the native handle for a single FFI call.
     */
    public final long uniffiCloneHandle() {
        try {
            // A NoHandle object has no native peer to clone, so the call is refused here.
            if (handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Each native method call is given this clone rather than the stored handle.
            long clonedHandle = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_clone_benchsession(handle, status);
            Norravan_ffiKt.uniffiCheckCallStatus(handler, status);
            return clonedHandle;
        } catch (Throwable e) {
            // rethrow throws the original Throwable unchanged, including checked types, without
            // wrapping it; the throw keyword only satisfies the compiler.
            throw rethrow(e);
        }
    }

    @Override
    public Object finished(Continuation<? super BenchReportDto> continuation) {
        return finished$suspendImpl(this, continuation);
    }

    @Override
    public void cancel() {
        // Compare-and-set loop: if another thread changes the count between get and set, the loop
        // reads it again and retries.
        while (true) {
            long currentCount = callCounter.get();
            // A count of 0 means the object is destroyed and released, so the loop exits to the
            // exception below.
            if (currentCount == 0L) break;
            // Incrementing past Long.MAX_VALUE would wrap the count negative, so the call is
            // refused instead.
            if (currentCount == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName() + " call counter would overflow");
            }
            if (callCounter.compareAndSet(currentCount, currentCount + 1L)) {
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_benchsession_cancel(clonedHandle, status);
                    Norravan_ffiKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // If destroy() ran during this call, this decrement reaches 0 and frees the
                    // native object here.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public void destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return cleanable;
    }

    public final long getHandle() {
        return handle;
    }

    public final boolean getUniffiIsDestroyed() {
        // This reports only whether destroy() was called; the native object may still be alive
        // until in-flight calls finish.
        return wasDestroyed.get();
    }

    /**
     * Runs the block with a cloned native handle while holding a call count,
     * cleaning up once the count drops to zero.
     */
    public final <R> R callWithHandle$app(Function1 block) {
        // Throws IllegalStateException when the object is destroyed or the counter is full.
        while (true) {
            long currentCount = callCounter.get();
            if (currentCount == 0L) break;
            if (currentCount == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName() + " call counter would overflow");
            }
            if (callCounter.compareAndSet(currentCount, currentCount + 1L)) {
                try {
                    return (R) block.invoke(uniffiCloneHandle());
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
    }

    @Override
    public String stage() {
        FfiConverterString converter = FfiConverterString.INSTANCE;
        while (true) {
            long currentCount = callCounter.get();
            if (currentCount == 0L) break;
            if (currentCount == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName() + " call counter would overflow");
            }
            if (callCounter.compareAndSet(currentCount, currentCount + 1L)) {
                // The buffer is declared outside the try so that lifting runs after the count is
                // released.
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_benchsession_stage(clonedHandle, status);
                    Norravan_ffiKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The string is decoded from the buffer after the finally block, outside the
                // counted section.
                return converter.lift(value);
            }
        }
        throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * The action keeps only the raw handle and no reference to the session, so registering it does
     * not keep the session reachable for the cleaner.
     */
    public static final class UniffiCleanAction implements Runnable {

        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // A handle of 0 means the object was made with NoHandle.
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The native free is called once per handle, through clean() on the cleanable.
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_free_benchsession(handle, status);
            Norravan_ffiKt.uniffiCheckCallStatus(handler, status);
        }
    }

    /**
     * The count is held only while the future handle is obtained. Polling and completion run after
     * it is released. Throws IllegalStateException when the object is destroyed or the counter is full.
     */
    public static Object finished$suspendImpl(BenchSession session, Continuation continuation) {
        while (true) {
            long currentCount = session.callCounter.get();
            if (currentCount == 0L) break;
            if (currentCount == Long.MAX_VALUE) {
                throw new IllegalStateException(session.getClass().getSimpleName() + " call counter would overflow");
            }
            if (session.callCounter.compareAndSet(currentCount, currentCount + 1L)) {
                long futureHandle;
                try {
                    long clonedHandle = session.uniffiCloneHandle();
                    // The finished call takes no status argument; errors arrive through the async
                    // completion and are mapped by NorravanException.ErrorHandler.
                    futureHandle = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_benchsession_finished(clonedHandle);
                } finally {
                    if (session.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = session.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Poll, complete, free and lift callbacks for the Rust future.
                return Norravan_ffiKt.uniffiRustCallAsync(futureHandle, BenchSession::pollFinished, BenchSession::completeFinished, BenchSession::freeFinished, BenchSession::liftFinished, NorravanException.ErrorHandler, continuation);
            }
        }
        throw new IllegalStateException(session.getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * The poll, complete, free and lift adapters fit uniffiRustCallAsync's function types; poll
     * and free return Unit for that reason.
     */
    public static Unit pollFinished(long future, UniffiRustFutureContinuationCallback callback, long data) {
        return pollFinishedNative(future, callback, data);
    }

    public static RustBuffer.ByValue completeFinished(long future, UniffiRustCallStatus status) {
        return completeFinishedNative(future, status);
    }

    public static Unit freeFinished(long future) {
        return freeFinishedNative(future);
    }

    public static BenchReportDto liftFinished(RustBuffer.ByValue value) {
        return liftFinishedNative(value);
    }

    private static final Unit pollFinishedNative(long future, UniffiRustFutureContinuationCallback continuation, long data) {
        // The rust_buffer variants are used because finished yields its report as a RustBuffer.
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(
                future,
                continuation,
                data);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue completeFinishedNative(long future, UniffiRustCallStatus status) {
        // The status receives any error produced while completing the future.
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(
                future,
                status);
    }

    private static final Unit freeFinishedNative(long future) {
        // The future is released after completion.
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(
                future);
        return Unit.INSTANCE;
    }

    private static final BenchReportDto liftFinishedNative(RustBuffer.ByValue rustBuffer) {
        // The buffer is decoded into a BenchReportDto.
        return FfiConverterTypeBenchReportDto.INSTANCE.lift(rustBuffer);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased T does not check at runtime, so any Throwable is thrown as-is
        // without a checked-exception declaration.
        throw (T) thrown;
    }
}
