package uniffi.norravan_ffi

/**
 * All fields default to null, so ShareOptionsDto() needs no arguments.
 */
data class ShareOptionsDto (
    var `password`: kotlin.String? = null, 
    var `expiresSecs`: kotlin.ULong? = null, 
    var `maxDownloads`: kotlin.ULong? = null

) {
    // For the Java converter: the constructor taking unsigned values cannot be called from Java.
    internal constructor(password: kotlin.String?, expiresSecs: Long?, maxDownloads: Long?, marker: Nothing?) : this(password, expiresSecs?.toULong(), maxDownloads?.toULong())
    @get:JvmName("getExpiresSecs_6VbMDqA") internal val expiresSecsBits: Long? get() = expiresSecs?.toLong()
    @get:JvmName("getMaxDownloads_6VbMDqA") internal val maxDownloadsBits: Long? get() = maxDownloads?.toLong()

    companion object
}
