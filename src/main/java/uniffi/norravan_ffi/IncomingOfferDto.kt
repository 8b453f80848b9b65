package uniffi.norravan_ffi

/**
 * A pending inbound Offer, surfaced to the UI for accept/decline.
 */
public data class IncomingOfferDto (
    var `id`: kotlin.String,
    var `from`: kotlin.String,
    /**
     * Sender npub (bech32), or null when the sender has none.
     */
    var `fromKey`: kotlin.String?,
    var `files`: List<OfferFileDto>,
    var `totalBytes`: kotlin.ULong,
    /**
     * true = sender is in our Contacts; false = one-time guest.
     */
    var `isContact`: kotlin.Boolean,
    /**
     * Unix seconds of arrival.
     */
    var `createdAt`: kotlin.Long,
    /**
     * Unix seconds after which a guest offer auto-declines.
     */
    var `expiresAt`: kotlin.Long,
    /**
     * Guest-offer insert PIN; null for contact offers.
     */
    var `pin`: TagPinDto?
) {
    /**
     * Equality covers every field, including the files list and pin, so two offers with the same
     * id can compare unequal.
     */
    companion object
}
