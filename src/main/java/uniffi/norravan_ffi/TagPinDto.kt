/*
 * Mutable data class pairing a peer tag with its public key string, a verified flag and two Long
 * values.
 */
package uniffi.norravan_ffi

/**
 * A peer's remembered key.
 */
data class TagPinDto (
    var `tag`: String, 
    var `pubkey`: String, 
    var `verified`: Boolean, 
    var `firstSeen`: Long, 
    var `lastVerified`: Long
) {
    
    companion object
}
