package uniffi.norravan_ffi

/**
 * size is unsigned, so converting it with toLong goes negative above Long.MAX_VALUE.
 */
data class S3EntryDto (
    var key: kotlin.String, 
    var name: kotlin.String, 
    @get:JvmName("getSize_s_VKNKU") var size: kotlin.ULong, 
    var isDir: kotlin.Boolean
) {
    // For the Java converter: the constructor taking unsigned values cannot be called from Java.
    internal constructor(key: kotlin.String, name: kotlin.String, size: Long, isDir: kotlin.Boolean, marker: Nothing?) : this(key, name, size.toULong(), isDir)

    companion object
}
