package uniffi.norravan_ffi

/**
 * An Android network: `iface` is the interface name, `handle` the network handle.
 */
data class AndroidNetworkDto (
    var `iface`: kotlin.String, 
    var `handle`: kotlin.ULong
) {
    /**
     * Empty companion gives AndroidNetworkDto.Companion as a target for extension declarations.
     */
    companion object
}
