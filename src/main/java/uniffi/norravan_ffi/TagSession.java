/*
 * Wraps one native TagSession object, reached through a long handle, and exposes its operations to
 * JVM and coroutine callers. Each native operation follows one shape: take a call reference on
 * callCounter, clone the handle, call the native function, then drop the reference in finally.
 * Once destroy() has run, the drop that reaches zero frees the native object through the
 * registered UniffiCleanAction. The synchronous calls (baseUrl, pins, pinRemove) check a call
 * status and decode the result on the spot. The suspending calls only start a native future and
 * pass it to uniffiRustCallAsync, together with the static poll, complete, free and lift steps
 * defined below for that result type.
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
 * Сессия поверх нативного объекта TagSession: счётчик вызовов удерживает
 * дескриптор, пока идут вызовы, а после destroy() дескриптор освобождается.
 */
public class TagSession implements Disposable, AutoCloseable, TagSessionInterface
{

    /**
     * Holds no state. It is built once through the synthetic marker constructor, with null passed
     * for the unused marker.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Native handle owned by this session. It is zero only for instances made with the NoHandle
     * constructor; uniffiCloneHandle refuses that value and UniffiCleanAction skips it. Within
     * this class, only the clone call and the free action receive this value itself; operations
     * receive a clone.
     */
    private final long handle;

    /**
     * Reference count: one for the session itself, released by destroy(), plus one for each call
     * in progress. Zero means the native object has been or is being freed, and every operation
     * then refuses to start. Example: a fresh session is 1, two overlapping calls raise it to 3,
     * and both finishing bring it back to 1.
     */
    private final AtomicLong callCounter;

    /**
     * Registration with the library cleaner that runs UniffiCleanAction for this handle. Every
     * path that brings callCounter to zero calls clean() on it. It is null for NoHandle instances,
     * which is why each of those paths checks for null first.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Set by the first destroy() only; compareAndSet makes later calls skip the decrement, so the
     * session's own reference is released exactly once. It does not mean the native object is
     * gone, because calls still in progress keep it alive.
     */
    private final AtomicBoolean wasDestroyed;
    public static final int $stable = 8;

    public TagSession(UniffiWithHandle parameter, long pointer)
    {
        // The UniffiWithHandle argument is not read; it only selects this overload over the
        // NoHandle one.
        this.wasDestroyed = new AtomicBoolean(false);
        // Starts at 1 so that the session's own reference keeps the native object alive until
        // destroy(). A start of 0 would make every call fail as already destroyed.
        this.callCounter = new AtomicLong((long) 1);
        this.handle = pointer;
        // The action is given only the pointer value, not this session, so the pending cleanup
        // holds no reference to the session.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(pointer));
    }

    public static final TagProfileDto liftClaimResult(RustBuffer.ByValue rbuf)
    {
        // Lift step for claim(). It decodes the completed buffer as a TagProfileDto with the same
        // converter that liftMe uses.
        return liftClaimImpl(rbuf);
    }

    public static final Unit pollOffers(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step that offers$suspendImpl hands to uniffiRustCallAsync. The future, callback and
        // data pass unchanged to pollOffersImpl, which uses the buffer-result poll because the
        // offers result arrives as a RustBuffer.
        return pollOffersImpl(future, callback, data);
    }

    public static final Unit pollMe(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for me(). The profile comes back in a buffer, so this goes to the
        // buffer-result poll like the other calls that return a value in a buffer.
        return pollMeImpl(future, callback, data);
    }

    public static final Unit pollResolve(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for resolve(). Its result is a single string, still delivered as a buffer, so
        // the buffer-result poll is used and not a separate string poll.
        return pollResolveImpl(future, callback, data);
    }

    public static final Unit pollOfferComplete(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for offerComplete(), which has no result, so pollOfferCompleteImpl uses the
        // void-future poll.
        return pollOfferCompleteImpl(future, callback, data);
    }

    public static final Unit pollContacts(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for contacts(); it forwards to the buffer-result poll.
        return pollContactsImpl(future, callback, data);
    }

    public static final Unit pollCheck(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for check(), used together with completeCheck, freeCheck and liftCheck. All
        // four receive the same future value returned by the native check call.
        return pollCheckImpl(future, callback, data);
    }

    public static final List<ContactDto> liftContacts(RustBuffer.ByValue rbuf)
    {
        // Lift step for contacts(), which decodes the buffer as a sequence of ContactDto. The raw
        // List cast in the Impl is unchecked, so a converter that produced another element type
        // would fail only when an element is read.
        return liftContactsImpl(rbuf);
    }

    public static final Unit pollContactAccept(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for contactAccept(). The future is void, so this forwards to the void poll.
        return pollContactAcceptImpl(future, callback, data);
    }

    public static final Unit pollOfferCancel(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for offerCancel(). It is forwarded to the void poll because the cancel call
        // yields no value.
        return pollOfferCancelImpl(future, callback, data);
    }

    public static final Unit freeMe(long future)
    {
        // Free step for me(). It releases the native future through the buffer-result free.
        return freeMeImpl(future);
    }

    public static final RustBuffer.ByValue completeMessageSend(long future, UniffiRustCallStatus status)
    {
        // Complete step for messageSend(). It returns the buffer holding the sent ChatMessageDto
        // and fills status with the outcome; liftMessageSend is the matching decoder.
        return completeMessageSendImpl(future, status);
    }

    public static final Unit pollClaim(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for claim(). It uses the buffer-result poll and is paired with completeClaim,
        // freeClaim and liftClaimResult.
        return pollClaimImpl(future, callback, data);
    }

    public static final Unit freeOfferAccept(long future)
    {
        // Free step for offerAccept(). It uses the buffer-result free because the accept call
        // returns an AcceptResultDto buffer.
        return freeOfferAcceptImpl(future);
    }

    public static final Unit pollSetEnabled(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for setEnabled(). It is the only step here that goes to the i8 poll, which
        // matches the single byte that completeSetEnabled returns.
        return pollSetEnabledImpl(future, callback, data);
    }

    public static final Unit completeOfferCancel(long future, UniffiRustCallStatus status)
    {
        // Complete step for offerCancel(). The void complete still fills status; only the value is
        // Unit.
        return completeOfferCancelImpl(future, status);
    }

    public static final byte completeSetEnabled(long future, UniffiRustCallStatus status)
    {
        // Complete step for setEnabled(). It returns the raw byte from the i8 future instead of a
        // buffer, and liftSetEnabled turns that byte into a boolean.
        return completeSetEnabledImpl(future, status);
    }

    public static final Unit pollOfferDecline(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for offerDecline(); void-future poll.
        return pollOfferDeclineImpl(future, callback, data);
    }

    public static final TagProfileDto liftMe(RustBuffer.ByValue rbuf)
    {
        // Lift step for me(), which decodes a TagProfileDto. claim() decodes the same type through
        // liftClaimResult.
        return liftMeImpl(rbuf);
    }

    public static final Unit completeOfferComplete(long future, UniffiRustCallStatus status)
    {
        // Complete step for offerComplete(); void complete, with the result returned as Unit.
        return completeOfferCompleteImpl(future, status);
    }

    public static final RustBuffer.ByValue completeCheck(long future, UniffiRustCallStatus status)
    {
        // Complete step for check(). It returns the buffer that liftCheck decodes into a
        // TagAvailabilityDto.
        return completeCheckImpl(future, status);
    }

