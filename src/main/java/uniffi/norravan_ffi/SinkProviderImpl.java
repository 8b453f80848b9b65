/*
 * Gives the engine access to a Rust-side sink provider held by handle, forwarding requests to
 * open, reopen, finalize and discard outputs identified by a list of strings. Every request runs
 * through callWithHandle, which holds an extra count in callCounter for its duration. The wrapper
 * itself holds the initial count of 1 until destroy or close releases it. When the count reaches
 * zero, the cleanable runs UniffiCleanAction, which calls the native free for the handle.
 */
package uniffi.norravan_ffi;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A SinkProvider implemented on the Rust side (an even handle lifted by FfiConverterTypeSinkProvider). One
 * reference is held for the wrapper and one per call in progress; the Rust object is freed when the
 * count reaches 0.
 */
public class SinkProviderImpl implements Disposable, AutoCloseable, SinkProvider {
    public static final int $stable = 8;
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Counts the wrapper's reference plus one per request in flight; it moves down to 0 only once,
     * since callWithHandle refuses to increment from 0.
     */
    private final AtomicLong callCounter = new AtomicLong(1L);
    private final long handle;
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Used for wrappers without a Rust object; every request then fails in uniffiCloneHandle, and
     * destroy has no cleanable to run.
     */
    public SinkProviderImpl(NoHandle noHandle) {
        this.handle = 0L;
        this.cleanable = null;
    }

    public SinkProviderImpl(UniffiWithHandle withHandle, long handle) {
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // A zero handle has no Rust object behind it.
            if (this.handle == 0L) {
                return;
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_free_sinkprovider(this.handle, status);
            Norravan_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        }
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public void destroy() {
        // Only the first destroy decrements, because wasDestroyed flips once; a second close is a
        // no-op instead of stealing a count from a request in progress.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
            this.cleanable.clean();
        }
    }

    // Runs block while holding a call reference.
    private <R> R callWithHandle(Callable<R> block) {
        long count;
        do {
            count = this.callCounter.get();
            if (count == 0L) {
                throw new IllegalStateException(getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName().concat(" call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(count, count + 1));
        try {
            return block.call();
        } catch (Exception e) {
            throw rethrow(e);
        } finally {
            // If destroy ran while this request was active, this decrement is the one that reaches
            // 0, so the free happens here after the request finishes rather than during it.
            if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                this.cleanable.clean();
            }
        }
    }

    @Override
    public long openOutput(List<String> rel, long size) {
        return callWithHandle(() -> {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The rel list is lowered as a string sequence and size is passed as-is; the long
            // result is returned without lifting.
            long result = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_sinkprovider_open_output(uniffiCloneHandle(), FfiConverterSequenceString.INSTANCE.lower(rel), size, status);
            Norravan_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
            return result;
        });
    }
    @Override
    public long reopen(List<String> rel) {
        return callWithHandle(() -> {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long result = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_sinkprovider_reopen(uniffiCloneHandle(), FfiConverterSequenceString.INSTANCE.lower(rel), status);
            Norravan_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
            return result;
        });
    }
    /**
     * This overload takes a List and does not override Object.finalize(), so the JVM never calls
     * it during garbage collection.
     */
    @Override
    public void finalize(List<String> rel) {
        callWithHandle(() -> {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_sinkprovider_finalize(uniffiCloneHandle(), FfiConverterSequenceString.INSTANCE.lower(rel), status);
            Norravan_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
            return null;
        });
    }
    @Override
    public void discard(List<String> rel) {
        callWithHandle(() -> {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_sinkprovider_discard(uniffiCloneHandle(), FfiConverterSequenceString.INSTANCE.lower(rel), status);
            Norravan_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
            return null;
        });
    }

    /**
     * Asks Rust for a new handle to the same object on every request, so this.handle itself is
     * never passed into a method call; a zero handle is rejected first with InternalException
     * thrown unchecked.
     */
    public final long uniffiCloneHandle() {
        if (this.handle == 0L) {
            throw rethrow(new InternalException("uniffiCloneHandle() called on NoHandle object"));
        }
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long cloned = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_clone_sinkprovider(this.handle, status);
        Norravan_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        return cloned;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
