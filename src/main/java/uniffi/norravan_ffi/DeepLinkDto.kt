package uniffi.norravan_ffi

/**
 * A parsed deep link.
 */
data class DeepLinkDto (
    /**
     * The share code from the link.
     */
    var `code`: kotlin.String, 
    /**
     * `true` when the link requested Local-Network mode.
     */
    var `lan`: kotlin.Boolean
) {
    /**
     * Empty companion for extensions; links are equal when code and lan match.
     */
    companion object
}
