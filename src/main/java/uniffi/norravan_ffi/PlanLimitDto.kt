package uniffi.norravan_ffi

/**
 * maxBytes is unsigned, like the byte sizes in OfferFileDto and OutgoingOfferDto.
 */
data class PlanLimitDto (
    var `plan`: kotlin.String, 
    var `maxBytes`: kotlin.ULong
) {
    companion object
}
