package uniffi.norravan_ffi

/**
 * Our own profile state.
 */
data class TagProfileDto (
    var `claimed`: Boolean, 
    /**
     * null = discoverable-by-proximity only
     */
    var `tag`: String?, 
    var `enabled`: Boolean, 
    /**
     * login key exists (export / restore works)
     */
    var `hasKey`: Boolean
) {
    
    /**
     * Serves only as a receiver for extensions on TagProfileDto.Companion.
     */
    companion object
}
