package uniffi.norravan_ffi

/**
 * A file in the outgoing-offer picker.
 */
public data class FileEntryDto (
    var `name`: kotlin.String,
    /**
     * Relative path under the picked root.
     */
    var `relPath`: kotlin.String,
    var `size`: kotlin.Long,
    /**
     * true while the file is still being hashed, false once it is
     * readable and offer-able.
     */
    var `pending`: kotlin.Boolean,
    /**
     * Estimated milliseconds of hashing remaining.
     */
    var `hashEtaMs`: kotlin.Long
) {
    /**
     * The empty companion lets other code declare static-style extensions on FileEntryDto without
     * changing this class.
     */
    companion object
}
