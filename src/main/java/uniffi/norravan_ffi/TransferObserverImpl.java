/*
 * Wraps a native transfer-observer handle so Java code can invoke its four callbacks through
 * UniffiLib and free the handle when nothing needs it. A call counter and a destroyed flag are
 * shared by every method. Each call raises the counter with compare-and-set before touching the
 * handle and lowers it in a finally block, while destroy lowers it once to give up the starting
 * count of 1. Whichever step brings the counter to 0 runs the cleanable, which runs
 * UniffiCleanAction to free the handle. Native calls always receive a fresh clone from
 * uniffiCloneHandle, never the stored handle.
 */
package uniffi.norravan_ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class TransferObserverImpl implements Disposable, AutoCloseable,TransferObserver {
    
    /**
     * Frees the handle it was built with. It keeps only the long value and holds no reference to
     * the wrapper.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;
        public UniffiCleanAction(long handle) { this.handle = handle; }
        @Override
        public void run() {
            // A handle of 0, as the NoHandle constructor stores, means there is no native object
            // to free.
            if (handle == 0L) { return; }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_free_transferobserver(handle, status);
            // The free call's status is checked with the null-status handler, the same handler
            // uniffiCloneHandle uses.
            Norravan_ffiKt.uniffiCheckCallStatus(handler, status);
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    /**
     * Null for NoHandle instances; otherwise the registration whose clean() runs UniffiCleanAction
     * for this handle.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Flipped once by destroy, so a second destroy or close cannot lower the counter a second
     * time.
     */
    private final AtomicBoolean wasDestroyed;

    /**
     * Starts at 1 for the object's own reference, plus one for each call in progress; reaching 0
     * triggers cleanup, and from then on every call throws.
     */
    private final AtomicLong callCounter;

    /**
     * Methods pass clones of this value to native methods; the value itself goes only to the clone
     * call and to UniffiCleanAction.
     */
    private final long handle;
    
    /**
     * Synchronized delegation to destroy, so try-with-resources releases the object's own count.
     */
    @Override
    public synchronized void close() { this.destroy(); }

    
    @Override
    public void destroy() {
        // Only the first destroy gets past compareAndSet; e.g. with counter 1 and no calls running
        // it drops to 0 and cleans now, but with counter 3 (two calls running) it drops to 2 and
        // the last call's finally does the cleanup.
        var refCount = this.wasDestroyed.compareAndSet(false, true);
        if (refCount) {
            if (callCounter.decrementAndGet() == 0L) {
                var c = this.cleanable;
                // The cleanable is null for NoHandle objects, so nothing is freed for them.
                if (c != null) { c.clean(); }
                
            }
        }
    }

    public final UniffiCleaner.Cleanable getCleanable() { return this.cleanable; }

    public final long getHandle() { return this.handle; }

    /**
     * True as soon as destroy has run, even while running calls still hold counts and the handle
     * is not yet freed.
     */
    public final boolean getUniffiIsDestroyed() { return this.wasDestroyed.get(); }

    /**
     * Runs block with a cloned handle while holding a count. It throws IllegalStateException if
     * the object is destroyed or the counter is full.
     */
    @SuppressWarnings("unchecked")
    public final <R> R callWithHandle$app(Function1 block) {

        while (true) {
            var initialCounter = this.callCounter.get();
            // A zero counter means the object was destroyed and fully released; breaking out
            // reaches the throw below.
            if (initialCounter == 0L) { break; }
            // Refuses to increment past Long.MAX_VALUE, so the counter cannot wrap to a negative
            // value.
            if (initialCounter == Long.MAX_VALUE) {
                throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
            }
            // If another thread changed the counter between get and compareAndSet, the loop
            // rereads it and retries rather than storing a stale increment.
            if (this.callCounter.compareAndSet(initialCounter, initialCounter + 1)) {
                try {
                    // block receives a cloned handle, not the stored one; the unchecked cast
                    // relies on the caller's choice of R.
                    return (R) block.invoke(this.uniffiCloneHandle());
                } finally {
                    // Releasing in finally keeps the count right even when block or the clone
                    // throws; if destroy ran meanwhile, this is the decrement that reaches 0 and
                    // frees the handle.
                    var counter = this.callCounter.decrementAndGet();
                    if (counter == 0L) {
                        var c = this.cleanable;
                        if (c != null) { c.clean(); }

                    }
                }
            }
        }
        throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
    }

    
    /**
     * Builds a placeholder with no native object: handle 0 and no cleanable, so destroy frees
     * nothing and any callback fails in uniffiCloneHandle with InternalException, after its
     * finally has restored the count.
     */
    public TransferObserverImpl(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Takes over handle and registers this wrapper with the library cleaner, keeping the returned
     * cleanable so the counter logic can run UniffiCleanAction.
     */
    public TransferObserverImpl(UniffiWithHandle uniffiWithHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    
    /**
     * Same counting pattern as callWithHandle$app; if the object is already destroyed, it throws
     * IllegalStateException.
     */
    @Override
    public void onProgress(ProgressDto info) {
        while (true) {
            var initialCounter = this.callCounter.get();
            if (initialCounter == 0L) { break; }
            if (initialCounter == Long.MAX_VALUE) {
                throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
            }
            if (this.callCounter.compareAndSet(initialCounter, initialCounter + 1)) {
                try {
                    long thisPtr = this.uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Passes a fresh clone rather than this.handle. A failing status is raised
                    // through NorravanException.ErrorHandler, and the finally block still releases
                    // the count.
                    UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_transferobserver_on_progress(thisPtr, FfiConverterTypeProgressDto.INSTANCE.lower(info), status);
                    Norravan_ffiKt.uniffiCheckCallStatus(NorravanException.ErrorHandler, status);
                } finally {
                    var counter = this.callCounter.decrementAndGet();
                    if (counter == 0L) {
                        var c = this.cleanable;
                        if (c != null) { c.clean(); }

                    }
                }
                // Returns after one successful increment; without it the while loop would run the
                // native call again.
                return;
            }
        }
        throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Same counting pattern as onProgress; the entry list is lowered by
     * FfiConverterSequenceTypeFileEntryDto before the native call.
     */
    @Override
    public void onCatalog(List<FileEntryDto> entries) {
        while (true) {
            var initialCounter = this.callCounter.get();
            if (initialCounter == 0L) { break; }
            if (initialCounter == Long.MAX_VALUE) {
                throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
            }
            if (this.callCounter.compareAndSet(initialCounter, initialCounter + 1)) {
                try {
                    long thisPtr = this.uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_transferobserver_on_catalog(thisPtr, FfiConverterSequenceTypeFileEntryDto.INSTANCE.lower(entries), status);
                    Norravan_ffiKt.uniffiCheckCallStatus(NorravanException.ErrorHandler, status);
                } finally {
                    var counter = this.callCounter.decrementAndGet();
                    if (counter == 0L) {
                        var c = this.cleanable;
                        if (c != null) { c.clean(); }

                    }
                }
                return;
            }
        }
        throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Same counting pattern as onProgress; the name is lowered with FfiConverterString.
     */
    @Override
    public void onFileDone(String name) {
        while (true) {
            var initialCounter = this.callCounter.get();
            if (initialCounter == 0L) { break; }
            if (initialCounter == Long.MAX_VALUE) {
                throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
            }
            if (this.callCounter.compareAndSet(initialCounter, initialCounter + 1)) {
                try {
                    long thisPtr = this.uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_transferobserver_on_file_done(thisPtr, FfiConverterString.INSTANCE.lower(name), status);
                    Norravan_ffiKt.uniffiCheckCallStatus(NorravanException.ErrorHandler, status);
                } finally {
                    var counter = this.callCounter.decrementAndGet();
                    if (counter == 0L) {
                        var c = this.cleanable;
                        if (c != null) { c.clean(); }

                    }
                }
                return;
            }
        }
        throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
    }

    @Override
    public void onStatus(StatusDto status) {
        while (true) {
            var initialCounter = this.callCounter.get();
            if (initialCounter == 0L) { break; }
            if (initialCounter == Long.MAX_VALUE) {
                throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
            }
            if (this.callCounter.compareAndSet(initialCounter, initialCounter + 1)) {
                try {
                    long thisPtr = this.uniffiCloneHandle();
                    // Named status_ because the parameter already uses the name status.
                    UniffiRustCallStatus status_ = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_transferobserver_on_status(thisPtr, FfiConverterTypeStatusDto.INSTANCE.lower(status), status_);
                    Norravan_ffiKt.uniffiCheckCallStatus(NorravanException.ErrorHandler, status_);
                } finally {
                    var counter = this.callCounter.decrementAndGet();
                    if (counter == 0L) {
                        var c = this.cleanable;
                        if (c != null) { c.clean(); }

                    }
                }
                return;
            }
        }
        throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
    }

    
    /**
     * Asks the native side for a new handle to the same object on every call; a 0 handle throws
     * InternalException before any native call is made.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long cloned = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_clone_transferobserver(this.handle, status);
            Norravan_ffiKt.uniffiCheckCallStatus(handler, status);
            return cloned;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves unchanged through rethrow, so this
            // method needs no throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it, as the Kotlin callers expect.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
