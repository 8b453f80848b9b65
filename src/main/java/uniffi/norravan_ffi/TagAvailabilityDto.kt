package uniffi.norravan_ffi

/**
 * Local availability of a tag on one server.
 */
data class TagAvailabilityDto (
    /**
     * True when the tag is NOT taken on this server.
     */var available: kotlin.Boolean, 
    /**
     * Free-tag suggestions.
     */var suggestions: List<kotlin.String>) {
    
    /**
     * Equality compares suggestions in list order, not as a set.
     */
    companion object
}
