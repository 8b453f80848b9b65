package uniffi.norravan_ffi

/**
 * A file or folder in a cloud folder: its name, size, whether it is a
 * folder, and an optional modification time.
 */
data class CloudEntryDto (
    var `name`: kotlin.String, 
    var `size`: kotlin.ULong, 
    var `isDir`: kotlin.Boolean, 
    var `modified`: kotlin.Long?
) {
    /**
     * Empty companion gives CloudEntryDto.Companion as a target for extension declarations.
     */
    companion object
}
