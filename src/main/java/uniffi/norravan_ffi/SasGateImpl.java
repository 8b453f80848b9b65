/*
 * Wraps a native object behind a long handle so Kotlin coroutine code can run its asynchronous
 * confirm, which takes two strings and yields a Boolean. Every call clones the handle for the
 * native side while callCounter is raised, then lowers the counter. The decrement that reaches
 * zero, from a finishing call or from destroy, triggers the cleanable that frees the handle. The
 * returned native future is driven to completion by uniffiRustCallAsync using the poll, complete,
 * free and lift helpers defined here.
 */
package uniffi.norravan_ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class SasGateImpl implements Disposable, AutoCloseable, SasGate {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * destroy's compareAndSet on this flag lets the owning count be dropped one time only.
     */
    private final AtomicBoolean wasDestroyed;
    // Starts at 1 for the owning reference; every call in progress adds one more.
    private final AtomicLong callCounter;
    private final long handle;
    /**
     * Null only for NoHandle objects; otherwise registered with the shared cleaner together with a
     * UniffiCleanAction for handle, and every release path here calls its clean().
     */
    private final UniffiCleaner.Cleanable cleanable;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * uniffiWithHandle is not read; the handle is registered with the cleaner right away.
     */
    public SasGateImpl(UniffiWithHandle uniffiWithHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    private static final byte completeFuture(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_i8(future, uniffiRustCallStatus);
    }

    private static final boolean liftBooleanValue(byte b) {
        return FfiConverterBoolean.INSTANCE.lift(b);
    }

    /**
     * Passes the future, the callback and the data value to the native i8 poll function; the Unit
     * return fits the function type uniffiRustCallAsync expects.
     */
    private static final Unit pollFuture(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_i8(future, uniffiRustFutureContinuationCallback, data);
        return Unit.INSTANCE;
    }

    private static final Unit freeFuture(long future) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_i8(future);
        return Unit.INSTANCE;
    }

    /**
     * Throws IllegalStateException without starting anything when destroyed or when the counter is
     * at Long.MAX_VALUE.
     */
    public static Object confirm$suspendImpl(SasGateImpl sasGateImpl, String first, String second, Continuation continuation) {
        long future;
        // Retries until the compareAndSet raises the count from a value that is neither 0 nor
        // Long.MAX_VALUE; a lost race with another thread just rereads it. Example: a count of 3,
        // with two calls running, becomes 4 for this call.
        while (true) {
            long count = sasGateImpl.callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                throw new IllegalStateException("" + sasGateImpl.getClass().getSimpleName() + " call counter would overflow");
            } else if (sasGateImpl.callCounter.compareAndSet(count, count + 1)) {
                try {
                    long clonedHandle = sasGateImpl.uniffiCloneHandle();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                    // first and second are lowered in that order after the clone; the native call
                    // only creates the future, and the future is not awaited here.
                    future = uniffiLib.uniffi_norravan_ffi_fn_method_sasgate_confirm(clonedHandle, ffiConverterString.lower(first), ffiConverterString.lower(second));
                } finally {
                    // The count is released as soon as the future exists, so it does not cover the
                    // time the future runs. If destroy happened meanwhile, this decrement reaches
                    // 0 and frees the native object.
                    if (sasGateImpl.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = sasGateImpl.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Unlike SasConfirmerImpl, errors from this future are checked with the null
                // handler, not NorravanException.ErrorHandler.
                return Norravan_ffiKt.uniffiRustCallAsync(future, SasGateImpl::pollFuture, SasGateImpl::completeFuture, SasGateImpl::freeFuture, SasGateImpl::liftBooleanValue, UniffiNullRustCallStatusErrorHandler.INSTANCE, continuation);
            }
        }
        throw new IllegalStateException("" + sasGateImpl.getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Gives booleanCallback a cloned handle while the count is held and returns whatever it
     * returns, cast to R; the finally step lowers the count even when cloning or the callback
     * throws.
     */
    public final <R> R callWithHandle$app(Function1 booleanCallback) {
        long clonedHandle;
        while (true) {
            long count = this.callCounter.get();
            if (count != 0) {
                if (count != Long.MAX_VALUE) {
                    if (this.callCounter.compareAndSet(count, count + 1)) {
                        try {
                            clonedHandle = uniffiCloneHandle();
                            return (R) booleanCallback.invoke(Long.valueOf(clonedHandle));
                        } finally {
                            if (this.callCounter.decrementAndGet() == 0) {
                                UniffiCleaner.Cleanable cleanable = this.cleanable;
                                if (cleanable != null) {
                                    cleanable.clean();
                                }
                            }
                        }
                    }
                } else {
                    throw new IllegalStateException("" + getClass().getSimpleName() + " call counter would overflow");
                }
            } else {
                throw new IllegalStateException("" + getClass().getSimpleName() + " object has already been destroyed");
            }
        }
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    /**
     * From Java, this suspend method yields either the Boolean or Kotlin's suspension marker.
     */
    @Override // uniffi.norravan_ffi.SasGate
    public Object confirm(String first, String second, Continuation<? super Boolean> continuation) {
        return confirm$suspendImpl(this, first, second, continuation);
    }

    /**
     * Only the first call takes off the owning count. From 1, the count drops to 0 and the native
     * object is freed now; from 3, with two calls running, it drops to 2 and the last of those
     * calls frees it.
     */
    @Override
    public void destroy() {
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return this.handle;
    }

    /**
     * Becomes true when destroy runs, which may be before the native object is freed.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    /**
     * Gets a fresh handle from the native clone function; the catch passes any throwable, checked
     * or not, on unchanged through rethrow.
     */
    public final long uniffiCloneHandle() {
        try {
            // A NoHandle object has nothing to clone, so every method that needs the handle fails
            // here.
            if (this.handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long uniffi_norravan_ffi_fn_clone_sasgate = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_clone_sasgate(this.handle, status);
            Norravan_ffiKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
            return uniffi_norravan_ffi_fn_clone_sasgate;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Creates a wrapper with no native side and no cleanable; destroy and counting still work, but
     * nothing is freed.
     */
    public SasGateImpl(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = 0;
        this.cleanable = null;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Keeps only the handle value and, when run, frees it through the native free function,
     * checking the status with the null error handler.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            long handle = this.handle;
            // 0 means there is nothing to free.
            if (handle == 0) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_free_sasgate(handle, status);
            Norravan_ffiKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
        }
    }
}
