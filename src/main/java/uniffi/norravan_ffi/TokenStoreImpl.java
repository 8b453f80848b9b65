/*
 * Wraps a native token store reached through a long handle and exposes synchronous get, put and
 * delete on string keys. Each call takes a reference on callCounter and clones the handle through
 * the native side. It makes the native call, checks the status with NorravanException.ErrorHandler
 * and releases the reference in a finally block. callCounter starts at 1 for the object's own
 * reference, which destroy or close drops. The release that brings the count to zero runs the
 * cleanable, whose UniffiCleanAction frees the native object. There is no no-argument constructor,
 * so instances come from an existing handle or from NoHandle.
 */
package uniffi.norravan_ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

public class TokenStoreImpl implements Disposable, AutoCloseable, TokenStore {

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Guards destroy so only the first call drops the object's own reference.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * 1 for the object plus one per call in progress, and 0 means freed. Example: idle 1, get
     * running 2, destroy during that get 1, get finishes 0 and the object is freed.
     */
    private final AtomicLong callCounter = new AtomicLong(1L);
    private final long handle;
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * No native object: handle 0 and a null cleanable, so every call fails in uniffiCloneHandle
     * and destroy frees nothing.
     */
    public TokenStoreImpl(NoHandle noHandle) {
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Takes ownership of the handle and registers a clean action that frees it when the cleanable
     * runs.
     */
    public TokenStoreImpl(UniffiWithHandle uniffiWithHandle, long handle) {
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
            // Handle 0 names no native object, so there is nothing to free.
            if (this.handle == 0) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_free_tokenstore(this.handle, uniffiRustCallStatus);
            Norravan_ffiKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, uniffiRustCallStatus);
        }
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public String get(String key) {
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            // A zero count means already freed, so the loop exits to the destroyed exception.
            if (count == 0) {
                break;
            }
            // Refuses a call at Long.MAX_VALUE because the increment would overflow.
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName().concat(" call counter would overflow"));
            }
            // On a lost compareAndSet race the loop rereads the count and retries.
            if (this.callCounter.compareAndSet(count, count + 1)) {
                RustBuffer.ByValue byValue;
                try {
                    long ptr = uniffiCloneHandle();
                    NorravanException.ErrorHandler errorHandler = NorravanException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The key is lowered to a Rust buffer for the call, and the result comes back
                    // as a buffer holding an optional string.
                    byValue = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tokenstore_get(ptr, FfiConverterString.INSTANCE.lower(key), status);
                    // Errors from the Rust get are mapped through NorravanException.ErrorHandler
                    // before the buffer is used.
                    Norravan_ffiKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    // Runs even when the status check throws, so a failed get still releases its
                    // reference.
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifting uses only the returned buffer and happens after the reference is
                // released; the optional converter means the result may be null.
                return (String) ffiConverterOptionalString.lift(byValue);
            }
        }
        throw new IllegalStateException(getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    @Override
    public void put(String key, String value) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (this.callCounter.compareAndSet(count, count + 1)) {
                try {
                    long ptr = uniffiCloneHandle();
                    NorravanException.ErrorHandler errorHandler = NorravanException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                    // Both key and value are lowered before the native put.
                    lib.uniffi_norravan_ffi_fn_method_tokenstore_put(ptr, ffiConverterString.lower(key), ffiConverterString.lower(value), status);
                    // Status errors are mapped by NorravanException.ErrorHandler and propagate
                    // from here, after the finally releases the reference.
                    Norravan_ffiKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Reached only after the finally has released the reference.
                return;
            }
        }
        throw new IllegalStateException(getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    @Override
    public void delete(String key) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (this.callCounter.compareAndSet(count, count + 1)) {
                try {
                    long ptr = uniffiCloneHandle();
                    NorravanException.ErrorHandler errorHandler = NorravanException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tokenstore_delete(ptr, FfiConverterString.INSTANCE.lower(key), status);
                    Norravan_ffiKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        throw new IllegalStateException(getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    // Holds a call reference while the block runs; the last release frees the Rust object.
    public final <R> R callWithHandle$app(Function1 block) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (this.callCounter.compareAndSet(count, count + 1)) {
                try {
                    // The block receives a cloned handle rather than this.handle.
                    return (R) block.invoke(uniffiCloneHandle());
                } finally {
                    // Releasing in finally means a throwing block or clone still drops its
                    // reference.
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        throw new IllegalStateException(getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    @Override
    public void destroy() {
        // Only the call that flips wasDestroyed decrements, so a repeated destroy or close has no
        // further effect. With calls in flight, the last one to finish frees the object.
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

    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    /**
     * Gets a per-call handle from the native clone function; each method passes it to its native
     * call instead of this.handle.
     */
    public final long uniffiCloneHandle() {
        try {
            // NoHandle objects have handle 0 and cannot be cloned.
            if (this.handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            long uniffi_norravan_ffi_fn_clone_tokenstore = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_clone_tokenstore(this.handle, uniffiRustCallStatus);
            Norravan_ffiKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, uniffiRustCallStatus);
            return uniffi_norravan_ffi_fn_clone_tokenstore;
        } catch (Throwable th) {
            // Rethrows any throwable unchanged, including the InternalException above.
            throw sneakyThrow(th);
        }
    }

    // Rethrows unchanged; the status check may raise checked exceptions that are not declared here.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
