package uniffi.norravan_ffi

/**
 * size is unsigned, so it can never be negative.
 */
data class OfferFileDto (
    var `name`: kotlin.String, 
    @get:JvmName("getSize_s_VKNKU") var `size`: kotlin.ULong
) {
    // For the Java converter: the constructor taking unsigned values cannot be called from Java.
    internal constructor(name: kotlin.String, size: Long, marker: Nothing?) : this(name, size.toULong())

    companion object
}
