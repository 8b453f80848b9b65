package uniffi.norravan_ffi

/**
 * A file in the outgoing offer's host↔guest mapping. `id` is the
 * guest-facing tag the viewer sees.
 */
public data class HostFileDto (
    @get:JvmName("getId_s_VKNKU") var `id`: kotlin.ULong,
    var `name`: kotlin.String,
    var `relPath`: kotlin.String,
    var `size`: kotlin.Long,
    /**
     * true while the file is still being hashed, as in FileEntryDto.
     */
    var `pending`: kotlin.Boolean
) {
    // For the Java converter: the constructor taking unsigned values cannot be called from Java.
    internal constructor(id: Long, name: kotlin.String, relPath: kotlin.String, size: kotlin.Long, pending: kotlin.Boolean, marker: Nothing?) : this(id.toULong(), name, relPath, size, pending)

    /**
     * The empty companion gives a receiver for static-style extension functions.
     */
    companion object
}
