/*
 * Wraps a native object, reached through a long handle, that offers synchronous put, get and
 * delete calls on a stored string. Each call raises callCounter, clones the handle for the native
 * function, checks the returned status with NorravanException.ErrorHandler and lowers the counter
 * in a finally block. Because these calls are synchronous, the count covers the whole native call.
 * destroy during a call therefore only drops the owning count, and the last finishing call frees
 * the handle through the registered cleanable.
 */
package uniffi.norravan_ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

public class SeedStoreImpl implements Disposable, AutoCloseable, SeedStore {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Guards destroy so the owning count leaves callCounter a single time, however many times
     * destroy or close is called.
     */
    private final AtomicBoolean wasDestroyed;
    // Starts at 1 for the owning reference; every call in progress adds one more.
    private final AtomicLong callCounter;
    private final long handle;
    /**
     * Null for NoHandle objects; otherwise registered with the shared cleaner along with a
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
     * uniffiWithHandle is not read; the handle is taken as given and its free action is registered
     * at once.
     */
    public SeedStoreImpl(UniffiWithHandle uniffiWithHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Gives booleanCallback a cloned handle while the count is held and returns its result cast to
     * R. The destroyed and overflow cases throw from inside the loop, and the count is lowered
     * even if the clone or the callback throws.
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
     * Delegates to destroy, so try-with-resources releases the owning count.
     */
    @Override
    public synchronized void close() {
        destroy();
    }

    /**
     * When destroyed or at the counter limit, this throws IllegalStateException.
     */
    @Override
    public void delete() {
        // The count is held across the native delete itself. Example: if destroy runs during the
        // call, the count goes from 2 to 1, and this finally step takes it to 0 and frees the
        // native object after delete has returned.
        long clonedHandle;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                throw new IllegalStateException("" + getClass().getSimpleName() + " call counter would overflow");
            } else if (this.callCounter.compareAndSet(count, count + 1)) {
                try {
                    clonedHandle = uniffiCloneHandle();
                    NorravanException.ErrorHandler errorHandler = NorravanException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_seedstore_delete(clonedHandle, status);
                    // If the status check throws, the exception passes out after the finally step
                    // has lowered the count.
                    Norravan_ffiKt.uniffiCheckCallStatus(errorHandler, status);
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
        throw new IllegalStateException("" + getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Acts on the first call only: it flips wasDestroyed and drops the owning count, and from 1
     * that reaches 0 and frees the native object at once.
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

    /**
     * Returns null when the stored value is absent.
     */
    @Override
    public String get() {
        // The native call returns a RustBuffer while the count is held; lifting it to a String
        // happens after the count is released and uses only that buffer, not the handle.
        long clonedHandle;
        RustBuffer.ByValue byValue;
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                throw new IllegalStateException("" + getClass().getSimpleName() + " call counter would overflow");
            } else if (this.callCounter.compareAndSet(count, count + 1)) {
                try {
                    clonedHandle = uniffiCloneHandle();
                    NorravanException.ErrorHandler errorHandler = NorravanException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    byValue = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_seedstore_get(clonedHandle, status);
                    // If the status check throws, byValue is never lifted.
                    Norravan_ffiKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (String) ffiConverterOptionalString.lift(byValue);
            }
        }
        throw new IllegalStateException("" + getClass().getSimpleName() + " object has already been destroyed");
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return this.handle;
    }

    /**
     * True once destroy has run, though calls in progress may still be using the native object.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    /**
     * seedHex is lowered after the handle is cloned, while the count is held.
     */
    @Override
    public void put(String seedHex) {
        // Example: with no other activity, the count goes from 1 to 2 for the call and back to 1
        // afterwards; a throw from lowering seedHex, from the native call or from the status check
        // still brings it back.
        long clonedHandle;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                break;
            } else if (count == Long.MAX_VALUE) {
                throw new IllegalStateException("" + getClass().getSimpleName() + " call counter would overflow");
            } else if (this.callCounter.compareAndSet(count, count + 1)) {
                try {
                    clonedHandle = uniffiCloneHandle();
                    NorravanException.ErrorHandler errorHandler = NorravanException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_seedstore_put(clonedHandle, FfiConverterString.INSTANCE.lower(seedHex), status);
                    Norravan_ffiKt.uniffiCheckCallStatus(errorHandler, status);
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
        throw new IllegalStateException("" + getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Gets a new handle from the native clone function, checks the status with the null error
     * handler, and passes any throwable on unchanged through rethrow.
     */
    public final long uniffiCloneHandle() {
        try {
            // A NoHandle object fails here, so delete, get and put each throw InternalException
            // for it.
            if (this.handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long uniffi_norravan_ffi_fn_clone_seedstore = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_clone_seedstore(this.handle, status);
            Norravan_ffiKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
            return uniffi_norravan_ffi_fn_clone_seedstore;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Wrapper with no native object: no cleanable is registered, destroy and counting still work,
     * and nothing is ever freed.
     */
    public SeedStoreImpl(NoHandle noHandle) {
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
     * Carries only the handle value and, when run, frees it through the native free function.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            long handle = this.handle;
            // 0 means there is no native object to free.
            if (handle == 0) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_free_seedstore(handle, status);
            Norravan_ffiKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
        }
    }
}
