package uniffi.norravan_ffi

/**
 * One persisted user-to-user message.
 */
data class TagEventDto (
    var `kind`: String, 
    var `id`: String, 
    var `from`: String, 
    var `files`: List<OfferFileDto>, 
    @get:JvmName("getTotalBytes_s_VKNKU") var `totalBytes`: ULong, 
    var `expiresAt`: Long, 
    var `body`: String, 
    var `ts`: Long, 
    var `replay`: Boolean
) {
    // For the Java converter: the constructor taking unsigned values cannot be called from Java.
    internal constructor(kind: String, id: String, from: String, files: List<OfferFileDto>, totalBytes: Long, expiresAt: Long, body: String, ts: Long, replay: Boolean, marker: Nothing?) : this(kind, id, from, files, totalBytes.toULong(), expiresAt, body, ts, replay)

    /**
     * Empty, so extension functions can be declared on TagEventDto.Companion.
     */
    companion object
}
