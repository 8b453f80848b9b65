/*
 * Wraps a native S3 session handle behind a reference count, so the handle is freed once the owner
 * releases the session and no call is still using it. callCounter starts at 1 for the owner's
 * reference. Each operation raises the count with a compare-and-set loop, hands the native side a
 * cloned handle and lowers the count again in a finally block, while destroy drops the owner's
 * reference one time only. Whichever decrement reaches zero runs the cleanable, whose action frees
 * the handle. The five S3 operations each start a native future and pass it to
 * uniffiRustCallAsync, together with that operation's poll, complete, free and lift helpers, for
 * suspension.
 */
package uniffi.norravan_ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public class S3Session implements Disposable, AutoCloseable, S3SessionInterface {
    /**
     * Native handle. 0 marks a NoHandle placeholder: cloning it throws and no clean action is
     * registered for it.
     */
    private final long handle;
    /**
     * Null only for NoHandle placeholders, and every path that would free the handle checks for
     * null first.
     */
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Flipped once by destroy, so a repeated destroy or close cannot drop the owner's reference
     * twice.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Counts the owner's reference plus each in-flight call. Example: it starts at 1 and a running
     * call makes it 2. A destroy meanwhile brings it to 1 without freeing, and the call's finally
     * then takes it to 0 and runs clean. Once at 0 it is never raised again, because every entry
     * loop stops on 0.
     */
    private final AtomicLong callCounter;

    /**
     * Obtains a fresh handle from the native clone function, so each call passes its own handle
     * rather than the stored one. A failed status is checked through the null error handler. Any
     * throwable, including the InternalException for a handle of 0, is rethrown unchanged through
     * sneakyThrow.
     */
    public final long uniffiCloneHandle() {
        try {
            if (handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            } else {
                UniffiNullRustCallStatusErrorHandler _status = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus _status2 = new UniffiRustCallStatus();
                long _result = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_clone_s3session(handle, _status2);
                Norravan_ffiKt.uniffiCheckCallStatus(_status, _status2);
                return _result;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Only the first caller gets past the compare-and-set, so the owner's reference is removed one
     * time however often destroy or close runs. If calls are still in flight, the count stays
     * above zero and the last of them frees the handle instead.
     */
    @Override
    public void destroy() {
        if (wasDestroyed.compareAndSet(false, true)) {
            // Reaching zero here means no call was in flight when the owner let go.
            if (callCounter.decrementAndGet() == 0L) {
                if (cleanable != null) cleanable.clean();
            }
        }
    }

    /**
     * Runs block with a cloned handle while counting it as an in-flight call. It throws
     * IllegalStateException when the session is already freed or the counter sits at Long.MAX_VALUE.
     */
    @SuppressWarnings("unchecked")
    public final <R> R callWithHandle$app(Function1 block) {
        // A failed compare-and-set just loops to read the count again, so concurrent calls or a
        // concurrent destroy only cost another pass. A count of 0 means the handle is gone, and
        // the loop breaks out to the destroyed error.
        while(true) {
            long c = callCounter.get();
            if (c == 0L) {
                break;
            }

            // Checked before adding, because c + 1 at Long.MAX_VALUE would wrap around to
            // Long.MIN_VALUE.
            if (c == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName() + " call counter would overflow");
            }

            if (callCounter.compareAndSet(c, c + 1L)) {
                try {
                    // The clone runs inside the counted region, so the stored handle cannot be
                    // freed between the increment and the clone. The finally releases the count
                    // even when block or the clone throws.
                    return (R) block.invoke(uniffiCloneHandle());
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        if (cleanable != null) cleanable.clean();
                    }
                }
            }
        }

        throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Lets try-with-resources release the session. destroy already guards against being run twice.
     */
    @Override
    public synchronized void close() {
        destroy();
    }

    // Frees the native session handle when run.
    public static final class UniffiCleanAction implements Runnable {
        /**
         * Holds only the raw handle and no reference to the S3Session it cleans up for.
         */
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // A handle of 0 has nothing to free.
            if (handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler _status = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus _status2 = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_free_s3session(handle, _status2);
            // A failed free status is routed through the null error handler.
            Norravan_ffiKt.uniffiCheckCallStatus(_status, _status2);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();
    public static final int $stable = 8;

    /**
     * Registers the clean action with the cleaner from UniffiLib.INSTANCE. The returned Cleanable
     * is what a count of zero runs.
     */
    public S3Session(UniffiWithHandle _withHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Builds a placeholder with handle 0 and no cleanable. destroy and the call exits skip clean
     * for it, and any call reaching uniffiCloneHandle throws InternalException after its count is
     * raised and then lowered again by the finally.
     */
    public S3Session(NoHandle _noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Native constructor. A failed status is raised through NorravanException.ErrorHandler.
     */
    private static long newHandle(S3ConfigDto config) {
        NorravanException.ErrorHandler _status = NorravanException.ErrorHandler;
        UniffiRustCallStatus _status2 = new UniffiRustCallStatus();
        long _result = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_constructor_s3session_new(FfiConverterTypeS3ConfigDto.INSTANCE.lower(config), _status2);
        Norravan_ffiKt.uniffiCheckCallStatus(_status, _status2);
        return _result;
    }

    /**
     * newHandle is evaluated before delegating, so a failing native constructor throws before any
     * clean action is registered.
     */
    public S3Session(S3ConfigDto config) {
        this(UniffiWithHandle.INSTANCE, newHandle(config));
    }

    @Override // uniffi.norravan_ffi.S3SessionInterface
    public Object delete(String key, Continuation<? super Unit> continuation) {
        return delete$suspendImpl(this, key, continuation);
    }

    @Override // uniffi.norravan_ffi.S3SessionInterface
    public Object download(String key, long limit, S3Progress onProgress, Continuation<? super Unit> continuation) {
        return download$suspendImpl(this, key, limit, onProgress, continuation);
    }

    @Override // uniffi.norravan_ffi.S3SessionInterface
    public Object list(String prefix, Continuation<? super List<S3EntryDto>> continuation) {
        return list$suspendImpl(this, prefix, continuation);
    }

    @Override // uniffi.norravan_ffi.S3SessionInterface
    public Object test(Continuation<? super Unit> continuation) {
        return test$suspendImpl(this, continuation);
    }

    @Override // uniffi.norravan_ffi.S3SessionInterface
    public Object upload(long offset, long total, String key, S3Progress onProgress, Continuation<? super Unit> continuation) {
        return upload$suspendImpl(this, offset, total, key, onProgress, continuation);
    }

    /**
     * Starts the native delete and awaits it. The counter covers only the call that starts the
     * future, not the await, so a destroy during the await can bring the count to zero. A
     * destroyed session or an overflowing counter throws IllegalStateException.
     */
    public static Object delete$suspendImpl(S3Session session, String key, Continuation<? super Unit> continuation) {
        while(true) {
            // Same entry loop as callWithHandle$app: 0 means destroyed, Long.MAX_VALUE means the
            // next increment would overflow.
            long c = session.callCounter.get();
            if (c == 0L) {
                break;
            }

            if (c == Long.MAX_VALUE) {
                throw new IllegalStateException(session.getClass().getSimpleName() + " call counter would overflow");
            }

            if (session.callCounter.compareAndSet(c, c + 1L)) {
                long future;
                try {
                    future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_s3session_delete(session.uniffiCloneHandle(),
                            FfiConverterString.INSTANCE.lower(key));
                } finally {
                    if (session.callCounter.decrementAndGet() == 0L) {
                        if (session.cleanable != null) session.cleanable.clean();
                    }
                }
                // Pairs the future with the void poll, complete and free helpers, plus a discard
                // step that yields Unit, and with NorravanException.ErrorHandler for a failed
                // status.
                Object result = Norravan_ffiKt.uniffiRustCallAsync(future, S3Session::deletePoll, S3Session::deleteComplete,
                        S3Session::deleteFree, S3Session::deleteDiscard, NorravanException.ErrorHandler, continuation);
                // Any other result means the call finished without suspending, so the Unit body is
                // returned in place of the raw value.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }

        throw new IllegalStateException(session.getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Counts and awaits like delete. key, limit and onProgress are lowered for the native
     * download, with onProgress going through the optional converter.
     */
    public static Object download$suspendImpl(S3Session session, String key, long limit, S3Progress onProgress, Continuation<? super Unit> continuation) {
        while(true) {
            long c = session.callCounter.get();
            if (c == 0L) {
                break;
            }

            if (c == Long.MAX_VALUE) {
                throw new IllegalStateException(session.getClass().getSimpleName() + " call counter would overflow");
            }

            if (session.callCounter.compareAndSet(c, c + 1L)) {
                long future;
                try {
                    future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_s3session_download(session.uniffiCloneHandle(),
                            FfiConverterString.INSTANCE.lower(key), FfiConverterLong.INSTANCE.lower(limit),
                            FfiConverterOptionalTypeS3Progress.INSTANCE.lower(onProgress));
                } finally {
                    if (session.callCounter.decrementAndGet() == 0L) {
                        if (session.cleanable != null) session.cleanable.clean();
                    }
                }
                Object result = Norravan_ffiKt.uniffiRustCallAsync(future, S3Session::downloadPoll, S3Session::downloadComplete,
                        S3Session::downloadFree, S3Session::downloadDiscard, NorravanException.ErrorHandler, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }

        throw new IllegalStateException(session.getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Uses the same start-then-await pattern but keeps the native result: the buffer variants of
     * poll, complete and free are used, and listDecode lifts the completed buffer into the entry
     * list.
     */
    public static Object list$suspendImpl(S3Session session, String prefix, Continuation<? super List<S3EntryDto>> continuation) {
        while(true) {
            long c = session.callCounter.get();
            if (c == 0L) {
                break;
            }

            if (c == Long.MAX_VALUE) {
                throw new IllegalStateException(session.getClass().getSimpleName() + " call counter would overflow");
            }

            if (session.callCounter.compareAndSet(c, c + 1L)) {
                long future;
                try {
                    future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_s3session_list(session.uniffiCloneHandle(),
                            FfiConverterString.INSTANCE.lower(prefix));
                } finally {
                    if (session.callCounter.decrementAndGet() == 0L) {
                        if (session.cleanable != null) session.cleanable.clean();
                    }
                }
                // Returned as is, since it is either the suspend marker or the decoded
                // List<S3EntryDto>, with no Unit substitution needed.
                return Norravan_ffiKt.uniffiRustCallAsync(future, S3Session::listPoll, S3Session::listComplete,
                        S3Session::listFree, S3Session::listDecode, NorravanException.ErrorHandler, continuation);
            }
        }

        throw new IllegalStateException(session.getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Sends only the cloned handle. The awaited result is replaced by Unit unless the call
     * suspends, and a failed status goes through the same error handler as the other operations.
     */
    public static Object test$suspendImpl(S3Session session, Continuation<? super Unit> continuation) {
        while(true) {
            long c = session.callCounter.get();
            if (c == 0L) {
                break;
            }

            if (c == Long.MAX_VALUE) {
                throw new IllegalStateException(session.getClass().getSimpleName() + " call counter would overflow");
            }

            if (session.callCounter.compareAndSet(c, c + 1L)) {
                long future;
                try {
                    future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_s3session_test(session.uniffiCloneHandle());
                } finally {
                    if (session.callCounter.decrementAndGet() == 0L) {
                        if (session.cleanable != null) session.cleanable.clean();
                    }
                }
                Object result = Norravan_ffiKt.uniffiRustCallAsync(future, S3Session::testPoll, S3Session::testComplete,
                        S3Session::testFree, S3Session::testDiscard, NorravanException.ErrorHandler, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }

        throw new IllegalStateException(session.getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * offset is lowered through the signed Long converter and total through the unsigned ULong
     * converter, together with key and the optional onProgress. Counting and awaiting match
     * delete.
     */
    public static Object upload$suspendImpl(S3Session session, long offset, long total, String key, S3Progress onProgress,
            Continuation<? super Unit> continuation) {
        while(true) {
            long c = session.callCounter.get();
            if (c == 0L) {
                break;
            }

            if (c == Long.MAX_VALUE) {
                throw new IllegalStateException(session.getClass().getSimpleName() + " call counter would overflow");
            }

            if (session.callCounter.compareAndSet(c, c + 1L)) {
                long future;
                try {
                    future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_s3session_upload(session.uniffiCloneHandle(),
                            FfiConverterLong.INSTANCE.lower(offset), FfiConverterULong.INSTANCE.lower_VKZWuLQ(total),
                            FfiConverterString.INSTANCE.lower(key),
                            FfiConverterOptionalTypeS3Progress.INSTANCE.lower(onProgress));
                } finally {
                    if (session.callCounter.decrementAndGet() == 0L) {
                        if (session.cleanable != null) session.cleanable.clean();
                    }
                }
                // uploadFreeBody serves as the free step and releases the future with the same
                // void free call as the other void operations.
                Object result = Norravan_ffiKt.uniffiRustCallAsync(future, S3Session::uploadPoll, S3Session::uploadComplete,
                        S3Session::uploadFreeBody, S3Session::uploadDiscard, NorravanException.ErrorHandler, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }

        throw new IllegalStateException(session.getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * The helpers below wrap the native future calls for each operation and return Unit, so they
     * can be passed as method references. delete, download, test and upload use the void variants.
     */
    private static Unit deletePoll(long future, UniffiRustFutureContinuationCallback callback, long data) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, callback, data);
        return Unit.INSTANCE;
    }

    private static Unit deleteComplete(long future, UniffiRustCallStatus status) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static Unit deleteFree(long future) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    /**
     * Ignores the void completion value and yields Unit, which the caller then swaps for
     * Unit.INSTANCE anyway.
     */
    private static Unit deleteDiscard(Unit unit) {
        return Unit.INSTANCE;
    }

    private static Unit downloadPoll(long future, UniffiRustFutureContinuationCallback callback, long data) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, callback, data);
        return Unit.INSTANCE;
    }

    private static Unit downloadComplete(long future, UniffiRustCallStatus status) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static Unit downloadFree(long future) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit downloadDiscard(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * list uses the buffer variants because its result comes back in a RustBuffer rather than as
     * void.
     */
    private static Unit listPoll(long future, UniffiRustFutureContinuationCallback callback, long data) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, callback, data);
        return Unit.INSTANCE;
    }

    /**
     * Returns the completed buffer, which listDecode lifts afterwards.
     */
    private static RustBuffer.ByValue listComplete(long future, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static Unit listFree(long future) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Turns the buffer into entries through the sequence converter for S3EntryDto.
     */
    private static List<S3EntryDto> listDecode(RustBuffer.ByValue byValue) {
        return FfiConverterSequenceTypeS3EntryDto.INSTANCE.lift(byValue);
    }

    private static Unit testPoll(long future, UniffiRustFutureContinuationCallback callback, long data) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, callback, data);
        return Unit.INSTANCE;
    }

    private static Unit testComplete(long future, UniffiRustCallStatus status) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static Unit testFree(long future) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit testDiscard(Unit unit) {
        return Unit.INSTANCE;
    }

    private static Unit uploadPoll(long future, UniffiRustFutureContinuationCallback callback, long data) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, callback, data);
        return Unit.INSTANCE;
    }

    private static Unit uploadComplete(long future, UniffiRustCallStatus status) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    /**
     * Frees upload's future exactly as the other void free helpers do.
     */
    private static Unit uploadFreeBody(long future) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static Unit uploadDiscard(Unit unit) {
        return Unit.INSTANCE;
    }

    public final long getHandle() {
        return this.handle;
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * True from the first destroy on, even while in-flight calls still keep the native handle
     * alive.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    /**
     * Each access$ method below is a public static bridge that forwards its arguments unchanged to
     * the private helper it calls. access$listFreeBody forwards to listFree.
     */
    public static final Unit access$uploadDiscard(Unit unit) {
        return uploadDiscard(unit);
    }

    public static final Unit access$uploadPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
        return uploadPoll(future, uniffiRustFutureContinuationCallback, data);
    }

    public static final Unit access$testFree(long future) {
        return testFree(future);
    }

    public static final Unit access$deletePoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
        return deletePoll(future, uniffiRustFutureContinuationCallback, data);
    }

    public static final Unit access$deleteComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return deleteComplete(future, uniffiRustCallStatus);
    }

    public static final Unit access$testPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
        return testPoll(future, uniffiRustFutureContinuationCallback, data);
    }

    public static final List access$listDecode(RustBuffer.ByValue byValue) {
        return listDecode(byValue);
    }

    public static final RustBuffer.ByValue access$listComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return listComplete(future, uniffiRustCallStatus);
    }

    public static final Unit access$deleteFree(long future) {
        return deleteFree(future);
    }

    public static final Unit access$listFreeBody(long future) {
        return listFree(future);
    }

    public static final Unit access$downloadPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
        return downloadPoll(future, uniffiRustFutureContinuationCallback, data);
    }

    public static final Unit access$uploadFreeBody(long future) {
        return uploadFreeBody(future);
    }

    public static final Unit access$downloadDiscard(Unit unit) {
        return downloadDiscard(unit);
    }

    public static final Unit access$uploadComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return uploadComplete(future, uniffiRustCallStatus);
    }

    public static final Unit access$downloadComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return downloadComplete(future, uniffiRustCallStatus);
    }

    public static final Unit access$listPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
        return listPoll(future, uniffiRustFutureContinuationCallback, data);
    }

    public static final Unit access$testDiscard(Unit unit) {
        return testDiscard(unit);
    }

    public static final Unit access$testComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
        return testComplete(future, uniffiRustCallStatus);
    }

    public static final Unit access$deleteDiscard(Unit unit) {
        return deleteDiscard(unit);
    }

    public static final Unit access$downloadFree(long future) {
        return downloadFree(future);
    }
}
