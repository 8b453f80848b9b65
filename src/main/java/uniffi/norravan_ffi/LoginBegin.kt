package uniffi.norravan_ffi

/**
 * What to open in the user's browser, with the `handle` that
 * completes the login.
 */
public data class LoginBegin (
    var `authorizeUrl`: kotlin.String,
    var `handle`: kotlin.ULong
) {
    /**
     * The generated toString includes authorizeUrl and handle, so logging prints both.
     */
    companion object
}
