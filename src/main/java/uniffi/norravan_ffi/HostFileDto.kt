package uniffi.norravan_ffi

/**
 * A file in the outgoing offer's host↔guest mapping. `id` is the
 * guest-facing tag the viewer sees.
 */
public data class HostFileDto (
    var `id`: kotlin.ULong,
    var `name`: kotlin.String,
    var `relPath`: kotlin.String,
    var `size`: kotlin.Long,
    /**
     * true while the file is still being hashed, as in FileEntryDto.
     */
    var `pending`: kotlin.Boolean
) {
    /**
     * The empty companion gives a receiver for static-style extension functions.
     */
    companion object
}
