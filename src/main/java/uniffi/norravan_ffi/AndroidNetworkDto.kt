package uniffi.norravan_ffi

/**
 * An Android network: `iface` is the interface name, `handle` the network handle.
 */
data class AndroidNetworkDto (
    var `iface`: kotlin.String, 
    @get:JvmName("getHandle_s_VKNKU") var `handle`: kotlin.ULong
) {
    // For the Java converter: the constructor taking unsigned values cannot be called from Java.
    internal constructor(iface: kotlin.String, handle: Long, marker: Nothing?) : this(iface, handle.toULong())

    /**
     * Empty companion gives AndroidNetworkDto.Companion as a target for extension declarations.
     */
    companion object
}
