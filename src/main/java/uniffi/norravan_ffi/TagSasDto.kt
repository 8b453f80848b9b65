package uniffi.norravan_ffi

/**
 * The SAS comparison: what to show, and how strongly to say so.
 */
data class TagSasDto (
    var `peerTag`: String, 
    var `firstContact`: Boolean, 
    /**
     * signed by a DIFFERENT key than our pin
     */
    var `keyChanged`: Boolean, 
    /**
     * no usable key
     */
    var `keyMissing`: Boolean, 
    /**
     * hex of whatever key we saw, when keyChanged
     */
    var `peerKey`: String?
) {
    
    /**
     * Empty on purpose: TagSasDto.Companion gives extension functions a static-style place to
     * attach.
     */
    companion object
}
