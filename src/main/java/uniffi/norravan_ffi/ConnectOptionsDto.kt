package uniffi.norravan_ffi

/**
 * Optional settings for a receive-side connect. The defaults give a plain connect.
 */
data class ConnectOptionsDto (
    /**
     * Directory to save received data into; `null` uses the default.
     */
    var `downloadDir`: kotlin.String? = null, 
    /**
     * Force a relayed session for this connect.
     */
    var `forceRelay`: kotlin.Boolean = false, 
    /**
     * Disable relay fallback for this connect.
     */
    var `noRelayFallback`: kotlin.Boolean = false, 
    /**
     * Transport policy name; `"auto"` by default.
     */
    var `transport`: kotlin.String = "auto", 
    /**
     * Connect over the local network.
     */
    var `lan`: kotlin.Boolean = false, 
    /**
     * Whether this connect is part of a multi-connect.
     */
    var `multiconnect`: kotlin.Boolean = false
) {
    /**
     * Every field has a default, so ConnectOptionsDto() is the plain connect. The empty companion
     * can hold extension helpers, and fields are var, so shared instances can change.
     */
    companion object
}
