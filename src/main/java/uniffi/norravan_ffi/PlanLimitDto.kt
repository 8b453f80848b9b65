package uniffi.norravan_ffi

/**
 * maxBytes is unsigned, like the byte sizes in OfferFileDto and OutgoingOfferDto.
 */
data class PlanLimitDto (
    var `plan`: kotlin.String, 
    @get:JvmName("getMaxBytes_s_VKNKU") var `maxBytes`: kotlin.ULong
) {
    // For the Java converter: the constructor taking unsigned values cannot be called from Java.
    internal constructor(plan: kotlin.String, maxBytes: Long, marker: Nothing?) : this(plan, maxBytes.toULong())

    companion object
}
