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
    @get:JvmName("getStorageUsed_s_VKNKU") var `storageUsed`: kotlin.ULong, 
    /**
     * Storage limit in bytes.
     */
    @get:JvmName("getStorageLimit_s_VKNKU") var `storageLimit`: kotlin.ULong, 
    /**
     * Number of stored objects.
     */
    @get:JvmName("getObjects_s_VKNKU") var `objects`: kotlin.ULong, 
    /**
     * The month the transfer figures below refer to.
     */
    var `month`: kotlin.String, 
    /**
     * Upload bytes this month.
     */
    @get:JvmName("getIngressUsed_s_VKNKU") var `ingressUsed`: kotlin.ULong, 
    /**
     * Upload limit for the month.
     */
    @get:JvmName("getIngressLimit_s_VKNKU") var `ingressLimit`: kotlin.ULong, 
    /**
     * Download bytes this month.
     */
    @get:JvmName("getEgressUsed_s_VKNKU") var `egressUsed`: kotlin.ULong, 
    /**
     * Download limit for the month.
     */
    @get:JvmName("getEgressLimit_s_VKNKU") var `egressLimit`: kotlin.ULong
) {
    // For the Java converter: the constructor taking unsigned values cannot be called from Java.
    internal constructor(plan: kotlin.String, storageUsed: Long, storageLimit: Long, objects: Long, month: kotlin.String, ingressUsed: Long, ingressLimit: Long, egressUsed: Long, egressLimit: Long, marker: Nothing?) : this(plan, storageUsed.toULong(), storageLimit.toULong(), objects.toULong(), month, ingressUsed.toULong(), ingressLimit.toULong(), egressUsed.toULong(), egressLimit.toULong())

    /**
     * Empty, but lets callers hang extension functions on CloudStatusDto.Companion. All figures
     * are unsigned ULong, so used minus limit wraps to a huge value instead of going negative.
     */
    companion object
}
