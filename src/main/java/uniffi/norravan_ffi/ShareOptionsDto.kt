package uniffi.norravan_ffi

/**
 * All fields default to null, so ShareOptionsDto() needs no arguments.
 */
data class ShareOptionsDto (
    var `password`: kotlin.String? = null, 
    var `expiresSecs`: kotlin.ULong? = null, 
    var `maxDownloads`: kotlin.ULong? = null

) {
    companion object
}
