/*
 * Wraps a native cloud session reached through UniffiLib. The object keeps a long handle and a
 * reference count in callCounter, which starts at 1 for the object itself and rises by one for
 * each call in progress. Every operation claims a reference with a compare-and-set loop, passes a
 * freshly cloned handle and its lowered arguments to the matching native function, and drops the
 * reference in a finally block; whichever release brings the count to zero runs the cleanable,
 * which frees the native session. baseUrl returns its value directly, while every other operation
 * gets a native future and hands it, with that operation's poll, complete, free and lift or result
 * functions, to Norravan_ffiKt.uniffiRustCallAsync along with the caller's continuation. destroy()
 * or close() drops the initial reference once, after which new calls throw IllegalStateException.
 */
package uniffi.norravan_ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

/**
 * Handle-backed wrapper around the native cloud session. Every call takes a
 * reference on the handle for its duration, so a concurrent destroy() cannot
 * free it mid-call.
 */
public class CloudSession implements Disposable, AutoCloseable, CloudSessionInterface {
	/**
	 * Single shared Companion instance; the Companion class has no members beyond its
	 * constructors.
	 */
	public static final CloudSession.Companion Companion = new CloudSession.Companion(null);
	public static final int $stable;
	/**
	 * Set once by the first destroy(), so the initial reference held by the object is dropped at
	 * most once however often destroy() or close() is called.
	 */
	private final AtomicBoolean wasDestroyed;
	/**
	 * Holds 1 for the object's own reference plus one per call in progress. Zero means the native
	 * session has been released or is being released, and it is never raised again from zero.
	 */
	private final AtomicLong callCounter;
	/**
	 * Native session handle; it is 0 for instances built with NoHandle. Calls never pass this
	 * value to native functions directly, only clones made by uniffiCloneHandle.
	 */
	private final long handle;
	/**
	 * Null for NoHandle instances, which is why every release checks it before calling clean().
	 */
	private final UniffiCleaner.Cleanable cleanable;

	static {
		$stable = 8;
	}

	/**
	 * Only forwards to the static abortUpload$suspendImpl, where the reference counting and the
	 * native call live; every suspending operation below is split the same way.
	 */
	@Override
	public java.lang.Object abortUpload(String path, Continuation<? super Unit> continuation) {
		return abortUpload$suspendImpl(this, path, continuation);
	}

	/**
	 * Synchronous, unlike the other operations: the native function returns a RustBuffer at once
	 * and FfiConverterString turns it into the String result, with no future or continuation
	 * involved.
	 */
	@Override
	public String baseUrl() {
		FfiConverterString ffiConverter = FfiConverterString.INSTANCE;
		// Leaves the loop in only three ways: taking a reference, finding a count of zero (break
		// to the throw below) or hitting the overflow guard. A failed compareAndSet just means
		// another thread changed the count first, so the value is read again.
		while (true) {
			long current = callCounter.get();
			// Zero means the initial reference is gone and the last holder has already released
			// the native session, so no new reference may be taken.
			if (current == 0L) {
				break;
			}
			// Stops before incrementing past Long.MAX_VALUE, which would wrap the count to a
			// negative number and stop it from ever reaching zero.
			if (current == Long.MAX_VALUE) {
				throw new IllegalStateException(this.getClass().getSimpleName().concat(" call counter would overflow"));
			}
			// Example: on a live session with no other calls the count goes from 1 to 2 here and
			// back to 1 in the finally, so nothing is freed. If destroy() runs meanwhile it takes
			// 2 to 1, and this finally then takes 1 to 0 and frees the handle.
			if (callCounter.compareAndSet(current, 1L + current)) {
				// Declared before the try so that the buffer is still in scope for the lift after
				// the finally block.
				RustBuffer.ByValue lowered = null;
				try {
					// The clone is taken while the reference is held, so the count is above zero
					// when the native clone function reads handle.
					long uniffiCloneHandle = uniffiCloneHandle();
					UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
					UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
					lowered = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_cloudsession_base_url(uniffiCloneHandle, uniffiRustCallStatus);
					// Throws if the status reports a failure, checked with the null error handler,
					// so the return below is reached only after a successful native call.
					Norravan_ffiKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
				} finally {
					// The release that reaches zero frees the native session; with a null
					// cleanable, as for NoHandle, nothing is freed.
					if (callCounter.decrementAndGet() == 0L && cleanable != null) {
						cleanable.clean();
					}
				}
				// Runs after the finally has released the reference, and only when the native call
				// and status check did not throw.
				return ffiConverter.lift(lowered);
			}
		}
		// Reached only after a read of zero, that is, once destroy() and every earlier call have
		// released their references.
		throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
	}

	/**
	 * Runs the block with a cloned handle while holding a reference on this session.
	 */
	public final <R> R callWithHandle$app(Function1 block) {
		while (true) {
			long current = callCounter.get();
			if (current == 0L) {
				break;
			}
			if (current == Long.MAX_VALUE) {
				throw new IllegalStateException(this.getClass().getSimpleName().concat(" call counter would overflow"));
			}
			// Same claim-or-fail loop as baseUrl; the block runs only after its increment
			// succeeded.
			if (callCounter.compareAndSet(current, 1L + current)) {
				try {
					// The block receives a newly cloned handle and its result is cast to R without
					// a check. If the block throws, the finally still releases the reference.
					return (R)block.invoke(uniffiCloneHandle());
				} finally {
					// A block finishing after destroy() can be the last holder, in which case it
					// is this release that frees the session.
					if (callCounter.decrementAndGet() == 0L && cleanable != null) {
						cleanable.clean();
					}
				}
			}
		}
		throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
	}

