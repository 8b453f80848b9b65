package uniffi.norravan_ffi

/**
 * Only room may be null; totalBytes is unsigned, expiresAt signed.
 */
data class OutgoingOfferDto (
    var `id`: kotlin.String, 
    var `to`: kotlin.String, 
    var `totalBytes`: kotlin.ULong, 
    var `state`: kotlin.String, 
    var `room`: kotlin.String?, 
    var `expiresAt`: kotlin.Long
) {
    companion object
}
