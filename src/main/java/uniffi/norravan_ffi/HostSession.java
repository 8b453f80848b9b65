/*
 * Wraps a native session handle so Java and Kotlin code can add, list and remove shared files,
 * read a delivery count, stop the session and await its completion. Each instance method reserves
 * a slot in callCounter and passes a fresh clone of the handle to the matching UniffiLib function.
 * It then checks the returned status, releases the slot and converts the result. The counter
 * starts at one for the object's own reference. destroy drops that reference, and whichever path
 * brings the count to zero runs the cleanable registered with a UniffiCleanAction for the handle.
 * Instances come from the Companion's start and startTagOffer factories.
 */
package uniffi.norravan_ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Host side of a share session, backed by a Rust object handle.
 *
 * Every call takes a slot in the call counter; the Rust object is freed once the session is
 * destroyed and the last running call has finished.
 */
public class HostSession implements Disposable, AutoCloseable, HostSessionInterface
{
    /**
     * Shared Companion singleton; the null argument selects the constructor that takes a
     * DefaultConstructorMarker.
     */
    public static final HostSession.Companion Companion = new HostSession.Companion(null);
    public static final int $stable;

    static {
        $stable = 8;
    }

    /**
     * Lets a try-with-resources block release the session; repeated closes are harmless because
     * destroy acts only on its first call.
     */
    @Override
    public synchronized void close() {
        this.destroy();
    }
    
    /**
     * Registered by the handle constructor with a UniffiCleanAction for the same handle. It is
     * null for NoHandle objects, so every clean site checks it first.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Set once by destroy; the compareAndSet there makes destroy act only once even when close and
     * destroy run on different threads.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Starts at 1 for the reference owned by the object itself, and each running call adds one.
     * Zero means destroyed with no call running, and calls then refuse to start. Example: an idle
     * object holds 1, a call lifts it to 2, destroy during the call drops it to 1, and the call's
     * finally drops it to 0 and cleans.
     */
    private final AtomicLong callCounter = new AtomicLong(1);
    
