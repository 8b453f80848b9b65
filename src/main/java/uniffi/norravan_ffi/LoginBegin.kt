package uniffi.norravan_ffi

/**
 * What to open in the user's browser, with the `handle` that
 * completes the login.
 */
public data class LoginBegin (
    var `authorizeUrl`: kotlin.String,
    @get:JvmName("getHandle_s_VKNKU") var `handle`: kotlin.ULong
) {
    // For the Java converter: the constructor taking unsigned values cannot be called from Java.
    internal constructor(authorizeUrl: kotlin.String, handle: Long, marker: Nothing?) : this(authorizeUrl, handle.toULong())

    /**
     * The generated toString includes authorizeUrl and handle, so logging prints both.
     */
    companion object
}