    public static final Unit completeMessageDelete(long future, UniffiRustCallStatus status)
    {
        // Complete step for messageDelete(); void complete.
        return completeMessageDeleteImpl(future, status);
    }

    public static final RustBuffer.ByValue completeResolve(long future, UniffiRustCallStatus status)
    {
        // Complete step for resolve(). It returns the buffer that liftResolve decodes as a String.
        return completeResolveImpl(future, status);
    }

    public static final Unit unitMessageDelete(Unit value)
    {
        // Lift step for messageDelete(). The argument is ignored and Unit.INSTANCE is returned,
        // because a void future has nothing to decode.
        return unitMessageDeleteImpl(value);
    }

    public static final Unit pollContactRemove(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for contactRemove(); void poll.
        return pollContactRemoveImpl(future, callback, data);
    }

    public static final Unit unitContactRequest(Unit value)
    {
        // Lift step for contactRequest(). It ignores its Unit input and returns Unit.INSTANCE.
        return unitContactRequestImpl(value);
    }

    public static final Unit freeResolve(long future)
    {
        // Free step for resolve(); buffer-result free.
        return freeResolveImpl(future);
    }

    public static final Unit unitOfferComplete(Unit value)
    {
        // Lift step for offerComplete(). It returns Unit.INSTANCE whatever it is given, null
        // included.
        return unitOfferCompleteImpl(value);
    }

    public static final Unit completeContactDecline(long future, UniffiRustCallStatus status)
    {
        // Complete step for contactDecline(); void complete.
        return completeContactDeclineImpl(future, status);
    }

    public static final AcceptResultDto liftOfferAccept(RustBuffer.ByValue rbuf)
    {
        // Lift step for offerAccept(), which decodes an AcceptResultDto. The boolean accept
        // argument of offerAccept does not change which converter is used.
        return liftOfferAcceptImpl(rbuf);
    }

    public static final OffersDto liftOffers(RustBuffer.ByValue rbuf)
    {
        // Lift step for offers(). It decodes one OffersDto, not a list.
        return liftOffersImpl(rbuf);
    }

    public static final Unit unitContactAccept(Unit value)
    {
        // Lift step for contactAccept(): Unit in, Unit.INSTANCE out.
        return unitContactAcceptImpl(value);
    }

    public static final Unit pollRegisterKey(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for registerKey(). It uses the void poll because the register call yields no
        // value.
        return pollRegisterKeyImpl(future, callback, data);
    }

    public static final List<String> liftSuggest(RustBuffer.ByValue rbuf)
    {
        // Lift step for suggest(), which decodes a sequence of strings through an unchecked List
        // cast.
        return liftSuggestImpl(rbuf);
    }

    public static final Unit unitOfferCancel(Unit value)
    {
        // Lift step for offerCancel(); it returns Unit.INSTANCE.
        return unitOfferCancelImpl(value);
    }

    public static final Unit pollSuggest(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for suggest(); buffer-result poll.
        return pollSuggestImpl(future, callback, data);
    }

    public static final Unit completeContactRemove(long future, UniffiRustCallStatus status)
    {
        // Complete step for contactRemove(); void complete.
        return completeContactRemoveImpl(future, status);
    }

    public static final Unit unitContactRemove(Unit value)
    {
        // Lift step for contactRemove(); it returns Unit.INSTANCE.
        return unitContactRemoveImpl(value);
    }

    public static final Unit unitRegisterKey(Unit value)
    {
        // Lift step for registerKey(); it returns Unit.INSTANCE.
        return unitRegisterKeyImpl(value);
    }

    public static final Unit freeOfferComplete(long future)
    {
        // Free step for offerComplete(); void free.
        return freeOfferCompleteImpl(future);
    }

    public static final Unit freeContactDecline(long future)
    {
        // Free step for contactDecline(); void free.
        return freeContactDeclineImpl(future);
    }

    public static final RustBuffer.ByValue completeMe(long future, UniffiRustCallStatus status)
    {
        // Complete step for me(); it returns the profile buffer.
        return completeMeImpl(future, status);
    }

    public static final Unit freeOfferCreate(long future)
    {
        // Free step for offerCreate(). It uses the buffer-result free, which matches the
        // OutgoingOfferDto buffer that the create call produces.
        return freeOfferCreateImpl(future);
    }

    public static final Unit completeRegisterKey(long future, UniffiRustCallStatus status)
    {
        // Complete step for registerKey(); void complete.
        return completeRegisterKeyImpl(future, status);
    }

    public static final Unit completeContactRequest(long future, UniffiRustCallStatus status)
    {
        // Complete step for contactRequest(); void complete.
        return completeContactRequestImpl(future, status);
    }

    public static final Unit freeOfferDecline(long future)
    {
        // Free step for offerDecline(); void free.
        return freeOfferDeclineImpl(future);
    }

    public static final Unit freeContacts(long future)
    {
        // Free step for contacts(); buffer-result free.
        return freeContactsImpl(future);
    }

    public static final OutgoingOfferDto liftOfferCreate(RustBuffer.ByValue rbuf)
    {
        // Lift step for offerCreate(); it decodes an OutgoingOfferDto.
        return liftOfferCreateImpl(rbuf);
    }

    public static final Unit completeContactAccept(long future, UniffiRustCallStatus status)
    {
        // Complete step for contactAccept(); void complete.
        return completeContactAcceptImpl(future, status);
    }

    public static final Unit freeContactRequest(long future)
    {
        // Free step for contactRequest(); void free.
        return freeContactRequestImpl(future);
    }

    public static final Unit pollContactDecline(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for contactDecline(); void poll.
        return pollContactDeclineImpl(future, callback, data);
    }

    public static final RustBuffer.ByValue completeMessages(long future, UniffiRustCallStatus status)
    {
        // Complete step for messages(). It returns the buffer that liftMessages decodes as a list
        // of ChatMessageDto.
        return completeMessagesImpl(future, status);
    }

    public static final Unit pollOfferCreate(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for offerCreate(); buffer-result poll.
        return pollOfferCreateImpl(future, callback, data);
    }

    public static final Unit freeOffers(long future)
    {
        // Free step for offers(); buffer-result free.
        return freeOffersImpl(future);
    }

    public static final Unit unitOfferDecline(Unit value)
    {
        // Lift step for offerDecline(); it returns Unit.INSTANCE.
        return unitOfferDeclineImpl(value);
    }

    public static final Unit freeMessageDelete(long future)
    {
        // Free step for messageDelete(); void free.
        return freeMessageDeleteImpl(future);
    }

    public static final Unit freeContactAccept(long future)
    {
        // Free step for contactAccept(); void free.
        return freeContactAcceptImpl(future);
    }

    public static final Unit freeCheck(long future)
    {
        // Free step for check(); buffer-result free.
        return freeCheckImpl(future);
    }

    public static final RustBuffer.ByValue completeOfferAccept(long future, UniffiRustCallStatus status)
    {
        // Complete step for offerAccept(); it returns the AcceptResultDto buffer.
        return completeOfferAcceptImpl(future, status);
    }

