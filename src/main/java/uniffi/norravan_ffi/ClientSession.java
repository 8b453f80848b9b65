/*
 * Wraps a native receiving-side transfer session behind a long handle. The static connect and
 * connectTagOffer lower their arguments, call the native constructor, check the returned status
 * and lift the handle into an object. Each instance method goes through call and callWithHandle:
 * it takes a slot in an atomic call counter, passes a freshly cloned handle to the native
 * function, and checks the status with the error handler chosen for that method. destroy or close
 * drops the reference the object holds on itself, and whichever decrement brings the counter to
 * zero runs the registered clean action that frees the native object. finished bridges a native
 * void future into a Kotlin suspend call.
 */
package uniffi.norravan_ffi;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Receiving side of a transfer, backed by a Rust object handle.
 *
 * Every call takes a slot in the call counter; the Rust object is freed once the session is
 * destroyed and the last running call has finished.
 */
public class ClientSession implements Disposable, AutoCloseable, ClientSessionInterface {
    public static final int $stable = 8;

    /**
     * Registered in the handle constructor and null for NoHandle instances, which is why every
     * clean() call site checks it first.
     */
    private final UniffiCleaner.Cleanable cleanable;
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Starts at 1 for the object's own reference, which the first destroy() releases; each running
     * call adds one more.
     */
    private final AtomicLong callCounter = new AtomicLong(1);
    /**
     * Zero marks a NoHandle instance with nothing native behind it.
     */
    private final long handle;

    public ClientSession(UniffiWithHandle withHandle, long handle) {
        this.handle = handle;
        // The clean action captures only the handle value, not this object, so it does not keep
        // the object reachable.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new ClientSession.UniffiCleanAction(handle));
    }

    /**
     * Creates an object without a Rust handle; uniffiCloneHandle() throws on it.
     */
    public ClientSession(NoHandle noHandle) {
        this.handle = 0L;
        this.cleanable = null;
    }

