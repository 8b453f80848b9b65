/*
 * Declares a tag session's operations: tag checks and claims, contacts, messages, file offers,
 * pins, key registration and an enabled switch. Most take a Continuation that receives the typed
 * result; baseUrl, pinRemove and pins return directly without suspending.
 */
package uniffi.norravan_ffi;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface TagSessionInterface {

    public static final Companion Companion = TagSessionInterface.Companion.$$INSTANCE;

    String baseUrl();

    Object check(String tag, Continuation<? super TagAvailabilityDto> continuation);

    Object claim(String tag, Continuation<? super TagProfileDto> continuation);

    /**
     * The four contact calls take a contact string and complete with Unit.
     */
    Object contactAccept(String contact, Continuation<? super Unit> continuation);

    Object contactDecline(String contact, Continuation<? super Unit> continuation);

    Object contactRemove(String contact, Continuation<? super Unit> continuation);

    Object contactRequest(String contact, Continuation<? super Unit> continuation);

    Object contacts(Continuation<? super List<ContactDto>> continuation);

    Object me(Continuation<? super TagProfileDto> continuation);

    Object messageDelete(String messageId, Continuation<? super Unit> continuation);

    Object messageSend(String contact, String text, Continuation<? super ChatMessageDto> continuation);

    /**
     * before and limit are boxed Long, so either may be passed as null.
     */
    Object messages(String contact, Long before, Long limit, Continuation<? super List<ChatMessageDto>> continuation);

    Object offerAccept(String offerId, boolean flag, Continuation<? super AcceptResultDto> continuation);

    Object offerCancel(String offerId, Continuation<? super Unit> continuation);

    Object offerComplete(String offerId, Continuation<? super Unit> continuation);

    /**
     * files is a list of OfferFileDto; the continuation receives the created OutgoingOfferDto.
     */
    Object offerCreate(String contact, List<OfferFileDto> files, Continuation<? super OutgoingOfferDto> continuation);

    Object offerDecline(String offerId, Continuation<? super Unit> continuation);

    Object offers(Continuation<? super OffersDto> continuation);

    void pinRemove(String tag);

    List<TagPinDto> pins();

    Object registerKey(Continuation<? super Unit> continuation);

    Object resolve(String tag, Continuation<? super String> continuation);

    /**
     * Completes with a Boolean rather than Unit.
     */
    Object setEnabled(boolean enabled, Continuation<? super Boolean> continuation);

    Object suggest(String query, Continuation<? super List<String>> continuation);

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