    /**
     * Stores the handle and registers a clean action that frees that same handle.
     */
    public HostSession(UniffiWithHandle withHandle, long handle) {
        
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new HostSession.UniffiCleanAction(handle));
    }
    
    /**
     * Returns the stored handle; method calls pass clones from uniffiCloneHandle to native code
     * instead.
     */
    public final long getHandle() {
        return this.handle;
    }
    
    private final long handle;
    
    public final UniffiCleaner.Cleanable getCleanable() {
        return cleanable;
    }

    /**
     * Reports only whether destroy has run; the native object stays until the last running call
     * releases its slot.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }
    
    /**
     * Creates an object without a Rust handle. Any attempt to actually use an object constructed
     * this way fails in uniffiCloneHandle().
     */
    public HostSession(NoHandle noHandle) {
        
        // Zero handle and no cleanable: destroy still drops the counter to zero, but there is
        // nothing to clean.
        this.handle = 0L;
        this.cleanable = null;
    }
    
    /**
     * Holds only the handle value, not a reference to the session, and frees the native object for
     * that handle when run.
     */
    public static final class UniffiCleanAction implements Runnable {

        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // A zero handle has no native object behind it.
            if (handle == 0L) {
                return;
            }

            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler$app = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus _status = new UniffiRustCallStatus();

            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_free_hostsession(handle, _status);
            // The status is checked with UniffiNullRustCallStatusErrorHandler, not the
            // NorravanException handler used by the factories.
            Norravan_ffiKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler$app, _status);
        }
    }

    @Override
    public void destroy() {
        // Only the first caller passes, so the construction reference in callCounter is dropped
        // exactly once.
        if (!this.wasDestroyed.compareAndSet(false, true)) {
            return;
        }

        // Drop the reference held since construction; clean now if no call is running.
        if (this.callCounter.decrementAndGet() == 0L) {
            // NoHandle objects have no cleanable.
            if (this.cleanable != null) {
                this.cleanable.clean();
            }
        }
    }

    /**
     * Runs block with a cloned handle while holding a call slot. It throws IllegalStateException
     * if the session is already gone.
     */
    public final <R> R callWithHandle$app(Function1 block) {
        long counter;
        
        // Compare-and-set loop reserves a slot: if another thread changed the counter between get
        // and set, it rereads and retries, so no increment is lost.
        do {
            counter = this.callCounter.get();
            
            // Zero means the object was destroyed and every call has finished, so the native
            // object may already be cleaned.
            if (counter == 0L) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            
            // Refusing at Long.MAX_VALUE keeps counter + 1 from wrapping to a negative value.
            if (counter == Long.MAX_VALUE) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(counter, counter + 1));
                
        try {
            // The block receives a fresh clone, not this.handle; if cloning or the block throws,
            // finally still releases the slot.
            return (R)block.invoke(uniffiCloneHandle());
        } finally {
            // If destroy ran meanwhile and this was the last call, the count reaches zero here and
            // this thread runs the cleanup.
            if (this.callCounter.decrementAndGet() == 0L) {
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
    }

    @Override
    public List<String> addFiles(List<String> paths) {
        FfiConverterSequenceString converter = FfiConverterSequenceString.INSTANCE;

        long counter;

        // Same slot reservation as callWithHandle, repeated inline in each method.
        do {
            counter = this.callCounter.get();

            if (counter == 0L) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }

            if (counter == Long.MAX_VALUE) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(counter, counter + 1));

        RustBuffer.ByValue value;
        try {
            long clonedHandle = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // paths are lowered to a buffer for the native call, and the returned buffer is lifted
            // to the resulting string list.
            value = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_hostsession_add_files(clonedHandle,
                    FfiConverterSequenceString.INSTANCE.lower(paths), status);
            // On an error status this throws, so the lift below never runs.
            Norravan_ffiKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
        // Lifting after finally means the slot is not held while the buffer is converted, since
        // conversion needs no handle.
        return converter.lift(value);
    }
                                
    @Override
    public long deliveries() {
        FfiConverterULong converter = FfiConverterULong.INSTANCE;

        long counter;

        do {
            counter = this.callCounter.get();

            if (counter == 0L) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }

            if (counter == Long.MAX_VALUE) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(counter, counter + 1));

        long deliveries;
        try {
            long clonedHandle = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The native count comes back as a raw long and goes through FfiConverterULong before
            // it is returned.
            deliveries = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_hostsession_deliveries(clonedHandle, status);
            Norravan_ffiKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
        return converter.lift_I7RO_PI(deliveries);
    }
                                
    @Override
    public List<HostFileDto> list() {
        FfiConverterSequenceTypeHostFileDto converter = FfiConverterSequenceTypeHostFileDto.INSTANCE;

        long counter;

        do {
            counter = this.callCounter.get();

            if (counter == 0L) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }

            if (counter == Long.MAX_VALUE) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(counter, counter + 1));

        RustBuffer.ByValue value;
        try {
            long clonedHandle = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The returned buffer holds a sequence of HostFileDto records.
            value = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_hostsession_list(clonedHandle, status);
            Norravan_ffiKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
        // The cast relies on the sequence converter producing HostFileDto elements.
        return (List<HostFileDto>) converter.lift(value);
    }
                                
    @Override
    public boolean remove(long fileId) {
        FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;

        long counter;

        do {
            counter = this.callCounter.get();

            if (counter == 0L) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }

            if (counter == Long.MAX_VALUE) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(counter, counter + 1));

        byte removed;
        try {
            long clonedHandle = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // fileId goes through the unsigned converter; the native side answers with a byte that
            // FfiConverterBoolean turns into the returned flag.
            removed = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_hostsession_remove(clonedHandle,
                    FfiConverterULong.INSTANCE.lower_VKZWuLQ(fileId), status);
            Norravan_ffiKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
        return converter.lift(removed);
    }
                                
    @Override
    public void stop() {
        long counter;

        do {
            counter = this.callCounter.get();

            if (counter == 0L) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }

            if (counter == Long.MAX_VALUE) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(counter, counter + 1));

        try {
            long clonedHandle = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // No value comes back; only the status is checked.
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_hostsession_stop(clonedHandle, status);
            Norravan_ffiKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                if (this.cleanable != null) {
                    this.cleanable.clean();
                }
            }
        }
    }
    
    /**
     * Every method call gets its own clone from here, so this.handle itself reaches native code
     * only through the clone and free functions.
     */
    public final long uniffiCloneHandle() {
        try {
            // A NoHandle object reaches this error on its first method call.
            if (handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long cloned = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_clone_hostsession(this.handle, status);
            Norravan_ffiKt.uniffiCheckCallStatus(handler, status);
            return cloned;
        } catch (Throwable undeclared$) {
            // Any throwable, including checked ones from the status check, propagates unchanged
            // and unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception propagates and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }

    @Override
    public Object finished(Continuation<? super Unit> continuation) {
        // Delegates to the static implementation, which Continuation-based callers drive as a
        // suspending call.
        return finished$suspendImpl(this, continuation);
    }

    public static Object finished$suspendImpl(HostSession session, Continuation continuation) {
        long counter;

        do {
            counter = session.callCounter.get();

            if (counter == 0L) {
                throw new IllegalStateException(session.getClass().getSimpleName().concat(" object has already been destroyed"));
            }

            if (counter == Long.MAX_VALUE) {
                throw new IllegalStateException(session.getClass().getSimpleName().concat(" call counter would overflow"));
            }
        } while (!session.callCounter.compareAndSet(counter, counter + 1));

        long future;
        try {
            // Only creating the future runs under the call slot; this call takes no status, so
            // errors surface later through the async driver.
            long clonedHandle = session.uniffiCloneHandle();
            future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_hostsession_finished(clonedHandle);
        } finally {
            if (session.callCounter.decrementAndGet() == 0L) {
                if (session.cleanable != null) {
                    session.cleanable.clean();
                }
            }
        }
        // Drives the Rust future through its poll, complete, free and lift functions. Errors are
        // mapped by NorravanException.ErrorHandler.
        Object result = Norravan_ffiKt.uniffiRustCallAsync(future, HostSession::finishedPoll, HostSession::finishedComplete, HostSession::finishedFree, HostSession::finishedLift, NorravanException.ErrorHandler, continuation);
        // COROUTINE_SUSPENDED tells the caller's coroutine machinery to wait; any other result
        // means the future finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * These four static wrappers are passed as method references to uniffiRustCallAsync, and each
     * forwards to a private body.
     */
    public static Unit finishedPoll(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        return finished$lambda$1(future, callback, callbackData);
    }

    public static Unit finishedComplete(long future, UniffiRustCallStatus status) {
        return finished$lambda$2(future, status);
    }

    public static Unit finishedFree(long future) {
        return finished$lambda$3(future);
    }

    public static Unit finishedLift(Unit unit) {
        return finished$lambda$4(unit);
    }

    private static final Unit finished$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        // Forwards the callback and callbackData unchanged to the void poll function.
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    private static final Unit finished$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static final Unit finished$lambda$3(long future) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    /**
     * The void future carries no value, so the lift discards its input and yields Unit.
     */
    private static final Unit finished$lambda$4(Unit unit) {
        return Unit.INSTANCE;
    }

    // Kotlin callers reach the companion's constructors as HostSession.start(...).
    public static HostSession start(List<String> paths, String code, ConnectOptionsDto opts, TransferObserver observer) {
        // Forwards to the Companion singleton, so both routes create sessions the same way; the
        // argument named code becomes sessionId.
        return Companion.start(paths, code, opts, observer);
    }

    /**
     * Holds the constructors of the object class.
     */
    public static final class Companion {
        /**
         * The marker only distinguishes this constructor's signature; the static Companion field
         * passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * Creates a Rust session and wraps its handle. Failures are reported through
         * NorravanException.ErrorHandler before any object is built.
         */
        public final HostSession start(List<String> paths, String sessionId, ConnectOptionsDto connectOpts, TransferObserver observer) {
            // Each argument is lowered in declaration order, then all are passed with the status
            // in one native constructor call.
            FfiConverterTypeHostSession converter = FfiConverterTypeHostSession.INSTANCE;
            NorravanException.ErrorHandler handler = NorravanException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long created = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_constructor_hostsession_start(
                FfiConverterSequenceString.INSTANCE.lower(paths),
                FfiConverterString.INSTANCE.lower(sessionId),
                FfiConverterTypeConnectOptionsDto.INSTANCE.lower(connectOpts),
                FfiConverterTypeTransferObserver.INSTANCE.lower(observer), status);
            // A failed call throws here, before lift, so no HostSession is built for it.
            Norravan_ffiKt.uniffiCheckCallStatus(handler, status);
            // The returned handle is turned into the HostSession through
            // FfiConverterTypeHostSession.
            return converter.lift(created);
        }

        /**
         * Works like start, with filename lowered between paths and sessionId; both strings use
         * the same converter instance.
         */
        public final HostSession startTagOffer(List<String> paths, String filename, String sessionId, ConnectOptionsDto connectOpts, TransferObserver observer) {
            FfiConverterTypeHostSession converter = FfiConverterTypeHostSession.INSTANCE;
            NorravanException.ErrorHandler handler = NorravanException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib lib = UniffiLib.INSTANCE;
            RustBuffer.ByValue pathsBuffer = FfiConverterSequenceString.INSTANCE.lower(paths);
            FfiConverterString stringConverter = FfiConverterString.INSTANCE;
            long created = lib.uniffi_norravan_ffi_fn_constructor_hostsession_start_tag_offer(pathsBuffer,
                stringConverter.lower(filename),
                stringConverter.lower(sessionId),
                FfiConverterTypeConnectOptionsDto.INSTANCE.lower(connectOpts),
                FfiConverterTypeTransferObserver.INSTANCE.lower(observer), status);
            Norravan_ffiKt.uniffiCheckCallStatus(handler, status);
            return converter.lift(created);
        }
    }
}
