package uniffi.norravan_ffi

/**
 * size is unsigned, so converting it with toLong goes negative above Long.MAX_VALUE.
 */
data class S3EntryDto (
    var key: kotlin.String, 
    var name: kotlin.String, 
    var size: kotlin.ULong, 
    var isDir: kotlin.Boolean
) {
    companion object
}