    public final long getHandle() {
        return this.handle;
    }

    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // A NoHandle instance has no native object to free.
            if (handle == 0L) {
                return;
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_free_clientsession(handle, status);
            Norravan_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        }
    }

    @Override
    public synchronized void close() {
        this.destroy();
    }

    @Override
    public void destroy() {
        // Only the first destroy() drops the construction reference.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
            // Example: with no call running, the counter goes from 1 to 0 here and the object is
            // freed at once; with two calls running it goes from 3 to 2, and the last call to
            // finish frees it.
            this.cleanable.clean();
        }
    }

    /**
     * Runs block while holding a call slot, so the Rust object stays alive until it returns.
     */
    private <R> R callWithHandle(Callable<R> block) {
        long counter;
        // Compare-and-set loop: if another thread changes the counter between get and set, it
        // re-reads and retries. A destroyed object (0) and a full counter are refused before
        // anything native runs.
        do {
            counter = this.callCounter.get();
            if (counter == 0L) {
                throw new IllegalStateException(getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (counter == Long.MAX_VALUE) {
                throw new IllegalStateException(getClass().getSimpleName().concat(" call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(counter, counter + 1));
        try {
            // The slot stays held for the whole block, so a concurrent destroy() cannot free the
            // handle underneath it.
            return block.call();
        } catch (Exception e) {
            // Checked exceptions from the block are rethrown as they are, not wrapped.
            throw rethrow$(e);
        } finally {
            // If destroy() ran while this call was in flight, this decrement is the last one and
            // frees the object.
            if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                this.cleanable.clean();
            }
        }
    }

    // One sync method call: the Rust method receives a fresh clone of the handle.
    private void call(UniffiRustCallStatusErrorHandler<?> handler, java.util.function.BiConsumer<Long, UniffiRustCallStatus> method) {
        callWithHandle(() -> {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The clone is made while the slot is held, so the original handle is still live.
            method.accept(uniffiCloneHandle(), status);
            // A non-success status becomes an exception through the given handler; the cast only
            // adapts the wildcard type.
            Norravan_ffiKt.uniffiCheckCallStatus((UniffiRustCallStatusErrorHandler<Exception>) handler, status);
            return null;
        });
    }

    @Override
    public void cancel() {
        // cancel, leave, pause and resume use the null handler, while download and downloadAll map
        // failures through NorravanException.ErrorHandler.
        call(UniffiNullRustCallStatusErrorHandler.INSTANCE, UniffiLib.INSTANCE::uniffi_norravan_ffi_fn_method_clientsession_cancel);
    }

    @Override
    public void download(String relPath) {
        // relPath is lowered to its FFI string form before the native call.
        call(NorravanException.ErrorHandler, (h, status) -> UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_clientsession_download(h, FfiConverterString.INSTANCE.lower(relPath), status));
    }

    @Override
    public void downloadAll() {
        call(NorravanException.ErrorHandler, UniffiLib.INSTANCE::uniffi_norravan_ffi_fn_method_clientsession_download_all);
    }

    @Override
    public void leave() {
        call(UniffiNullRustCallStatusErrorHandler.INSTANCE, UniffiLib.INSTANCE::uniffi_norravan_ffi_fn_method_clientsession_leave);
    }

    @Override
    public void pause() {
        call(UniffiNullRustCallStatusErrorHandler.INSTANCE, UniffiLib.INSTANCE::uniffi_norravan_ffi_fn_method_clientsession_pause);
    }

    @Override
    public void resume() {
        call(UniffiNullRustCallStatusErrorHandler.INSTANCE, UniffiLib.INSTANCE::uniffi_norravan_ffi_fn_method_clientsession_resume);
    }

    /**
     * Completes when the transfer ends. Only creating the future holds a call slot; it is then
     * driven through the void future family, errors mapped by NorravanException.ErrorHandler.
     */
    @Override
    public Object finished(Continuation<? super Unit> continuation) {
        // The returned long is the native future, which is then passed to the poll, complete and
        // free functions below.
        long future = callWithHandle(() -> UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_clientsession_finished(uniffiCloneHandle()));
        return Norravan_ffiKt.uniffiRustCallAsync(future, ClientSession::finishedPoll, ClientSession::finishedComplete,
                ClientSession::finishedFree, ClientSession::finishedLift, NorravanException.ErrorHandler, continuation);
    }

    /**
     * These four static functions adapt the void-future FFI calls to the callback shapes
     * uniffiRustCallAsync takes, returning Unit where a value is required.
     */
    public static Unit finishedPoll(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    public static Unit finishedComplete(long future, UniffiRustCallStatus status) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    public static Unit finishedFree(long future) {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    /**
     * The future yields no value, so its argument is ignored.
     */
    public static Unit finishedLift(Unit unit) {
        return Unit.INSTANCE;
    }

    public final long uniffiCloneHandle() {
        // Checked before any native call, so a NoHandle object fails without touching the library.
        if (handle == 0L) {
            throw rethrow$(new InternalException("uniffiCloneHandle() called on NoHandle object"));
        }
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long cloned = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_clone_clientsession(this.handle, status);
        Norravan_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        return cloned;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable passes through; callers write
        // throw rethrow$(...) so the statement still ends their method.
        throw (T) thrown;
    }

    /**
     * Joins the room of code and receives into sink (or, when sink is null, the engine's own
     * download folder). Failures are reported through NorravanException.ErrorHandler.
     */
    public static ClientSession connect(String code, ConnectOptionsDto opts, SinkProvider sink, TransferObserver observer) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long created = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_constructor_clientsession_connect(
            FfiConverterString.INSTANCE.lower(code),
            FfiConverterTypeConnectOptionsDto.INSTANCE.lower(opts),
            FfiConverterOptionalTypeSinkProvider.INSTANCE.lower(sink),
            FfiConverterTypeTransferObserver.INSTANCE.lower(observer), status);
        // The status is checked before lifting, so a failed connect throws and no session object
        // is created.
        Norravan_ffiKt.uniffiCheckCallStatus(NorravanException.ErrorHandler, status);
        return FfiConverterTypeClientSession.INSTANCE.lift(created);
    }

    /**
     * Same as connect, for the room of an accepted tag offer; offerId goes after opts.
     */
    public static ClientSession connectTagOffer(String code, ConnectOptionsDto opts, String offerId, SinkProvider sink, TransferObserver observer) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // Arguments are lowered in the same order as connect, with offerId after opts.
        long created = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_constructor_clientsession_connect_tag_offer(
            FfiConverterString.INSTANCE.lower(code),
            FfiConverterTypeConnectOptionsDto.INSTANCE.lower(opts),
            FfiConverterString.INSTANCE.lower(offerId),
            FfiConverterOptionalTypeSinkProvider.INSTANCE.lower(sink),
            FfiConverterTypeTransferObserver.INSTANCE.lower(observer), status);
        Norravan_ffiKt.uniffiCheckCallStatus(NorravanException.ErrorHandler, status);
        return FfiConverterTypeClientSession.INSTANCE.lift(created);
    }
}