    public static final ChatMessageDto liftMessageSend(RustBuffer.ByValue rbuf)
    {
        // Lift step for messageSend(). It decodes a single ChatMessageDto, whereas messages()
        // decodes a list of the same type.
        return liftMessageSendImpl(rbuf);
    }

    public static final Unit unitContactDecline(Unit value)
    {
        // Lift step for contactDecline(); it returns Unit.INSTANCE.
        return unitContactDeclineImpl(value);
    }

    public static final Unit freeSetEnabled(long future)
    {
        // Free step for setEnabled(). It goes to the i8 free, the counterpart of the i8 poll and
        // complete used for this call.
        return freeSetEnabledImpl(future);
    }

    public static final RustBuffer.ByValue completeContacts(long future, UniffiRustCallStatus status)
    {
        // Complete step for contacts(); it returns the contact list buffer.
        return completeContactsImpl(future, status);
    }

    public static final Unit pollMessageDelete(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for messageDelete(); void poll.
        return pollMessageDeleteImpl(future, callback, data);
    }

    public static final Unit freeMessages(long future)
    {
        // Free step for messages(); buffer-result free.
        return freeMessagesImpl(future);
    }

    public static final Unit pollMessages(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for messages(); buffer-result poll.
        return pollMessagesImpl(future, callback, data);
    }

    public static final Unit pollMessageSend(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for messageSend(); buffer-result poll.
        return pollMessageSendImpl(future, callback, data);
    }

    public static final RustBuffer.ByValue completeOfferCreate(long future, UniffiRustCallStatus status)
    {
        // Complete step for offerCreate(); it returns the offer buffer.
        return completeOfferCreateImpl(future, status);
    }

    public static final RustBuffer.ByValue completeOffers(long future, UniffiRustCallStatus status)
    {
        // Complete step for offers(); it returns the OffersDto buffer.
        return completeOffersImpl(future, status);
    }

    public static final Unit completeOfferDecline(long future, UniffiRustCallStatus status)
    {
        // Complete step for offerDecline(); void complete.
        return completeOfferDeclineImpl(future, status);
    }

    public static final Unit freeContactRemove(long future)
    {
        // Free step for contactRemove(); void free.
        return freeContactRemoveImpl(future);
    }

    public static final Unit pollContactRequest(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for contactRequest(); void poll.
        return pollContactRequestImpl(future, callback, data);
    }

    public static final Unit pollOfferAccept(long future, UniffiRustFutureContinuationCallback callback, long data)
    {
        // Poll step for offerAccept(); buffer-result poll.
        return pollOfferAcceptImpl(future, callback, data);
    }

    public static final List<ChatMessageDto> liftMessages(RustBuffer.ByValue rbuf)
    {
        // Lift step for messages(). It decodes a sequence of ChatMessageDto through an unchecked
        // List cast.
        return liftMessagesImpl(rbuf);
    }

    public static final RustBuffer.ByValue completeSuggest(long future, UniffiRustCallStatus status)
    {
        // Complete step for suggest(); it returns the buffer of suggested strings.
        return completeSuggestImpl(future, status);
    }

    public static final Unit freeMessageSend(long future)
    {
        // Free step for messageSend(); buffer-result free.
        return freeMessageSendImpl(future);
    }

    public static final String liftResolve(RustBuffer.ByValue rbuf)
    {
        // Lift step for resolve(). It decodes the buffer as one String, using the same converter
        // that lowers string arguments.
        return liftResolveImpl(rbuf);
    }

    public static final Unit freeClaim(long future)
    {
        // Free step for claim(); buffer-result free.
        return freeClaimImpl(future);
    }

    public static final RustBuffer.ByValue completeClaim(long future, UniffiRustCallStatus status)
    {
        // Complete step for claim(); it returns the profile buffer that liftClaimResult decodes.
        return completeClaimImpl(future, status);
    }

    /**
     * The input is the single byte from the i8 future, not a buffer.
     */
    public static final boolean liftSetEnabled(byte value)
    {
        // The byte-to-boolean rule belongs to FfiConverterBoolean; this wrapper only forwards to
        // it.
        return liftSetEnabledImpl(value);
    }

    public static final Unit freeSuggest(long future)
    {
        // Free step for suggest(); buffer-result free.
        return freeSuggestImpl(future);
    }

    public static final Unit freeOfferCancel(long future)
    {
        // Free step for offerCancel(); void free.
        return freeOfferCancelImpl(future);
    }

    public static final Unit freeRegisterKey(long future)
    {
        // Free step for registerKey(); void free.
        return freeRegisterKeyImpl(future);
    }

    public static final TagAvailabilityDto liftCheck(RustBuffer.ByValue rbuf)
    {
        // Lift step for check(); it decodes a TagAvailabilityDto.
        return liftCheckImpl(rbuf);
    }

