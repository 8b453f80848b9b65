package uniffi.norravan_ffi

/**
 * Cloud storage usage and this month's transfer usage against the plan's limits.
 */
data class CloudStatusDto (
    /**
     * Plan name.
     */
    var `plan`: kotlin.String, 
    /**
     * Bytes currently stored.
     */
    var `storageUsed`: kotlin.ULong, 
    /**
     * Storage limit in bytes.
     */
    var `storageLimit`: kotlin.ULong, 
    /**
     * Number of stored objects.
     */
    var `objects`: kotlin.ULong, 
    /**
     * The month the transfer figures below refer to.
     */
    var `month`: kotlin.String, 
    /**
     * Upload bytes this month.
     */
    var `ingressUsed`: kotlin.ULong, 
    /**
     * Upload limit for the month.
     */
    var `ingressLimit`: kotlin.ULong, 
    /**
     * Download bytes this month.
     */
    var `egressUsed`: kotlin.ULong, 
    /**
     * Download limit for the month.
     */
    var `egressLimit`: kotlin.ULong
) {
    /**
     * Empty, but lets callers hang extension functions on CloudStatusDto.Companion. All figures
     * are unsigned ULong, so used minus limit wraps to a huge value instead of going negative.
     */
    companion object
}
