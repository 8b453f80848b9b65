package uniffi.norravan_ffi

/**
 * A file or folder in a cloud folder: its name, size, whether it is a
 * folder, and an optional modification time.
 */
data class CloudEntryDto (
    var `name`: kotlin.String, 
    @get:JvmName("getSize_s_VKNKU") var `size`: kotlin.ULong, 
    var `isDir`: kotlin.Boolean, 
    var `modified`: kotlin.Long?
) {
    // For the Java converter: the constructor taking unsigned values cannot be called from Java.
    internal constructor(name: kotlin.String, size: Long, isDir: kotlin.Boolean, modified: kotlin.Long?, marker: Nothing?) : this(name, size.toULong(), isDir, modified)

    /**
     * Empty companion gives CloudEntryDto.Companion as a target for extension declarations.
     */
    companion object
}