    /**
     * Synchronous native call that returns the string as a buffer. A destroyed or saturated
     * session throws IllegalStateException.
     */
    @Override
    public String baseUrl()
    {
        // The converter is fetched before any reference is taken. It is used only at the end,
        // after the reference has been released.
        FfiConverter<String, RustBuffer.ByValue> callReturn = FfiConverterString.INSTANCE;
        AtomicLong atomicLong = this.callCounter;
        // Lock-free acquire: read the count, refuse the two impossible states, then try to move
        // from the value read to one more. If another thread changed the count in between,
        // compareAndSet fails and the loop reads again. Example: two threads both read 3; one
        // stores 4, the other's compareAndSet(3, 4) fails, so it rereads 4 and stores 5.
        while (true) {
            long count = atomicLong.get();
            // Zero means destroy() has run and the last holder has let go. Incrementing from zero
            // would revive a freed object, so the call is refused with IllegalStateException.
            if (count == 0) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            // A count of Long.MAX_VALUE cannot be raised. Adding one would wrap to Long.MIN_VALUE,
            // a negative count that would never come back to zero and so would never free the
            // native object.
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        RustBuffer.ByValue value;
        try {
            // The clone is taken inside try, so if cloning throws, finally still releases the
            // reference acquired above.
            long jHandle = uniffiCloneHandle();
            UniffiLib uniffiLibINSTANCE = UniffiLib.INSTANCE;
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            // A fresh status object is created for each call, so no error state is shared between
            // calls.
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            value = uniffiLibINSTANCE.uniffi_norravan_ffi_fn_method_tagsession_base_url(jHandle, uniffiRustCallStatus);
            // The check runs before leaving try, so anything it throws still passes through
            // finally and releases the reference.
            Norravan_ffiKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        } finally {
            AtomicLong atomicLong2 = this.callCounter;
            // Releases the reference. Reaching zero here means destroy() ran while this call was
            // in progress and this call was the last holder, so the call itself triggers cleanup.
            // Example: the count is 2 during the call, destroy() drops it to 1, this decrement
            // reaches 0 and clean() runs.
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                // Null only for NoHandle instances, which have nothing registered to clean.
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Decoding reads only the returned buffer, not the handle, so it can run after the
        // reference is gone.
        return callReturn.lift(value);
    }

    /**
     * Runs action with a freshly cloned handle while holding a call reference, for code that needs
     * the raw handle. Throws IllegalStateException without running action if the session is
     * destroyed or the counter is saturated. The result is cast to R unchecked, so a wrong type fails only where
     * the caller uses it.
     */
    public final <R> R callWithHandle$app(Function1 action)
    {
        // Same acquire loop as the other operations. The action is never invoked unless the count
        // was raised from a value between zero and Long.MAX_VALUE.
        AtomicLong atomicLong = this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        try {
            // The handle is cloned inside try, so a failing clone and a throwing action both still
            // release the reference in finally. The action receives the clone, not the stored
            // handle.
            return (R) action.invoke(uniffiCloneHandle());
        } finally {
            AtomicLong atomicLong2 = this.callCounter;
            // If destroy() ran while the action was running, this release can be the one that
            // frees the native object.
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    /**
     * Starts the native check and awaits it through uniffiRustCallAsync. The call reference covers
     * only starting the future: finally releases it as soon as the future handle comes back, and
     * the future then runs on its own cloned handle. When the session is already destroyed, this
     * throws IllegalStateException.
     */
    public static final Object check$suspendImpl(TagSession $this, String url, Continuation $completion)
    {
        FfiConverter<String, RustBuffer.ByValue> lowerInput = FfiConverterString.INSTANCE;
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_check;
        try {
            long jHandle = $this.uniffiCloneHandle();
            // The url is lowered inside try as well, so an exception while lowering it still
            // releases the reference.
            jUniffi_norravan_ffi_fn_method_tagsession_check = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_check(jHandle, lowerInput.lower(url));
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // The poll, complete, free and lift steps given here must match the result type of this
        // native method. Errors from the future are mapped through NorravanException.ErrorHandler.
        return Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_check, TagSession::pollCheck, TagSession::completeCheck, TagSession::freeCheck, TagSession::liftCheck, NorravanException.ErrorHandler, $completion);
    }

    @Override
    public Object check(String url, Continuation<? super TagAvailabilityDto> $completion)
    {
        // Delegates to the static body, passing this explicitly as $this.
        return check$suspendImpl(this, url, $completion);
    }

    public static final Object claim$suspendImpl(TagSession $this, String url, Continuation $completion)
    {
        FfiConverter<String, RustBuffer.ByValue> lowerInput = FfiConverterString.INSTANCE;
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_claim;
        try {
            long jHandle = $this.uniffiCloneHandle();
            // Same start sequence as check(): acquire a reference, clone the handle, start the
            // native claim with the lowered url, then release the reference.
            jUniffi_norravan_ffi_fn_method_tagsession_claim = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_claim(jHandle, lowerInput.lower(url));
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // The lift step here is liftClaimResult, and the decoded TagProfileDto is what the
        // continuation receives.
        return Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_claim, TagSession::pollClaim, TagSession::completeClaim, TagSession::freeClaim, TagSession::liftClaimResult, NorravanException.ErrorHandler, $completion);
    }

    @Override
    public Object claim(String url, Continuation<? super TagProfileDto> $completion)
    {
        return claim$suspendImpl(this, url, $completion);
    }

    @Override // java.lang.AutoCloseable
    public synchronized void close()
    {
        // close() and destroy() share one release. Because destroy() uses compareAndSet on
        // wasDestroyed, a close from try-with-resources after an explicit destroy() does nothing
        // more.
        destroy();
    }

    public static final Object contactAccept$suspendImpl(TagSession $this, String id, Continuation $completion)
    {
        FfiConverter<String, RustBuffer.ByValue> lowerInput = FfiConverterString.INSTANCE;
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_contact_accept;
        try {
            long jHandle = $this.uniffiCloneHandle();
            // The id is lowered as a plain string. The long that comes back is the future handle,
            // not a result.
            jUniffi_norravan_ffi_fn_method_tagsession_contact_accept = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_contact_accept(jHandle, lowerInput.lower(id));
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Void family throughout: void poll, complete and free, plus a lift step that only yields
        // Unit.
        Object objUniffiRustCallAsync = Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_contact_accept, TagSession::pollContactAccept, TagSession::completeContactAccept, TagSession::freeContactAccept, TagSession::unitContactAccept, NorravanException.ErrorHandler, $completion);
        // uniffiRustCallAsync returns COROUTINE_SUSPENDED when it suspends, and that marker has to
        // be passed through unchanged. Any other value is replaced by Unit.INSTANCE because this method
        // has no result.
        return objUniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED ? objUniffiRustCallAsync : Unit.INSTANCE;
    }

    @Override
    public Object contactAccept(String id, Continuation<? super Unit> $completion)
    {
        return contactAccept$suspendImpl(this, id, $completion);
    }

    public static final Object contactDecline$suspendImpl(TagSession $this, String id, Continuation $completion)
    {
        FfiConverter<String, RustBuffer.ByValue> lowerInput = FfiConverterString.INSTANCE;
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_contact_decline;
        try {
            long jHandle = $this.uniffiCloneHandle();
            jUniffi_norravan_ffi_fn_method_tagsession_contact_decline = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_contact_decline(jHandle, lowerInput.lower(id));
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Same void-future steps as contactAccept(), bound to the decline versions.
        Object objUniffiRustCallAsync = Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_contact_decline, TagSession::pollContactDecline, TagSession::completeContactDecline, TagSession::freeContactDecline, TagSession::unitContactDecline, NorravanException.ErrorHandler, $completion);
        // Passes the suspension marker through and otherwise yields Unit, as contactAccept() does.
        return objUniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED ? objUniffiRustCallAsync : Unit.INSTANCE;
    }

    @Override
    public Object contactDecline(String id, Continuation<? super Unit> $completion)
    {
        return contactDecline$suspendImpl(this, id, $completion);
    }

    public static final Object contactRemove$suspendImpl(TagSession $this, String id, Continuation $completion)
    {
        FfiConverter<String, RustBuffer.ByValue> lowerInput = FfiConverterString.INSTANCE;
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_contact_remove;
        try {
            long jHandle = $this.uniffiCloneHandle();
            jUniffi_norravan_ffi_fn_method_tagsession_contact_remove = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_contact_remove(jHandle, lowerInput.lower(id));
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Void steps bound to the remove versions; the continuation is typed for Unit.
        Object objUniffiRustCallAsync = Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_contact_remove, TagSession::pollContactRemove, TagSession::completeContactRemove, TagSession::freeContactRemove, TagSession::unitContactRemove, NorravanException.ErrorHandler, $completion);
        return objUniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED ? objUniffiRustCallAsync : Unit.INSTANCE;
    }

    @Override
    public Object contactRemove(String id, Continuation<? super Unit> $completion)
    {
        return contactRemove$suspendImpl(this, id, $completion);
    }

    public static final Object contactRequest$suspendImpl(TagSession $this, String id, Continuation $completion)
    {
        FfiConverter<String, RustBuffer.ByValue> lowerInput = FfiConverterString.INSTANCE;
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_contact_request;
        try {
            long jHandle = $this.uniffiCloneHandle();
            jUniffi_norravan_ffi_fn_method_tagsession_contact_request = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_contact_request(jHandle, lowerInput.lower(id));
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Void steps bound to the request versions.
        Object objUniffiRustCallAsync = Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_contact_request, TagSession::pollContactRequest, TagSession::completeContactRequest, TagSession::freeContactRequest, TagSession::unitContactRequest, NorravanException.ErrorHandler, $completion);
        return objUniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED ? objUniffiRustCallAsync : Unit.INSTANCE;
    }

    @Override
    public Object contactRequest(String id, Continuation<? super Unit> $completion)
    {
        return contactRequest$suspendImpl(this, id, $completion);
    }

    public static final Object contacts$suspendImpl(TagSession $this, Continuation $completion)
    {
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_contacts;
        try {
            long jHandle = $this.uniffiCloneHandle();
            // There are no arguments besides the clone, so no converter is needed before the call.
            jUniffi_norravan_ffi_fn_method_tagsession_contacts = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_contacts(jHandle);
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Buffer-result steps with liftContacts, which give a List<ContactDto> to the
        // continuation.
        return Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_contacts, TagSession::pollContacts, TagSession::completeContacts, TagSession::freeContacts, TagSession::liftContacts, NorravanException.ErrorHandler, $completion);
    }

    @Override
    public Object contacts(Continuation<? super List<ContactDto>> $completion)
    {
        return contacts$suspendImpl(this, $completion);
    }

    @Override
    public void destroy()
    {
        // The && short-circuits, so only the call that flips wasDestroyed from false to true
        // decrements, and extra destroy() calls cannot take away references held by calls in
        // progress. Example: the count is 3 with two calls running; destroy() makes it 2 and
        // nothing is cleaned; the two calls end at 1 and then 0, and the second one triggers
        // clean().
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    public final UniffiCleaner.Cleanable getCleanable()
    {
        // Null for NoHandle instances.
        return this.cleanable;
    }

    public final long getHandle()
    {
        // Returns the stored handle itself, not a clone, and takes no call reference, so the value
        // does not show whether the native object is still alive.
        return this.handle;
    }

    public final boolean getUniffiIsDestroyed()
    {
        // True as soon as destroy() has run, even while calls in progress still keep the native
        // object alive through callCounter.
        return this.wasDestroyed.get();
    }

    public static final Object me$suspendImpl(TagSession $this, Continuation $completion)
    {
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_me;
        try {
            long jHandle = $this.uniffiCloneHandle();
            // Only the cloned handle is passed; the profile arrives through the future.
            jUniffi_norravan_ffi_fn_method_tagsession_me = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_me(jHandle);
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Buffer-result steps with liftMe.
        return Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_me, TagSession::pollMe, TagSession::completeMe, TagSession::freeMe, TagSession::liftMe, NorravanException.ErrorHandler, $completion);
    }

    @Override
    public Object me(Continuation<? super TagProfileDto> $completion)
    {
        return me$suspendImpl(this, $completion);
    }

    public static final Object messageDelete$suspendImpl(TagSession $this, String id, Continuation $completion)
    {
        FfiConverter<String, RustBuffer.ByValue> lowerInput = FfiConverterString.INSTANCE;
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_message_delete;
        try {
            long jHandle = $this.uniffiCloneHandle();
            // The message id is lowered into a string argument. The returned long is the future
            // handle.
            jUniffi_norravan_ffi_fn_method_tagsession_message_delete = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_message_delete(jHandle, lowerInput.lower(id));
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Void steps; the Unit result is normalised on the next line.
        Object objUniffiRustCallAsync = Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_message_delete, TagSession::pollMessageDelete, TagSession::completeMessageDelete, TagSession::freeMessageDelete, TagSession::unitMessageDelete, NorravanException.ErrorHandler, $completion);
        return objUniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED ? objUniffiRustCallAsync : Unit.INSTANCE;
    }

    @Override
    public Object messageDelete(String id, Continuation<? super Unit> $completion)
    {
        return messageDelete$suspendImpl(this, id, $completion);
    }

    public static final Object messageSend$suspendImpl(TagSession $this, String id, String text, Continuation $completion)
    {
        // Both locals refer to the same FfiConverterString instance; one serves id and the other
        // serves text.
        FfiConverter<String, RustBuffer.ByValue> lowerInput = FfiConverterString.INSTANCE;
        FfiConverter<String, RustBuffer.ByValue> lowerInput2 = FfiConverterString.INSTANCE;
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_message_send;
        try {
            long jHandle = $this.uniffiCloneHandle();
            // Arguments are lowered left to right, id before text, inside try so that a failure
            // still releases the reference.
            jUniffi_norravan_ffi_fn_method_tagsession_message_send = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_message_send(jHandle, lowerInput.lower(id), lowerInput2.lower(text));
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Buffer-result steps; liftMessageSend yields a single ChatMessageDto.
        return Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_message_send, TagSession::pollMessageSend, TagSession::completeMessageSend, TagSession::freeMessageSend, TagSession::liftMessageSend, NorravanException.ErrorHandler, $completion);
    }

    @Override
    public Object messageSend(String id, String text, Continuation<? super ChatMessageDto> $completion)
    {
        return messageSend$suspendImpl(this, id, text, $completion);
    }

    public static final Object messages$suspendImpl(TagSession $this, String peerTag, Long after, Long before, Continuation $completion)
    {
        FfiConverter<String, RustBuffer.ByValue> lowerInput = FfiConverterString.INSTANCE;
        // after and before are nullable Long values and go through the optional converter, so
        // either may be null.
        FfiConverterOptionalLong ffiConverterOptionalLong = FfiConverterOptionalLong.INSTANCE;
        FfiConverterOptionalLong ffiConverterOptionalLong2 = FfiConverterOptionalLong.INSTANCE;
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_messages;
        try {
            long jHandle = $this.uniffiCloneHandle();
            // peerTag is lowered first, then after, then before, in argument order.
            jUniffi_norravan_ffi_fn_method_tagsession_messages = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_messages(jHandle, lowerInput.lower(peerTag), ffiConverterOptionalLong.lower(after), ffiConverterOptionalLong2.lower(before));
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Buffer-result steps; liftMessages yields the list.
        return Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_messages, TagSession::pollMessages, TagSession::completeMessages, TagSession::freeMessages, TagSession::liftMessages, NorravanException.ErrorHandler, $completion);
    }

    @Override
    public Object messages(String peerTag, Long after, Long before, Continuation<? super List<ChatMessageDto>> $completion)
    {
        return messages$suspendImpl(this, peerTag, after, before, $completion);
    }

    public static final Object offerAccept$suspendImpl(TagSession $this, String offerId, boolean accept, Continuation $completion)
    {
        FfiConverter<String, RustBuffer.ByValue> lowerInput = FfiConverterString.INSTANCE;
        // The accept flag goes through FfiConverterBoolean, the same converter that turns the
        // result byte of setEnabled back into a boolean.
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_offer_accept;
        try {
            long jHandle = $this.uniffiCloneHandle();
            jUniffi_norravan_ffi_fn_method_tagsession_offer_accept = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_offer_accept(jHandle, lowerInput.lower(offerId), ffiConverterBoolean.lower(accept));
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Buffer-result steps; liftOfferAccept yields an AcceptResultDto.
        return Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_offer_accept, TagSession::pollOfferAccept, TagSession::completeOfferAccept, TagSession::freeOfferAccept, TagSession::liftOfferAccept, NorravanException.ErrorHandler, $completion);
    }

    @Override
    public Object offerAccept(String offerId, boolean accept, Continuation<? super AcceptResultDto> $completion)
    {
        return offerAccept$suspendImpl(this, offerId, accept, $completion);
    }

    public static final Object offerCancel$suspendImpl(TagSession $this, String id, Continuation $completion)
    {
        FfiConverter<String, RustBuffer.ByValue> lowerInput = FfiConverterString.INSTANCE;
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_offer_cancel;
        try {
            long jHandle = $this.uniffiCloneHandle();
            jUniffi_norravan_ffi_fn_method_tagsession_offer_cancel = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_offer_cancel(jHandle, lowerInput.lower(id));
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Void steps bound to the cancel versions.
        Object objUniffiRustCallAsync = Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_offer_cancel, TagSession::pollOfferCancel, TagSession::completeOfferCancel, TagSession::freeOfferCancel, TagSession::unitOfferCancel, NorravanException.ErrorHandler, $completion);
        return objUniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED ? objUniffiRustCallAsync : Unit.INSTANCE;
    }

    @Override
    public Object offerCancel(String id, Continuation<? super Unit> $completion)
    {
        return offerCancel$suspendImpl(this, id, $completion);
    }

    public static final Object offerComplete$suspendImpl(TagSession $this, String offerId, Continuation $completion)
    {
        FfiConverter<String, RustBuffer.ByValue> lowerInput = FfiConverterString.INSTANCE;
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_offer_complete;
        try {
            long jHandle = $this.uniffiCloneHandle();
            jUniffi_norravan_ffi_fn_method_tagsession_offer_complete = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_offer_complete(jHandle, lowerInput.lower(offerId));
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Void steps bound to the complete versions; the id argument here is named offerId.
        Object objUniffiRustCallAsync = Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_offer_complete, TagSession::pollOfferComplete, TagSession::completeOfferComplete, TagSession::freeOfferComplete, TagSession::unitOfferComplete, NorravanException.ErrorHandler, $completion);
        return objUniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED ? objUniffiRustCallAsync : Unit.INSTANCE;
    }

    @Override
    public Object offerComplete(String offerId, Continuation<? super Unit> $completion)
    {
        return offerComplete$suspendImpl(this, offerId, $completion);
    }

    public static final Object offerCreate$suspendImpl(TagSession $this, String peerTag, List<OfferFileDto> files, Continuation $completion)
    {
        FfiConverter<String, RustBuffer.ByValue> lowerInput = FfiConverterString.INSTANCE;
        // files goes through a sequence converter for OfferFileDto, which lowers the whole list as
        // a single argument.
        FfiConverterSequenceTypeOfferFileDto ffiConverterSequenceTypeOfferFileDto = FfiConverterSequenceTypeOfferFileDto.INSTANCE;
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_offer_create;
        try {
            long jHandle = $this.uniffiCloneHandle();
            // peerTag is lowered before files, both inside try.
            jUniffi_norravan_ffi_fn_method_tagsession_offer_create = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_offer_create(jHandle, lowerInput.lower(peerTag), ffiConverterSequenceTypeOfferFileDto.lower(files));
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Buffer-result steps; liftOfferCreate yields an OutgoingOfferDto.
        return Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_offer_create, TagSession::pollOfferCreate, TagSession::completeOfferCreate, TagSession::freeOfferCreate, TagSession::liftOfferCreate, NorravanException.ErrorHandler, $completion);
    }

    @Override
    public Object offerCreate(String peerTag, List<OfferFileDto> files, Continuation<? super OutgoingOfferDto> $completion)
    {
        return offerCreate$suspendImpl(this, peerTag, files, $completion);
    }

    public static final Object offerDecline$suspendImpl(TagSession $this, String id, Continuation $completion)
    {
        FfiConverter<String, RustBuffer.ByValue> lowerInput = FfiConverterString.INSTANCE;
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_offer_decline;
        try {
            long jHandle = $this.uniffiCloneHandle();
            jUniffi_norravan_ffi_fn_method_tagsession_offer_decline = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_offer_decline(jHandle, lowerInput.lower(id));
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Void steps bound to the decline versions.
        Object objUniffiRustCallAsync = Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_offer_decline, TagSession::pollOfferDecline, TagSession::completeOfferDecline, TagSession::freeOfferDecline, TagSession::unitOfferDecline, NorravanException.ErrorHandler, $completion);
        return objUniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED ? objUniffiRustCallAsync : Unit.INSTANCE;
    }

    @Override
    public Object offerDecline(String id, Continuation<? super Unit> $completion)
    {
        return offerDecline$suspendImpl(this, id, $completion);
    }

    public static final Object offers$suspendImpl(TagSession $this, Continuation $completion)
    {
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_offers;
        try {
            long jHandle = $this.uniffiCloneHandle();
            // The call takes nothing but the cloned handle.
            jUniffi_norravan_ffi_fn_method_tagsession_offers = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_offers(jHandle);
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Buffer-result steps; liftOffers yields a single OffersDto.
        return Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_offers, TagSession::pollOffers, TagSession::completeOffers, TagSession::freeOffers, TagSession::liftOffers, NorravanException.ErrorHandler, $completion);
    }

    @Override
    public Object offers(Continuation<? super OffersDto> $completion)
    {
        return offers$suspendImpl(this, $completion);
    }

    /**
     * Synchronous call with no result. On a destroyed or saturated session it throws
     * IllegalStateException.
     */
    @Override
    public void pinRemove(String androidId)
    {
        AtomicLong atomicLong = this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        try {
            long jHandle = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            // androidId is lowered inline in the argument list, after the clone and the status
            // object are ready.
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_pin_remove(jHandle, FfiConverterString.INSTANCE.lower(androidId), uniffiRustCallStatus);
            // There is no result to decode, so after this check the method ends with the release
            // in finally.
            Norravan_ffiKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        } finally {
            AtomicLong atomicLong2 = this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    /**
     * Synchronous call returning the pins. Throws IllegalStateException when the session is
     * destroyed or the counter is saturated.
     */
    @Override
    public List<TagPinDto> pins()
    {
        FfiConverterSequenceTypeTagPinDto ffiConverterSequenceTypeTagPinDto = FfiConverterSequenceTypeTagPinDto.INSTANCE;
        AtomicLong atomicLong = this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        RustBuffer.ByValue value;
        try {
            long jHandle = uniffiCloneHandle();
            UniffiLib uniffiLibINSTANCE = UniffiLib.INSTANCE;
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            // The returned buffer is kept in value and decoded only after finally has released the
            // reference.
            value = uniffiLibINSTANCE.uniffi_norravan_ffi_fn_method_tagsession_pins(jHandle, uniffiRustCallStatus);
            Norravan_ffiKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        } finally {
            AtomicLong atomicLong2 = this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // The result of the sequence converter is cast to List without a check; element types are
        // checked only when entries are read as TagPinDto.
        return (List) ffiConverterSequenceTypeTagPinDto.lift(value);
    }

    public static final Object registerKey$suspendImpl(TagSession $this, Continuation $completion)
    {
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_register_key;
        try {
            long jHandle = $this.uniffiCloneHandle();
            // Takes no input besides the cloned handle.
            jUniffi_norravan_ffi_fn_method_tagsession_register_key = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_register_key(jHandle);
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Void steps bound to the register versions.
        Object objUniffiRustCallAsync = Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_register_key, TagSession::pollRegisterKey, TagSession::completeRegisterKey, TagSession::freeRegisterKey, TagSession::unitRegisterKey, NorravanException.ErrorHandler, $completion);
        return objUniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED ? objUniffiRustCallAsync : Unit.INSTANCE;
    }

    @Override
    public Object registerKey(Continuation<? super Unit> $completion)
    {
        return registerKey$suspendImpl(this, $completion);
    }

    public static final Object resolve$suspendImpl(TagSession $this, String tagOrAndroidId, Continuation $completion)
    {
        FfiConverter<String, RustBuffer.ByValue> lowerInput = FfiConverterString.INSTANCE;
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_resolve;
        try {
            long jHandle = $this.uniffiCloneHandle();
            // tagOrAndroidId is sent as one lowered string.
            jUniffi_norravan_ffi_fn_method_tagsession_resolve = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_resolve(jHandle, lowerInput.lower(tagOrAndroidId));
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Buffer-result steps; liftResolve yields a String.
        return Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_resolve, TagSession::pollResolve, TagSession::completeResolve, TagSession::freeResolve, TagSession::liftResolve, NorravanException.ErrorHandler, $completion);
    }

    @Override
    public Object resolve(String tagOrAndroidId, Continuation<? super String> $completion)
    {
        return resolve$suspendImpl(this, tagOrAndroidId, $completion);
    }

    public static final Object setEnabled$suspendImpl(TagSession $this, boolean enabled, Continuation $completion)
    {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_set_enabled;
        try {
            long jHandle = $this.uniffiCloneHandle();
            // The boolean is lowered through FfiConverterBoolean.
            jUniffi_norravan_ffi_fn_method_tagsession_set_enabled = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_set_enabled(jHandle, ffiConverterBoolean.lower(enabled));
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Unlike every other call in this class, this one uses the i8 family: pollSetEnabled,
        // completeSetEnabled and freeSetEnabled work on a byte, and liftSetEnabled maps that byte
        // to the Boolean the continuation expects.
        return Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_set_enabled, TagSession::pollSetEnabled, TagSession::completeSetEnabled, TagSession::freeSetEnabled, TagSession::liftSetEnabled, NorravanException.ErrorHandler, $completion);
    }

    @Override
    public Object setEnabled(boolean enabled, Continuation<? super Boolean> $completion)
    {
        return setEnabled$suspendImpl(this, enabled, $completion);
    }

    public static final Object suggest$suspendImpl(TagSession $this, String q, Continuation $completion)
    {
        AtomicLong atomicLong = $this.callCounter;
        while (true) {
            long count = atomicLong.get();
            if (count == 0) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException($this.getClass().getSimpleName().concat(" call counter would overflow"));
            }
            if (atomicLong.compareAndSet(count, 1 + count)) {
                break;
            }
        }
        long jUniffi_norravan_ffi_fn_method_tagsession_suggest;
        try {
            long jHandle = $this.uniffiCloneHandle();
            // q is lowered through the optional string converter, so it may be null, unlike the
            // other string arguments in this class, which go through FfiConverterString.
            jUniffi_norravan_ffi_fn_method_tagsession_suggest = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_method_tagsession_suggest(jHandle, FfiConverterOptionalString.INSTANCE.lower(q));
        } finally {
            AtomicLong atomicLong2 = $this.callCounter;
            if (atomicLong2.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = $this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
        // Buffer-result steps; liftSuggest yields a List<String>.
        return Norravan_ffiKt.uniffiRustCallAsync(jUniffi_norravan_ffi_fn_method_tagsession_suggest, TagSession::pollSuggest, TagSession::completeSuggest, TagSession::freeSuggest, TagSession::liftSuggest, NorravanException.ErrorHandler, $completion);
    }

    @Override
    public Object suggest(String q, Continuation<? super List<String>> $completion)
    {
        return suggest$suspendImpl(this, q, $completion);
    }

    public final long uniffiCloneHandle()
    {
        try {
            // Zero marks a NoHandle instance. There is no native object to clone, so the call
            // stops here with InternalException.
            if (this.handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            // The clone returned here, not the stored handle, is what the operations pass on.
            long cloned = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_clone_tagsession(this.handle, uniffiRustCallStatus);
            // The check uses the null error handler and runs before the clone is returned.
            Norravan_ffiKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
            return cloned;
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword only tells the compiler that control ends
            // here.
            throw rethrow(thrown);
        }
    }

    public TagSession(NoHandle parameter)
    {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong((long) 1);
        // With handle zero and no cleaner, the instance has no native object. Its operations take
        // a call reference, fail in uniffiCloneHandle with InternalException, and give the
        // reference back in finally.
        this.handle = 0L;
        // With cleanable null, a count that reaches zero through destroy() frees nothing.
        this.cleanable = null;
    }

    public TagSession()
    {
        // constructNew runs before this(...) builds anything. If it throws, no session exists and
        // no cleaner is registered.
        this(UniffiWithHandle.INSTANCE, constructNew());
    }

    // Creates a new native session and returns its handle.
    private static long constructNew()
    {
        // Constructor errors are mapped through NorravanException.ErrorHandler. The synchronous
        // method calls use the null handler instead.
        NorravanException.ErrorHandler handler = NorravanException.ErrorHandler;
        // A fresh status records whether the native constructor failed.
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long created = UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_constructor_tagsession_new(status);
        // The check runs before the handle is returned, so a failed construction never reaches the
        // TagSession constructor.
        Norravan_ffiKt.uniffiCheckCallStatus(handler, status);
        return created;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at the call site, so callers need no throws clause.
        // The cast is erased, and the original throwable, checked or not, propagates unchanged.
        throw (T) thrown;
    }

    private static final Unit pollCheckImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        // Buffer-result poll: the future, the continuation callback and its data word go to the
        // native poll. Unit.INSTANCE is returned because the declared type is Unit.
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue completeCheckImpl(long future, UniffiRustCallStatus status)
    {
        // Returns the buffer directly; the native complete fills status.
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit freeCheckImpl(long future)
    {
        // Releases the native future through the buffer-result free.
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final TagAvailabilityDto liftCheckImpl(RustBuffer.ByValue parameter)
    {
        // Casts the converter's generic result to TagAvailabilityDto.
        return (TagAvailabilityDto) FfiConverterTypeTagAvailabilityDto.INSTANCE.lift(parameter);
    }

    private static final Unit pollClaimImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue completeClaimImpl(long future, UniffiRustCallStatus status)
    {
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit freeClaimImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final TagProfileDto liftClaimImpl(RustBuffer.ByValue parameter)
    {
        // Same converter and cast as liftMeImpl.
        return (TagProfileDto) FfiConverterTypeTagProfileDto.INSTANCE.lift(parameter);
    }

    private static final Unit pollContactAcceptImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        // Void poll: same arguments as the buffer poll, but for futures that produce no value.
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final Unit completeContactAcceptImpl(long future, UniffiRustCallStatus status)
    {
        // The native void complete has no value to return, so Unit.INSTANCE stands in as the
        // step's result.
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static final Unit freeContactAcceptImpl(long future)
    {
        // Releases the native void future.
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static final Unit unitContactAcceptImpl(Unit parameter)
    {
        // The parameter is ignored.
        return Unit.INSTANCE;
    }

    private static final Unit pollContactDeclineImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final Unit completeContactDeclineImpl(long future, UniffiRustCallStatus status)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static final Unit freeContactDeclineImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static final Unit unitContactDeclineImpl(Unit parameter)
    {
        return Unit.INSTANCE;
    }

    private static final Unit pollContactRemoveImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final Unit completeContactRemoveImpl(long future, UniffiRustCallStatus status)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static final Unit freeContactRemoveImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static final Unit unitContactRemoveImpl(Unit parameter)
    {
        return Unit.INSTANCE;
    }

    private static final Unit pollContactRequestImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final Unit completeContactRequestImpl(long future, UniffiRustCallStatus status)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static final Unit freeContactRequestImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static final Unit unitContactRequestImpl(Unit parameter)
    {
        return Unit.INSTANCE;
    }

    private static final Unit pollContactsImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue completeContactsImpl(long future, UniffiRustCallStatus status)
    {
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit freeContactsImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final List<ContactDto> liftContactsImpl(RustBuffer.ByValue parameter)
    {
        // Raw List cast; the converter's result is not checked element by element here.
        return (List) FfiConverterSequenceTypeContactDto.INSTANCE.lift(parameter);
    }

    private static final Unit pollMeImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue completeMeImpl(long future, UniffiRustCallStatus status)
    {
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit freeMeImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final TagProfileDto liftMeImpl(RustBuffer.ByValue parameter)
    {
        // Same converter and cast as liftClaimImpl.
        return (TagProfileDto) FfiConverterTypeTagProfileDto.INSTANCE.lift(parameter);
    }

    private static final Unit pollMessageDeleteImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final Unit completeMessageDeleteImpl(long future, UniffiRustCallStatus status)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static final Unit freeMessageDeleteImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static final Unit unitMessageDeleteImpl(Unit parameter)
    {
        return Unit.INSTANCE;
    }

    private static final Unit pollMessageSendImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue completeMessageSendImpl(long future, UniffiRustCallStatus status)
    {
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit freeMessageSendImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final ChatMessageDto liftMessageSendImpl(RustBuffer.ByValue parameter)
    {
        // Casts to a single ChatMessageDto.
        return (ChatMessageDto) FfiConverterTypeChatMessageDto.INSTANCE.lift(parameter);
    }

    private static final Unit pollMessagesImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue completeMessagesImpl(long future, UniffiRustCallStatus status)
    {
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit freeMessagesImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final List<ChatMessageDto> liftMessagesImpl(RustBuffer.ByValue parameter)
    {
        // Raw List cast of a ChatMessageDto sequence.
        return (List) FfiConverterSequenceTypeChatMessageDto.INSTANCE.lift(parameter);
    }

    private static final Unit pollOfferAcceptImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue completeOfferAcceptImpl(long future, UniffiRustCallStatus status)
    {
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit freeOfferAcceptImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final AcceptResultDto liftOfferAcceptImpl(RustBuffer.ByValue parameter)
    {
        // Casts the converter result to AcceptResultDto.
        return (AcceptResultDto) FfiConverterTypeAcceptResultDto.INSTANCE.lift(parameter);
    }

    private static final Unit pollOfferCancelImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final Unit completeOfferCancelImpl(long future, UniffiRustCallStatus status)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static final Unit freeOfferCancelImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static final Unit unitOfferCancelImpl(Unit parameter)
    {
        return Unit.INSTANCE;
    }

    private static final Unit pollOfferCompleteImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final Unit completeOfferCompleteImpl(long future, UniffiRustCallStatus status)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static final Unit freeOfferCompleteImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static final Unit unitOfferCompleteImpl(Unit parameter)
    {
        return Unit.INSTANCE;
    }

    private static final Unit pollOfferCreateImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue completeOfferCreateImpl(long future, UniffiRustCallStatus status)
    {
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit freeOfferCreateImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final OutgoingOfferDto liftOfferCreateImpl(RustBuffer.ByValue parameter)
    {
        // Casts the converter result to OutgoingOfferDto.
        return (OutgoingOfferDto) FfiConverterTypeOutgoingOfferDto.INSTANCE.lift(parameter);
    }

    private static final Unit pollOfferDeclineImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final Unit completeOfferDeclineImpl(long future, UniffiRustCallStatus status)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static final Unit freeOfferDeclineImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static final Unit unitOfferDeclineImpl(Unit parameter)
    {
        return Unit.INSTANCE;
    }

    private static final Unit pollOffersImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue completeOffersImpl(long future, UniffiRustCallStatus status)
    {
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit freeOffersImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final OffersDto liftOffersImpl(RustBuffer.ByValue parameter)
    {
        // Casts the converter result to OffersDto.
        return (OffersDto) FfiConverterTypeOffersDto.INSTANCE.lift(parameter);
    }

    private static final Unit pollRegisterKeyImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_void(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final Unit completeRegisterKeyImpl(long future, UniffiRustCallStatus status)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static final Unit freeRegisterKeyImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    private static final Unit unitRegisterKeyImpl(Unit parameter)
    {
        return Unit.INSTANCE;
    }

    private static final Unit pollResolveImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue completeResolveImpl(long future, UniffiRustCallStatus status)
    {
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit freeResolveImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final String liftResolveImpl(RustBuffer.ByValue parameter)
    {
        // No cast is needed because the string converter already returns String.
        return FfiConverterString.INSTANCE.lift(parameter);
    }

    private static final Unit pollSetEnabledImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        // i8 poll, used only by setEnabled.
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_i8(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final byte completeSetEnabledImpl(long future, UniffiRustCallStatus status)
    {
        // Returns the raw byte; decoding it to a boolean is left to liftSetEnabledImpl.
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_i8(future, status);
    }

    private static final Unit freeSetEnabledImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_i8(future);
        // Releases the i8 future.
        return Unit.INSTANCE;
    }

    private static final boolean liftSetEnabledImpl(byte value)
    {
        // Maps the byte through FfiConverterBoolean.
        return FfiConverterBoolean.INSTANCE.lift(value);
    }

    private static final Unit pollSuggestImpl(long future, UniffiRustFutureContinuationCallback continuation, long data)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, continuation, data);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue completeSuggestImpl(long future, UniffiRustCallStatus status)
    {
        return UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit freeSuggestImpl(long future)
    {
        UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final List<String> liftSuggestImpl(RustBuffer.ByValue parameter)
    {
        // Raw List cast of a String sequence.
        return (List) FfiConverterSequenceString.INSTANCE.lift(parameter);
    }

    /**
     * Empty companion holder. Only the marker constructor is reachable from outside, and it
     * forwards to the private one.
     */
    public static final class Companion {
        private Companion()
        {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker)
        {
            this();
        }
    }

    /**
     * Runnable registered with the cleaner for one handle; running it frees the native object for
     * that handle.
     */
    public static final class UniffiCleanAction implements Runnable {

        /**
         * A copy of the session's handle. Holding only this long keeps the action from referring
         * to the session.
         */
        private final long handle;

        public UniffiCleanAction(long p)
        {
            this.handle = p;
        }

        @Override // java.lang.Runnable
        public void run()
        {
            // Zero means there is no native object, so the action returns without any native call.
            if (this.handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            // Frees the native object; the status is then checked with the null handler.
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_free_tagsession(this.handle, uniffiRustCallStatus);
            Norravan_ffiKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        }
    }
}
