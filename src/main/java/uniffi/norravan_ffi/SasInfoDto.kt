package uniffi.norravan_ffi

/**
 * SAS verification data plus the tag state for the peer, if one exists.
 */
data class SasInfoDto (
    var sas: kotlin.String, 
    var roleLabel: kotlin.String, 
    var peerFingerprint: kotlin.String, 
    var relayed: kotlin.Boolean, 
    var transport: kotlin.String, 
    var peerRequiresVerify: kotlin.Boolean, 
    var tag: TagSasDto?
) {
    /**
     * The empty companion lets other code declare companion extensions on SasInfoDto.
     */
    companion object
}