	/**
	 * recursive is passed on to the native delete as a lowered Boolean, together with the lowered
	 * path.
	 */
	@Override
	public java.lang.Object delete(String path, boolean recursive, Continuation<? super Unit> continuation) {
		return delete$suspendImpl(this, path, recursive, continuation);
	}

	/**
	 * Drops the reference that the constructor's starting count of 1 stands for. Because the
	 * decrement happens only when the compareAndSet wins, a second destroy() leaves the count
	 * alone. Example: with no calls running the count goes 1 to 0 and the handle is freed at once;
	 * with two calls running it goes 3 to 2, and the last of those calls to finish frees it.
	 */
	@Override
	public void destroy() {
		if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L && cleanable != null) {
			cleanable.clean();
		}
	}

	/**
	 * Takes this object's monitor around destroy(); the other methods do not synchronize on it and
	 * rely on the atomics alone.
	 */
	@Override
	public void close() {
		synchronized(this) {
			destroy();
		}
	}

	/**
	 * offset is lowered as a signed long and progress through the optional CloudProgress
	 * converter; the reference is held only until the native future exists.
	 */
	@Override
	public java.lang.Object download(String path, long offset, CloudProgress progress, Continuation<? super Unit> continuation) {
		return download$suspendImpl(this, path, offset, progress, continuation);
	}

	/**
	 * Null for NoHandle instances; calling clean() on it releases the native session.
	 */
	public final UniffiCleaner.Cleanable getCleanable() {
		return this.cleanable;
	}

	/**
	 * Returns the stored handle, not a clone, and returns it unchanged even after destroy() has
	 * released the session.
	 */
	public final long getHandle() {
		return this.handle;
	}

	/**
	 * Turns true as soon as destroy() wins its compareAndSet, which can be before the native
	 * session is freed if calls still hold references.
	 */
	public final boolean getUniffiIsDestroyed() {
		return wasDestroyed.get();
	}

	/**
	 * The list comes from a RustBuffer lifted by listLift once the native future completes.
	 */
	@Override
	public java.lang.Object list(String path, Continuation<? super List<CloudEntryDto>> continuation) {
		return list$suspendImpl(this, path, continuation);
	}

	/**
	 * Void operation; the continuation resumes with Unit.
	 */
	@Override
	public java.lang.Object mkdir(String path, Continuation<? super Unit> continuation) {
		return mkdir$suspendImpl(this, path, continuation);
	}

	/**
	 * from and to are both lowered as strings and passed in that order.
	 */
	@Override
	public java.lang.Object rename(String from, String to, Continuation<? super Unit> continuation) {
		return rename$suspendImpl(this, from, to, continuation);
	}

	/**
	 * Void operation on a single path.
	 */
	@Override
	public java.lang.Object revoke(String path, Continuation<? super Unit> continuation) {
		return revoke$suspendImpl(this, path, continuation);
	}

	/**
	 * z and shareOptionsDto are lowered through the Boolean and ShareOptionsDto converters; the
	 * result is one ShareCreatedDto.
	 */
	@Override
	public java.lang.Object share(String path, boolean z, ShareOptionsDto shareOptionsDto, Continuation<? super ShareCreatedDto> continuation) {
		return share$suspendImpl(this, path, z, shareOptionsDto, continuation);
	}

	/**
	 * Takes no arguments beyond the continuation; resolves to a List of ShareInfoDto.
	 */
	@Override
	public java.lang.Object shares(Continuation<? super List<ShareInfoDto>> continuation) {
		return shares$suspendImpl(this, continuation);
	}

	/**
	 * Resolves to a single CloudStatusDto lifted from a RustBuffer.
	 */
	@Override
	public java.lang.Object status(Continuation<? super CloudStatusDto> continuation) {
		return status$suspendImpl(this, continuation);
	}

	/**
	 * Passes the future and a status object to the native void complete function. getClass()
	 * throws NullPointerException if the status is null.
	 */
	private static final Unit abortUploadCompleteImpl(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		uniffiRustCallStatus.getClass();
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
		return Unit.INSTANCE;
	}

	/**
	 * Public so it can be handed to uniffiRustCallAsync as the method reference
	 * CloudSession::abortUploadComplete.
	 */
	public static Unit abortUploadComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		return abortUploadCompleteImpl(future, uniffiRustCallStatus);
	}

	/**
	 * Uses the _void free, matching the _void poll and complete used for the same future.
	 */
	private static final Unit abortUploadFreeImpl(long future) {
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
		return Unit.INSTANCE;
	}

	public static Unit abortUploadFree(long future) {
		return abortUploadFreeImpl(future);
	}

	/**
	 * Hands the continuation callback and its data word to the native void poll for this future.
	 */
	private static final Unit abortUploadPollImpl(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		uniffiRustFutureContinuationCallback.getClass();
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, data);
		return Unit.INSTANCE;
	}

	public static Unit abortUploadPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		return abortUploadPollImpl(future, uniffiRustFutureContinuationCallback, data);
	}

	/**
	 * A void operation has nothing to convert, so this only checks that the Unit is non-null and
	 * returns Unit.INSTANCE.
	 */
	private static final Unit abortUploadResultImpl(Unit unit) {
		unit.getClass();
		return Unit.INSTANCE;
	}

	public static Unit abortUploadResult(Unit unit) {
		return abortUploadResultImpl(unit);
	}

	/**
	 * Same reference loop as baseUrl, but the reference covers only the creation of the native
	 * future: the finally runs before uniffiRustCallAsync, so the session's count is back down
	 * while the future is being awaited.
	 */
	public static java.lang.Object abortUpload$suspendImpl(CloudSession cloudSession, String str, Continuation continuation) {
		while (true) {
			long current = cloudSession.callCounter.get();
			if (current == 0L) {
				break;
			}
			if (current == Long.MAX_VALUE) {
				throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" call counter would overflow"));
			}
			if (cloudSession.callCounter.compareAndSet(current, 1L + current)) {
				long future;
				try {
					// The handle clone and the lowering of str both happen inside the try, so a
					// failure in either still releases the reference.
					future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_cloudsession_abort_upload(cloudSession.uniffiCloneHandle(), FfiConverterString.INSTANCE.lower(str));
				} finally {
					if (cloudSession.callCounter.decrementAndGet() == 0 && cloudSession.cleanable != null) {
						cloudSession.cleanable.clean();
					}
				}
				// Errors from the future are handled through NorravanException.ErrorHandler,
				// whereas baseUrl checks its status with the null handler.
				java.lang.Object result = Norravan_ffiKt.uniffiRustCallAsync(future, CloudSession::abortUploadPoll, CloudSession::abortUploadComplete, CloudSession::abortUploadFree, CloudSession::abortUploadResult, NorravanException.ErrorHandler, continuation);
				// The suspension marker is passed back unchanged so the caller suspends; any other
				// value means the call already finished, and the void operation reports Unit.
				if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
					return result;
				}
				return Unit.INSTANCE;
			}
		}
		throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" object has already been destroyed"));
	}

	/**
	 * Void complete step for delete, identical in shape to the abortUpload one.
	 */
	private static final Unit deleteCompleteImpl(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		uniffiRustCallStatus.getClass();
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
		return Unit.INSTANCE;
	}

	public static Unit deleteComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		return deleteCompleteImpl(future, uniffiRustCallStatus);
	}

	/**
	 * Frees the delete future with the _void free function.
	 */
	private static final Unit deleteFreeImpl(long future) {
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
		return Unit.INSTANCE;
	}

	public static Unit deleteFree(long future) {
		return deleteFreeImpl(future);
	}

	/**
	 * Void poll step for delete.
	 */
	private static final Unit deletePollImpl(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		uniffiRustFutureContinuationCallback.getClass();
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, data);
		return Unit.INSTANCE;
	}

	public static Unit deletePoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		return deletePollImpl(future, uniffiRustFutureContinuationCallback, data);
	}

	/**
	 * Null-checks the Unit and returns Unit.INSTANCE.
	 */
	private static final Unit deleteResultImpl(Unit unit) {
		unit.getClass();
		return Unit.INSTANCE;
	}

	public static Unit deleteResult(Unit unit) {
		return deleteResultImpl(unit);
	}

	/**
	 * Claims a reference, creates the native delete future, releases the reference and then awaits
	 * the future through uniffiRustCallAsync.
	 */
	public static java.lang.Object delete$suspendImpl(CloudSession cloudSession, String str, boolean z, Continuation continuation) {
		while (true) {
			long current = cloudSession.callCounter.get();
			if (current == 0L) {
				break;
			}
			if (current == Long.MAX_VALUE) {
				throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" call counter would overflow"));
			}
			if (cloudSession.callCounter.compareAndSet(current, 1L + current)) {
				long future;
				try {
					// path goes through FfiConverterString and z through FfiConverterBoolean, in
					// that order after the cloned handle.
					future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_cloudsession_delete(cloudSession.uniffiCloneHandle(), FfiConverterString.INSTANCE.lower(str), FfiConverterBoolean.INSTANCE.lower(z));
				} finally {
					if (cloudSession.callCounter.decrementAndGet() == 0 && cloudSession.cleanable != null) {
						cloudSession.cleanable.clean();
					}
				}
				java.lang.Object result = Norravan_ffiKt.uniffiRustCallAsync(future, CloudSession::deletePoll, CloudSession::deleteComplete, CloudSession::deleteFree, CloudSession::deleteResult, NorravanException.ErrorHandler, continuation);
				// Same suspension check as abortUpload: only a finished call falls through to
				// Unit.
				if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
					return result;
				}
				return Unit.INSTANCE;
			}
		}
		throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" object has already been destroyed"));
	}

	/**
	 * Void complete step for download.
	 */
	private static final Unit downloadCompleteImpl(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		uniffiRustCallStatus.getClass();
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
		return Unit.INSTANCE;
	}

	public static Unit downloadComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		return downloadCompleteImpl(future, uniffiRustCallStatus);
	}

	/**
	 * Frees the download future with the _void free function.
	 */
	private static final Unit downloadFreeImpl(long future) {
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
		return Unit.INSTANCE;
	}

	public static Unit downloadFree(long future) {
		return downloadFreeImpl(future);
	}

	/**
	 * Void poll step for download.
	 */
	private static final Unit downloadPollImpl(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		uniffiRustFutureContinuationCallback.getClass();
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, data);
		return Unit.INSTANCE;
	}

	public static Unit downloadPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		return downloadPollImpl(future, uniffiRustFutureContinuationCallback, data);
	}

	/**
	 * Nothing to lift for download, so only the Unit is checked.
	 */
	private static final Unit downloadResultImpl(Unit unit) {
		unit.getClass();
		return Unit.INSTANCE;
	}

	public static Unit downloadResult(Unit unit) {
		return downloadResultImpl(unit);
	}

	/**
	 * The reference is released once the future exists, so a long download does not keep the
	 * session's count raised.
	 */
	public static java.lang.Object download$suspendImpl(CloudSession cloudSession, String path, long offset, CloudProgress progress, Continuation continuation) {
		while (true) {
			long current = cloudSession.callCounter.get();
			if (current == 0L) {
				break;
			}
			if (current == Long.MAX_VALUE) {
				throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" call counter would overflow"));
			}
			if (cloudSession.callCounter.compareAndSet(current, 1L + current)) {
				long future;
				try {
					// Arguments are lowered in the order path, offset, progress after the cloned
					// handle; progress uses the optional converter.
					future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_cloudsession_download(cloudSession.uniffiCloneHandle(), FfiConverterString.INSTANCE.lower(path), FfiConverterLong.INSTANCE.lower(offset), FfiConverterOptionalTypeCloudProgress.INSTANCE.lower(progress));
				} finally {
					if (cloudSession.callCounter.decrementAndGet() == 0 && cloudSession.cleanable != null) {
						cloudSession.cleanable.clean();
					}
				}
				java.lang.Object result = Norravan_ffiKt.uniffiRustCallAsync(future, CloudSession::downloadPoll, CloudSession::downloadComplete, CloudSession::downloadFree, CloudSession::downloadResult, NorravanException.ErrorHandler, continuation);
				if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
					return result;
				}
				return Unit.INSTANCE;
			}
		}
		throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" object has already been destroyed"));
	}

	/**
	 * Buffer-returning variant: the completed future yields a RustBuffer.ByValue, which listLift
	 * converts afterwards.
	 */
	private static final RustBuffer.ByValue listCompleteImpl(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		uniffiRustCallStatus.getClass();
		return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, uniffiRustCallStatus);
	}

	public static RustBuffer.ByValue listComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		return listCompleteImpl(future, uniffiRustCallStatus);
	}

	/**
	 * Uses the _rust_buffer free to match the _rust_buffer poll and complete for list.
	 */
	private static final Unit listFreeImpl(long future) {
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	public static Unit listFree(long future) {
		return listFreeImpl(future);
	}

	/**
	 * Converts the buffer with the CloudEntryDto sequence converter; the cast to List is
	 * unchecked.
	 */
	private static final List<CloudEntryDto> listLiftImpl(RustBuffer.ByValue byValue) {
		byValue.getClass();
		return (List) FfiConverterSequenceTypeCloudEntryDto.INSTANCE.lift(byValue);
	}

	public static List listLift(RustBuffer.ByValue byValue) {
		return listLiftImpl(byValue);
	}

	/**
	 * Polls with the _rust_buffer variant because list resolves to a buffer, not void.
	 */
	private static final Unit listPollImpl(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		uniffiRustFutureContinuationCallback.getClass();
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, uniffiRustFutureContinuationCallback, data);
		return Unit.INSTANCE;
	}

	public static Unit listPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		return listPollImpl(future, uniffiRustFutureContinuationCallback, data);
	}

	/**
	 * Same reference handling as the void operations; only the future's result type differs.
	 */
	public static java.lang.Object list$suspendImpl(CloudSession cloudSession, String path, Continuation continuation) {
		while (true) {
			long current = cloudSession.callCounter.get();
			if (current == 0L) {
				break;
			}
			if (current == Long.MAX_VALUE) {
				throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" call counter would overflow"));
			}
			if (cloudSession.callCounter.compareAndSet(current, 1L + current)) {
				long future;
				try {
					future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_cloudsession_list(cloudSession.uniffiCloneHandle(), FfiConverterString.INSTANCE.lower(path));
				} finally {
					if (cloudSession.callCounter.decrementAndGet() == 0 && cloudSession.cleanable != null) {
						cloudSession.cleanable.clean();
					}
				}
				// The value from uniffiRustCallAsync is returned as is, whether it is the
				// suspension marker or the lifted list, so no separate suspension check is needed
				// here.
				return Norravan_ffiKt.uniffiRustCallAsync(future, CloudSession::listPoll, CloudSession::listComplete, CloudSession::listFree, CloudSession::listLift, NorravanException.ErrorHandler, continuation);
			}
		}
		throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" object has already been destroyed"));
	}

	/**
	 * Void complete step for mkdir.
	 */
	private static final Unit mkdirCompleteImpl(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		uniffiRustCallStatus.getClass();
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
		return Unit.INSTANCE;
	}

	public static Unit mkdirComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		return mkdirCompleteImpl(future, uniffiRustCallStatus);
	}

	/**
	 * Frees the mkdir future with the _void free function.
	 */
	private static final Unit mkdirFreeImpl(long future) {
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
		return Unit.INSTANCE;
	}

	public static Unit mkdirFree(long future) {
		return mkdirFreeImpl(future);
	}

	/**
	 * Void poll step for mkdir.
	 */
	private static final Unit mkdirPollImpl(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		uniffiRustFutureContinuationCallback.getClass();
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, data);
		return Unit.INSTANCE;
	}

	public static Unit mkdirPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		return mkdirPollImpl(future, uniffiRustFutureContinuationCallback, data);
	}

	/**
	 * Null-checks the Unit and returns Unit.INSTANCE.
	 */
	private static final Unit mkdirResultImpl(Unit unit) {
		unit.getClass();
		return Unit.INSTANCE;
	}

	public static Unit mkdirResult(Unit unit) {
		return mkdirResultImpl(unit);
	}

	/**
	 * Creates the native mkdir future under a held reference, then awaits it without one.
	 */
	public static java.lang.Object mkdir$suspendImpl(CloudSession cloudSession, String str, Continuation continuation) {
		while (true) {
			long current = cloudSession.callCounter.get();
			if (current == 0L) {
				break;
			}
			if (current == Long.MAX_VALUE) {
				throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" call counter would overflow"));
			}
			if (cloudSession.callCounter.compareAndSet(current, 1L + current)) {
				long future;
				try {
					// Only the cloned handle and the lowered path are passed.
					future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_cloudsession_mkdir(cloudSession.uniffiCloneHandle(), FfiConverterString.INSTANCE.lower(str));
				} finally {
					if (cloudSession.callCounter.decrementAndGet() == 0 && cloudSession.cleanable != null) {
						cloudSession.cleanable.clean();
					}
				}
				java.lang.Object result = Norravan_ffiKt.uniffiRustCallAsync(future, CloudSession::mkdirPoll, CloudSession::mkdirComplete, CloudSession::mkdirFree, CloudSession::mkdirResult, NorravanException.ErrorHandler, continuation);
				if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
					return result;
				}
				return Unit.INSTANCE;
			}
		}
		throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" object has already been destroyed"));
	}

	/**
	 * Void complete step for rename.
	 */
	private static final Unit renameCompleteImpl(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		uniffiRustCallStatus.getClass();
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
		return Unit.INSTANCE;
	}

	public static Unit renameComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		return renameCompleteImpl(future, uniffiRustCallStatus);
	}

	/**
	 * Frees the rename future with the _void free function.
	 */
	private static final Unit renameFreeImpl(long future) {
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
		return Unit.INSTANCE;
	}

	public static Unit renameFree(long future) {
		return renameFreeImpl(future);
	}

	/**
	 * Void poll step for rename.
	 */
	private static final Unit renamePollImpl(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		uniffiRustFutureContinuationCallback.getClass();
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, data);
		return Unit.INSTANCE;
	}

	public static Unit renamePoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		return renamePollImpl(future, uniffiRustFutureContinuationCallback, data);
	}

	/**
	 * Null-checks the Unit and returns Unit.INSTANCE.
	 */
	private static final Unit renameResultImpl(Unit unit) {
		unit.getClass();
		return Unit.INSTANCE;
	}

	public static Unit renameResult(Unit unit) {
		return renameResultImpl(unit);
	}

	/**
	 * The first path is named str here but is the from argument of rename.
	 */
	public static java.lang.Object rename$suspendImpl(CloudSession cloudSession, String str, String to, Continuation continuation) {
		while (true) {
			long current = cloudSession.callCounter.get();
			if (current == 0L) {
				break;
			}
			if (current == Long.MAX_VALUE) {
				throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" call counter would overflow"));
			}
			if (cloudSession.callCounter.compareAndSet(current, 1L + current)) {
				long future;
				try {
					// str and to are lowered one after another in the order from, to.
					future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_cloudsession_rename(cloudSession.uniffiCloneHandle(), FfiConverterString.INSTANCE.lower(str), FfiConverterString.INSTANCE.lower(to));
				} finally {
					if (cloudSession.callCounter.decrementAndGet() == 0 && cloudSession.cleanable != null) {
						cloudSession.cleanable.clean();
					}
				}
				java.lang.Object result = Norravan_ffiKt.uniffiRustCallAsync(future, CloudSession::renamePoll, CloudSession::renameComplete, CloudSession::renameFree, CloudSession::renameResult, NorravanException.ErrorHandler, continuation);
				if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
					return result;
				}
				return Unit.INSTANCE;
			}
		}
		throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" object has already been destroyed"));
	}

	/**
	 * Void complete step for revoke.
	 */
	private static final Unit revokeCompleteImpl(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		uniffiRustCallStatus.getClass();
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
		return Unit.INSTANCE;
	}

	public static Unit revokeComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		return revokeCompleteImpl(future, uniffiRustCallStatus);
	}

	/**
	 * Frees the revoke future with the _void free function.
	 */
	private static final Unit revokeFreeImpl(long future) {
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
		return Unit.INSTANCE;
	}

	public static Unit revokeFree(long future) {
		return revokeFreeImpl(future);
	}

	/**
	 * Void poll step for revoke.
	 */
	private static final Unit revokePollImpl(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		uniffiRustFutureContinuationCallback.getClass();
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, data);
		return Unit.INSTANCE;
	}

	public static Unit revokePoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		return revokePollImpl(future, uniffiRustFutureContinuationCallback, data);
	}

	/**
	 * Null-checks the Unit and returns Unit.INSTANCE.
	 */
	private static final Unit revokeResultImpl(Unit unit) {
		unit.getClass();
		return Unit.INSTANCE;
	}

	public static Unit revokeResult(Unit unit) {
		return revokeResultImpl(unit);
	}

	/**
	 * Creates the native revoke future under a held reference, then awaits it without one.
	 */
	public static java.lang.Object revoke$suspendImpl(CloudSession cloudSession, String str, Continuation continuation) {
		while (true) {
			long current = cloudSession.callCounter.get();
			if (current == 0L) {
				break;
			}
			if (current == Long.MAX_VALUE) {
				throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" call counter would overflow"));
			}
			if (cloudSession.callCounter.compareAndSet(current, 1L + current)) {
				long future;
				try {
					future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_cloudsession_revoke(cloudSession.uniffiCloneHandle(), FfiConverterString.INSTANCE.lower(str));
				} finally {
					if (cloudSession.callCounter.decrementAndGet() == 0 && cloudSession.cleanable != null) {
						cloudSession.cleanable.clean();
					}
				}
				java.lang.Object result = Norravan_ffiKt.uniffiRustCallAsync(future, CloudSession::revokePoll, CloudSession::revokeComplete, CloudSession::revokeFree, CloudSession::revokeResult, NorravanException.ErrorHandler, continuation);
				if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
					return result;
				}
				return Unit.INSTANCE;
			}
		}
		throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" object has already been destroyed"));
	}

	/**
	 * Buffer-returning complete step; the buffer is converted by shareLift.
	 */
	private static final RustBuffer.ByValue shareCompleteImpl(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		uniffiRustCallStatus.getClass();
		return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, uniffiRustCallStatus);
	}

	public static RustBuffer.ByValue shareComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		return shareCompleteImpl(future, uniffiRustCallStatus);
	}

	/**
	 * Uses the _rust_buffer free to match the share future's kind.
	 */
	private static final Unit shareFreeImpl(long future) {
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	public static Unit shareFree(long future) {
		return shareFreeImpl(future);
	}

	/**
	 * Lifts one ShareCreatedDto rather than a list.
	 */
	private static final ShareCreatedDto shareLiftImpl(RustBuffer.ByValue byValue) {
		byValue.getClass();
		return FfiConverterTypeShareCreatedDto.INSTANCE.lift(byValue);
	}

	public static ShareCreatedDto shareLift(RustBuffer.ByValue byValue) {
		return shareLiftImpl(byValue);
	}

	/**
	 * Buffer poll step for share.
	 */
	private static final Unit sharePollImpl(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		uniffiRustFutureContinuationCallback.getClass();
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, uniffiRustFutureContinuationCallback, data);
		return Unit.INSTANCE;
	}

	public static Unit sharePoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		return sharePollImpl(future, uniffiRustFutureContinuationCallback, data);
	}

	/**
	 * The result of uniffiRustCallAsync is returned directly, as in list.
	 */
	public static java.lang.Object share$suspendImpl(CloudSession cloudSession, String str, boolean z, ShareOptionsDto shareOptionsDto, Continuation continuation) {
		while (true) {
			long current = cloudSession.callCounter.get();
			if (current == 0L) {
				break;
			}
			if (current == Long.MAX_VALUE) {
				throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" call counter would overflow"));
			}
			if (cloudSession.callCounter.compareAndSet(current, 1L + current)) {
				long future;
				try {
					// Arguments are lowered in the order str, z, shareOptionsDto after the cloned
					// handle.
					future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_cloudsession_share(cloudSession.uniffiCloneHandle(), FfiConverterString.INSTANCE.lower(str), FfiConverterBoolean.INSTANCE.lower(z), FfiConverterTypeShareOptionsDto.INSTANCE.lower(shareOptionsDto));
				} finally {
					if (cloudSession.callCounter.decrementAndGet() == 0 && cloudSession.cleanable != null) {
						cloudSession.cleanable.clean();
					}
				}
				return Norravan_ffiKt.uniffiRustCallAsync(future, CloudSession::sharePoll, CloudSession::shareComplete, CloudSession::shareFree, CloudSession::shareLift, NorravanException.ErrorHandler, continuation);
			}
		}
		throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" object has already been destroyed"));
	}

	/**
	 * Buffer-returning complete step for shares.
	 */
	private static final RustBuffer.ByValue sharesCompleteImpl(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		uniffiRustCallStatus.getClass();
		return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, uniffiRustCallStatus);
	}

	public static RustBuffer.ByValue sharesComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		return sharesCompleteImpl(future, uniffiRustCallStatus);
	}

	/**
	 * Uses the _rust_buffer free for the shares future.
	 */
	private static final Unit sharesFreeImpl(long future) {
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	public static Unit sharesFree(long future) {
		return sharesFreeImpl(future);
	}

	/**
	 * Lifts the buffer through the ShareInfoDto sequence converter.
	 */
	private static final List<ShareInfoDto> sharesLiftImpl(RustBuffer.ByValue byValue) {
		byValue.getClass();
		return FfiConverterSequenceTypeShareInfoDto.INSTANCE.lift(byValue);
	}

	public static List sharesLift(RustBuffer.ByValue byValue) {
		return sharesLiftImpl(byValue);
	}

	/**
	 * Buffer poll step for shares.
	 */
	private static final Unit sharesPollImpl(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		uniffiRustFutureContinuationCallback.getClass();
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, uniffiRustFutureContinuationCallback, data);
		return Unit.INSTANCE;
	}

	public static Unit sharesPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		return sharesPollImpl(future, uniffiRustFutureContinuationCallback, data);
	}

	public static java.lang.Object shares$suspendImpl(CloudSession cloudSession, Continuation continuation) {
		while (true) {
			long current = cloudSession.callCounter.get();
			if (current == 0L) {
				break;
			}
			if (current == Long.MAX_VALUE) {
				throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" call counter would overflow"));
			}
			if (cloudSession.callCounter.compareAndSet(current, 1L + current)) {
				long future;
				try {
					// The cloned handle is the only argument.
					future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_cloudsession_shares(cloudSession.uniffiCloneHandle());
				} finally {
					if (cloudSession.callCounter.decrementAndGet() == 0 && cloudSession.cleanable != null) {
						cloudSession.cleanable.clean();
					}
				}
				return Norravan_ffiKt.uniffiRustCallAsync(future, CloudSession::sharesPoll, CloudSession::sharesComplete, CloudSession::sharesFree, CloudSession::sharesLift, NorravanException.ErrorHandler, continuation);
			}
		}
		throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" object has already been destroyed"));
	}

	/**
	 * Buffer-returning complete step for status.
	 */
	private static final RustBuffer.ByValue statusCompleteImpl(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		uniffiRustCallStatus.getClass();
		return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, uniffiRustCallStatus);
	}

	public static RustBuffer.ByValue statusComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		return statusCompleteImpl(future, uniffiRustCallStatus);
	}

	/**
	 * Uses the _rust_buffer free for the status future.
	 */
	private static final Unit statusFreeImpl(long future) {
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future);
		return Unit.INSTANCE;
	}

	public static Unit statusFree(long future) {
		return statusFreeImpl(future);
	}

	/**
	 * Lifts a single CloudStatusDto from the buffer.
	 */
	private static final CloudStatusDto statusLiftImpl(RustBuffer.ByValue byValue) {
		byValue.getClass();
		return FfiConverterTypeCloudStatusDto.INSTANCE.lift(byValue);
	}

	public static CloudStatusDto statusLift(RustBuffer.ByValue byValue) {
		return statusLiftImpl(byValue);
	}

	/**
	 * Buffer poll step for status.
	 */
	private static final Unit statusPollImpl(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		uniffiRustFutureContinuationCallback.getClass();
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, uniffiRustFutureContinuationCallback, data);
		return Unit.INSTANCE;
	}

	public static Unit statusPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		return statusPollImpl(future, uniffiRustFutureContinuationCallback, data);
	}

	public static java.lang.Object status$suspendImpl(CloudSession cloudSession, Continuation continuation) {
		while (true) {
			long current = cloudSession.callCounter.get();
			if (current == 0L) {
				break;
			}
			if (current == Long.MAX_VALUE) {
				throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" call counter would overflow"));
			}
			if (cloudSession.callCounter.compareAndSet(current, 1L + current)) {
				long future;
				try {
					// The cloned handle is the only argument; the reference is released as soon as
					// the future exists.
					future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_cloudsession_status(cloudSession.uniffiCloneHandle());
				} finally {
					if (cloudSession.callCounter.decrementAndGet() == 0 && cloudSession.cleanable != null) {
						cloudSession.cleanable.clean();
					}
				}
				return Norravan_ffiKt.uniffiRustCallAsync(future, CloudSession::statusPoll, CloudSession::statusComplete, CloudSession::statusFree, CloudSession::statusLift, NorravanException.ErrorHandler, continuation);
			}
		}
		throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" object has already been destroyed"));
	}

	/**
	 * Void complete step for upload.
	 */
	private static final Unit uploadCompleteImpl(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		uniffiRustCallStatus.getClass();
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, uniffiRustCallStatus);
		return Unit.INSTANCE;
	}

	public static Unit uploadComplete(long future, UniffiRustCallStatus uniffiRustCallStatus) {
		return uploadCompleteImpl(future, uniffiRustCallStatus);
	}

	/**
	 * Frees the upload future with the _void free function.
	 */
	private static final Unit uploadFreeImpl(long future) {
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
		return Unit.INSTANCE;
	}

	public static Unit uploadFree(long future) {
		return uploadFreeImpl(future);
	}

	/**
	 * Void poll step for upload.
	 */
	private static final Unit uploadPollImpl(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		uniffiRustFutureContinuationCallback.getClass();
		UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, uniffiRustFutureContinuationCallback, data);
		return Unit.INSTANCE;
	}

	public static Unit uploadPoll(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long data) {
		return uploadPollImpl(future, uniffiRustFutureContinuationCallback, data);
	}

	/**
	 * Null-checks the Unit and returns Unit.INSTANCE.
	 */
	private static final Unit uploadResultImpl(Unit unit) {
		unit.getClass();
		return Unit.INSTANCE;
	}

	public static Unit uploadResult(Unit unit) {
		return uploadResultImpl(unit);
	}

	/**
	 * Same claim, create, release and await sequence as the other void operations, with four
	 * arguments.
	 */
	public static java.lang.Object upload$suspendImpl(CloudSession cloudSession, long mtimeMs, long size, String path, CloudProgress progress, Continuation continuation) {
		while (true) {
			long current = cloudSession.callCounter.get();
			if (current == 0L) {
				break;
			}
			if (current == Long.MAX_VALUE) {
				throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" call counter would overflow"));
			}
			if (cloudSession.callCounter.compareAndSet(current, 1L + current)) {
				long future;
				try {
					// size goes through FfiConverterULong.lower_VKZWuLQ while mtimeMs uses the
					// signed FfiConverterLong; both come before path and progress.
					future = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_cloudsession_upload(cloudSession.uniffiCloneHandle(), FfiConverterLong.INSTANCE.lower(mtimeMs), FfiConverterULong.INSTANCE.lower_VKZWuLQ(size), FfiConverterString.INSTANCE.lower(path), FfiConverterOptionalTypeCloudProgress.INSTANCE.lower(progress));
				} finally {
					if (cloudSession.callCounter.decrementAndGet() == 0 && cloudSession.cleanable != null) {
						cloudSession.cleanable.clean();
					}
				}
				java.lang.Object result = Norravan_ffiKt.uniffiRustCallAsync(future, CloudSession::uploadPoll, CloudSession::uploadComplete, CloudSession::uploadFree, CloudSession::uploadResult, NorravanException.ErrorHandler, continuation);
				// Same suspension check as the other void operations.
				if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
					return result;
				}
				return Unit.INSTANCE;
			}
		}
		throw new IllegalStateException(cloudSession.getClass().getSimpleName().concat(" object has already been destroyed"));
	}

	/**
	 * Forwards to upload$suspendImpl with the arguments in the same order.
	 */
	@Override
	public java.lang.Object upload(long mtimeMs, long size, String path, CloudProgress progress, Continuation<? super Unit> continuation) {
		return upload$suspendImpl(this, mtimeMs, size, path, progress, continuation);
	}

	/**
	 * Clean action registered with the cleaner for each handle-backed instance; it stores only the
	 * long handle and no reference to the CloudSession.
	 */
	public static final class UniffiCleanAction implements Runnable {
		private final long handle;

		public UniffiCleanAction(long handle) {
			this.handle = handle;
		}

		@Override
		public void run() {
			long handle = this.handle;
			// A zero handle has no native session behind it, so there is nothing to free.
			if (handle == 0) {
				return;
			}
			UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
			UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
			// Frees the native session for the stored handle; the status is then checked with the
			// null error handler.
			UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_free_cloudsession(handle, uniffiRustCallStatus);
			Norravan_ffiKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
		}
	}

	/**
	 * Starts the count at 1 for the object's own reference and registers a UniffiCleanAction for
	 * the handle; the Cleanable returned is what runs when the count reaches zero. getClass()
	 * throws NullPointerException on a null marker.
	 */
	public CloudSession(UniffiWithHandle uniffiWithHandle, long handle) {
		uniffiWithHandle.getClass();
		this.wasDestroyed = new AtomicBoolean(false);
		this.callCounter = new AtomicLong(1L);
		this.handle = handle;
		this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
	}

	/**
	 * Handle 0 and no cleanable: calls still count references, but uniffiCloneHandle throws
	 * InternalException, and reaching zero frees nothing.
	 */
	public CloudSession(NoHandle noHandle) {
		noHandle.getClass();
		this.wasDestroyed = new AtomicBoolean(false);
		this.callCounter = new AtomicLong(1L);
		this.handle = 0L;
		this.cleanable = null;
	}

	/**
	 * Creates the native session; the status is checked with NorravanException.ErrorHandler, so a
	 * failed creation throws before any CloudSession is built.
	 */
	private static final long newHandle() {
		NorravanException.ErrorHandler errorHandler = NorravanException.ErrorHandler;
		UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
		long uniffi_norravan_ffi_fn_constructor_cloudsession_new = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_constructor_cloudsession_new(uniffiRustCallStatus);
		Norravan_ffiKt.uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
		return uniffi_norravan_ffi_fn_constructor_cloudsession_new;
	}

	/**
	 * Creates a new native session and wraps it through the handle-backed constructor.
	 */
	public CloudSession() {
		this(UniffiWithHandle.INSTANCE, newHandle());
	}

	/**
	 * Returns a fresh handle from the native clone function; the callers above pass that clone to
	 * the native call rather than handle itself.
	 */
	public final long uniffiCloneHandle() {
		try {
			// Guards NoHandle instances, whose handle is 0 and cannot be cloned.
			if (this.handle == 0) {
				throw new InternalException("uniffiCloneHandle() called on NoHandle object");
			}
			UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
			UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
			long uniffi_norravan_ffi_fn_clone_cloudsession = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_clone_cloudsession(this.handle, uniffiRustCallStatus);
			Norravan_ffiKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
			return uniffi_norravan_ffi_fn_clone_cloudsession;
		} catch (Throwable th) {
			// Rethrows any Throwable, checked ones included, unchanged, so callers see the
			// original exception type.
			throw rethrow(th);
		}
	}

	// Rethrows any throwable unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Has no members; the public constructor only delegates to the private one.
	 */
	public static final class Companion {
		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		private Companion() {
		}
	}
}
