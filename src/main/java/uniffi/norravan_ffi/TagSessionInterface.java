package uniffi.norravan_ffi;

import java.util.List;

import unnamed.Continuation;

/**
 * Methods taking a Continuation return their result or the suspended marker. baseUrl, pins and
 * pinRemove return directly without one.
 */
public interface TagSessionInterface {

    public static final Companion Companion = TagSessionInterface.Companion.$$INSTANCE;

    String baseUrl();

    Object check(String tag, Continuation continuation);

    Object claim(String tag, Continuation continuation);

    Object contactAccept(String contact, Continuation continuation);

    Object contactDecline(String contact, Continuation continuation);

    Object contactRemove(String contact, Continuation continuation);

    Object contactRequest(String contact, Continuation continuation);

    Object contacts(Continuation continuation);

    Object me(Continuation continuation);

    Object messageDelete(String messageId, Continuation continuation);

    Object messageSend(String contact, String text, Continuation continuation);

    /**
     * before and limit are boxed Long values, so callers can pass null.
     */
    Object messages(String contact, Long before, Long limit, Continuation continuation);

    Object offerAccept(String offerId, boolean flag, Continuation continuation);

    Object offerCancel(String offerId, Continuation continuation);

    Object offerComplete(String offerId, Continuation continuation);

    /**
     * Files are passed as a list of OfferFileDto.
     */
    Object offerCreate(String contact, List<OfferFileDto> files, Continuation continuation);

    Object offerDecline(String offerId, Continuation continuation);

    Object offers(Continuation continuation);

    void pinRemove(String tag);

    List<TagPinDto> pins();

    Object registerKey(Continuation continuation);

    Object resolve(String tag, Continuation continuation);

    Object setEnabled(boolean enabled, Continuation continuation);

    Object suggest(String query, Continuation continuation);

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
