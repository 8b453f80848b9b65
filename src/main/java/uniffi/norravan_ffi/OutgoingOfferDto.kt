package uniffi.norravan_ffi

/**
 * Only room may be null; totalBytes is unsigned, expiresAt signed.
 */
data class OutgoingOfferDto (
    var `id`: kotlin.String, 
    var `to`: kotlin.String, 
    @get:JvmName("getTotalBytes_s_VKNKU") var `totalBytes`: kotlin.ULong, 
    var `state`: kotlin.String, 
    var `room`: kotlin.String?, 
    var `expiresAt`: kotlin.Long
) {
    // For the Java converter: the constructor taking unsigned values cannot be called from Java.
    internal constructor(id: kotlin.String, to: kotlin.String, totalBytes: Long, state: kotlin.String, room: kotlin.String?, expiresAt: kotlin.Long, marker: Nothing?) : this(id, to, totalBytes.toULong(), state, room, expiresAt)

    companion object
}
