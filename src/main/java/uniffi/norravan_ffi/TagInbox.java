/*
 * Wraps a native tag inbox, reached through a long handle, and exposes three suspending calls:
 * connect yields a list of strings, nextEvent an optional event, and disconnect nothing. Each call
 * takes a reference on callCounter and gets a cloned handle from the native side. It starts a
 * native future with that handle and releases the reference. It then hands the future to
 * uniffiRustCallAsync with that call's poll, complete, free and lift functions. callCounter starts
 * at 1 for the object's own reference, which destroy or close drops. The release that brings the
 * count to zero runs the cleanable, whose UniffiCleanAction frees the native object.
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

public class TagInbox implements Disposable, AutoCloseable, TagInboxInterface {

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Set by the first destroy, so repeated destroy or close calls drop the object's own reference
     * only once.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Reference count: 1 for the object itself plus one per call in progress, and 0 means freed,
     * so every later call throws. Example: idle 1, during a call 2, after destroy with that call
     * still running 1, then 0 when the call finishes, which frees the object.
     */
    private final AtomicLong callCounter = new AtomicLong(1L);
    /**
     * 0 for objects built with NoHandle.
     */
    private final long handle;
    /**
     * Null for NoHandle objects, so a zero count on them frees nothing.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Builds an instance with no native object: handle 0 and no cleanable. Any call then fails in
     * uniffiCloneHandle with InternalException, and destroy frees nothing.
     */
    public TagInbox(NoHandle noHandle) {
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Creates a new native inbox through the Rust constructor; a failed constructor throws the
     * exception mapped by NorravanException.ErrorHandler and no object is built.
     */
    public TagInbox() {
        this(UniffiWithHandle.INSTANCE, Companion.createHandle());
    }

    /**
     * Takes ownership of an existing handle and registers a clean action for it with the library's
     * cleaner, so the handle is freed when the cleanable runs.
     */
    public TagInbox(UniffiWithHandle uniffiWithHandle, long handle) {
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        private long createHandle() {
            NorravanException.ErrorHandler rustCallStatusErrorHandler = NorravanException.ErrorHandler;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            long taginbox_new = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_constructor_taginbox_new(uniffiRustCallStatus);
            // Checked before returning, so a failed constructor throws instead of yielding a
            // handle.
            Norravan_ffiKt.uniffiCheckCallStatus(rustCallStatusErrorHandler, uniffiRustCallStatus);
            return taginbox_new;
        }
    }

    /**
     * Holds only the handle value, not the TagInbox, and frees the native object when run by the
     * cleanable.
     */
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
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_free_taginbox(this.handle, uniffiRustCallStatus);
            // Free errors go through the null-status handler, not NorravanException.ErrorHandler.
            Norravan_ffiKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, uniffiRustCallStatus);
        }
    }

    /**
     * connect uses the rust_buffer future variants because its result comes back as a serialized
     * buffer, which connectLift turns into a List of strings.
     */
    private static final Unit connectPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue connectComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, uniffiRustCallStatus);
    }

    private static final Unit connectFree(long future) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final List connectLift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterSequenceString.INSTANCE.lift(byValue);
    }

    /**
     * Delegates to connect$suspendImpl, whose result goes straight back to the coroutine
     * machinery.
     */
    @Override
    public Object connect(Continuation<? super List<String>> continuation) {
        return connect$suspendImpl(this, continuation);
    }

    /**
     * The native disconnect future yields nothing, so Unit is returned whatever was completed.
     */
    private static final Unit disconnectResult(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * disconnect uses the void future variants, since no buffer is produced.
     */
    private static final Unit disconnectPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static final Unit disconnectComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
        return Unit.INSTANCE;
    }

    private static final Unit disconnectFree(long future) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    @Override
    public Object disconnect(Continuation<? super Unit> continuation) {
        return disconnect$suspendImpl(this, continuation);
    }

    private static final Unit nextEventPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, uniffiRustFutureContinuationCallback, callbackData);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue nextEventComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, uniffiRustCallStatus);
    }

    private static final Unit nextEventFree(long future) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * The optional converter means the continuation may receive null.
     */
    private static final TagEventDto nextEventLift(RustBuffer.ByValue byValue) {
        return (TagEventDto) FfiConverterOptionalTypeTagEventDto.INSTANCE.lift(byValue);
    }

    @Override
    public Object nextEvent(Continuation<? super TagEventDto> continuation) {
        return nextEvent$suspendImpl(this, continuation);
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    // Holds a call reference while the block runs; the last release frees the Rust object.
    public final <R> R callWithHandle$app(Function1 block) {
        while (true) {
            long count = this.callCounter.get();
            // A zero count means the object was already freed; leaving the loop reaches the
            // destroyed exception.
            if (count == 0) {
                break;
            }
            // The next increment would overflow, so the call throws and the block is never run.
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName().concat(" call counter would overflow"));
            }
            // A failed compareAndSet means another thread changed the count in between, so the
            // loop rereads it and tries again.
            if (this.callCounter.compareAndSet(count, count + 1)) {
                try {
                    // The block receives a cloned handle, not this.handle.
                    return (R) block.invoke(uniffiCloneHandle());
                } finally {
                    // Releasing in finally keeps the count right when the block or the clone
                    // throws. If destroy ran meanwhile, this release is the last one and frees the
                    // object.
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
        // Only the call that flips wasDestroyed drops the reference, so a second destroy leaves
        // the count alone. If calls are still running, the last one to finish does the free
        // instead.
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
     * Obtains a handle from the native clone function; each method passes it to its native call in
     * place of this.handle.
     */
    public final long uniffiCloneHandle() {
        try {
            // NoHandle objects have handle 0 and cannot be cloned.
            if (this.handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            long uniffi_norravan_ffi_fn_clone_taginbox = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_clone_taginbox(this.handle, uniffiRustCallStatus);
            Norravan_ffiKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, uniffiRustCallStatus);
            return uniffi_norravan_ffi_fn_clone_taginbox;
        } catch (Throwable th) {
            // Any throwable, including the InternalException above, is rethrown as is.
            throw sneakyThrow(th);
        }
    }

    /**
     * The call reference is held only while the native future is started. The await in
     * uniffiRustCallAsync runs after it is released, so the count no longer includes this call
     * once the future exists.
     */
    public static Object connect$suspendImpl(TagInbox tagInbox, Continuation continuation) {
        while (true) {
            long count = tagInbox.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(tagInbox.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (tagInbox.callCounter.compareAndSet(count, count + 1)) {
                long future;
                try {
                    // The native method only creates the future and returns its handle with no
                    // status to check. Errors are read when the future is completed.
                    future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_taginbox_connect(tagInbox.uniffiCloneHandle());
                } finally {
                    if (tagInbox.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = tagInbox.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Errors from connect are mapped by NorravanException.ErrorHandler. disconnect and
                // nextEvent use the null-status handler.
                return Norravan_ffiKt.uniffiRustCallAsync(future, TagInbox::connectPoll, TagInbox::connectComplete, TagInbox::connectFree, TagInbox::connectLift, NorravanException.ErrorHandler, continuation);
            }
        }
        throw new IllegalStateException(tagInbox.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Same sequence as connect, with the void future functions and the null-status handler.
     */
    public static Object disconnect$suspendImpl(TagInbox tagInbox, Continuation continuation) {
        while (true) {
            long count = tagInbox.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(tagInbox.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (tagInbox.callCounter.compareAndSet(count, count + 1)) {
                long future;
                try {
                    future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_taginbox_disconnect(tagInbox.uniffiCloneHandle());
                } finally {
                    if (tagInbox.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = tagInbox.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                Object objUniffiRustCallAsync = Norravan_ffiKt.uniffiRustCallAsync(future, TagInbox::disconnectPoll, TagInbox::disconnectComplete, TagInbox::disconnectFree, TagInbox::disconnectResult, UniffiNullRustCallStatusErrorHandler.INSTANCE, continuation);
                // A suspension marker is passed up unchanged; any other completed result is
                // replaced by Unit.
                if (objUniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return objUniffiRustCallAsync;
                }
                return Unit.INSTANCE;
            }
        }
        throw new IllegalStateException(tagInbox.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Same sequence as connect, except that the lifted result is an optional TagEventDto.
     */
    public static Object nextEvent$suspendImpl(TagInbox tagInbox, Continuation continuation) {
        while (true) {
            long count = tagInbox.callCounter.get();
            if (count == 0) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(tagInbox.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (tagInbox.callCounter.compareAndSet(count, count + 1)) {
                long future;
                try {
                    future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_taginbox_next_event(tagInbox.uniffiCloneHandle());
                } finally {
                    if (tagInbox.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = tagInbox.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return Norravan_ffiKt.uniffiRustCallAsync(future, TagInbox::nextEventPoll, TagInbox::nextEventComplete, TagInbox::nextEventFree, TagInbox::nextEventLift, UniffiNullRustCallStatusErrorHandler.INSTANCE, continuation);
            }
        }
        throw new IllegalStateException(tagInbox.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    // Rethrows unchanged; the status check may raise checked exceptions that are not declared here.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
