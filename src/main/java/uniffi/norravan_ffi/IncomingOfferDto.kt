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
    @get:JvmName("getTotalBytes_s_VKNKU") var `totalBytes`: kotlin.ULong,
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
    // For the Java converter: the constructor taking unsigned values cannot be called from Java.
    internal constructor(id: kotlin.String, from: kotlin.String, fromKey: kotlin.String?, files: List<OfferFileDto>, totalBytes: Long, isContact: kotlin.Boolean, createdAt: kotlin.Long, expiresAt: kotlin.Long, pin: TagPinDto?, marker: Nothing?) : this(id, from, fromKey, files, totalBytes.toULong(), isContact, createdAt, expiresAt, pin)

    /**
     * Equality covers every field, including the files list and pin, so two offers with the same
     * id can compare unequal.
     */
    companion object
}
