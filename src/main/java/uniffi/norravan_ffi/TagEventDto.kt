package uniffi.norravan_ffi

/**
 * One persisted user-to-user message.
 */
data class TagEventDto (
    var `kind`: String, 
    var `id`: String, 
    var `from`: String, 
    var `files`: List<OfferFileDto>, 
    var `totalBytes`: ULong, 
    var `expiresAt`: Long, 
    var `body`: String, 
    var `ts`: Long, 
    var `replay`: Boolean
) {
    
    /**
     * Empty, so extension functions can be declared on TagEventDto.Companion.
     */
    companion object
}
