/*
 * Pairs a server name with its url string, compared by value.
 */
package uniffi.norravan_ffi

public data class KnownServerDto (
    var `name`: kotlin.String,
    var `url`: kotlin.String
) {
    companion object
}
