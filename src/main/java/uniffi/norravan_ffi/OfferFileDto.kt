package uniffi.norravan_ffi

/**
 * size is unsigned, so it can never be negative.
 */
data class OfferFileDto (
    var `name`: kotlin.String, 
    var `size`: kotlin.ULong
) {
    companion object
}
