/*
 * Wraps a native object, reached through a long handle, so Kotlin coroutine code can run its
 * asynchronous confirm and later release it. Each call raises callCounter, gives the native
 * function a clone of the handle and lowers the counter again. Whichever decrement reaches zero,
 * from a finishing call or from destroy giving up the owning count, calls the registered
 * cleanable, whose action frees the handle. confirm's native future is driven by
 * uniffiRustCallAsync through the poll, complete and free helpers here, and its result is lifted
 * to a Boolean.
 */
package uniffi.norravan_ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class SasConfirmerImpl implements Disposable, AutoCloseable, SasConfirmer {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Flipped once by destroy; the compareAndSet there makes sure the owning count leaves
     * callCounter only one time, however often destroy or close is called.
     */
    private final AtomicBoolean wasDestroyed;
    // Starts at 1 for the owning reference; every call in progress adds one more.
    private final AtomicLong callCounter;
    private final long handle;
    /**
     * Null only for NoHandle objects; otherwise registered with the shared cleaner together with a
     * UniffiCleanAction for the same handle, and every release path here calls its clean().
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
     * uniffiWithHandle is not read; the given handle is registered for freeing straight away.
     */
    public SasConfirmerImpl(UniffiWithHandle uniffiWithHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Hands the future, the continuation callback and its data value to the native i8 poll
     * function; returns Unit only to fit the function type uniffiRustCallAsync takes.
     */
    private static final Unit pollFuture(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_i8(future, uniffiRustFutureContinuationCallback, data);
        return Unit.INSTANCE;
    }

    /**
     * Reads the finished future's byte result; any native error is written into the given status.
     */
    private static final byte completeFuture(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_i8(future, uniffiRustCallStatus);
    }

    private static final Unit freeFuture(long future) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_i8(future);
        return Unit.INSTANCE;
    }

    private static final boolean liftBooleanValue(byte b) {
        return FfiConverterBoolean.INSTANCE.lift(b);
    }

    /**
     * Body of confirm with the receiver passed explicitly. The loop retries the compareAndSet
     * until it raises the counter from a value that is neither 0, which breaks out to the
     * destroyed error, nor Long.MAX_VALUE. Example: with no other call running, the count goes
     * from 1 to 2, the future is created, and the finally step brings it back to 1.
     */
    public static Object confirm$suspendImpl(SasConfirmerImpl sasConfirmerImpl, SasInfoDto sasInfoDto, Continuation continuation) {
        long future;
        while (true) {
            long count = sasConfirmerImpl.callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                throw new IllegalStateException("" + sasConfirmerImpl.getClass().getSimpleName() + " call counter would overflow");
            } else if (sasConfirmerImpl.callCounter.compareAndSet(count, count + 1)) {
                try {
                    long clonedHandle = sasConfirmerImpl.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_sasconfirmer_confirm(clonedHandle, FfiConverterTypeSasInfoDto.INSTANCE.lower(sasInfoDto));
                } finally {
                    // The count is held only while the handle is cloned and the future is created,
                    // not while the future runs. If destroy ran inside that window, this decrement
                    // is the last one and the native object is freed here.
                    if (sasConfirmerImpl.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = sasConfirmerImpl.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Failures reported by the future are checked with NorravanException.ErrorHandler.
                return Norravan_ffiKt.uniffiRustCallAsync(future, SasConfirmerImpl::pollFuture, SasConfirmerImpl::completeFuture, SasConfirmerImpl::freeFuture, SasConfirmerImpl::liftBooleanValue, NorravanException.ErrorHandler, continuation);
            }
        }
        throw new IllegalStateException("" + sasConfirmerImpl.getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Runs booleanCallback with a cloned handle while the count is held and returns its result
     * cast to R. The destroyed and overflow checks throw straight from the loop, and the finally
     * step lowers the count even when the clone or the callback throws.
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

    /**
     * Allows try-with-resources; repeated calls do nothing more, because destroy acts only once.
     */
    @Override
    public synchronized void close() {
        destroy();
    }

    /**
     * Seen from Java, this suspend function returns either the Boolean or Kotlin's suspension
     * marker.
     */
    @Override // uniffi.norravan_ffi.SasConfirmer
    public Object confirm(SasInfoDto sasInfoDto, Continuation<? super Boolean> continuation) {
        return confirm$suspendImpl(this, sasInfoDto, continuation);
    }

    /**
     * The first call drops the owning count. Example: with one call in progress the count is 2, so
     * destroy lowers it to 1, and that call's finally step takes it to 0 and frees the native
     * object; with no call in progress, destroy frees it itself.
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
     * True as soon as destroy has run, even while calls in progress still hold a count.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    /**
     * Gets a new handle from the native clone function for handle; the status is checked with the
     * null error handler.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long uniffi_norravan_ffi_fn_clone_sasconfirmer = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_clone_sasconfirmer(this.handle, status);
            Norravan_ffiKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
            return uniffi_norravan_ffi_fn_clone_sasconfirmer;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * No native object: handle is 0 and there is no cleanable, so counting and destroy still work,
     * but nothing is freed and every method that clones the handle throws InternalException.
     */
    public SasConfirmerImpl(NoHandle noHandle) {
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
     * Holds only the handle value and, when run, frees it through the native free function.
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
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_free_sasconfirmer(handle, status);
            Norravan_ffiKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
        }
    }
}
