package uniffi.norravan_ffi

/**
 * Result of creating a share: its token and playable URL.
 */
data class ShareCreatedDto (
    var token: kotlin.String, 
    var url: kotlin.String
) {
    /**
     * The empty companion lets other code declare companion extensions on ShareCreatedDto.
     */
    companion object
}
