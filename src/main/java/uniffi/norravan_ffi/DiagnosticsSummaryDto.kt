package uniffi.norravan_ffi

/**
 * Diagnostics-page summary, screen-ready.
 */
data class DiagnosticsSummaryDto (
    /**
     * Whether diagnostic logging is currently on.
     */
    var `enabled`: kotlin.Boolean, 
    /**
     * Number of trace segments.
     */
    @get:JvmName("getSegments_s_VKNKU") var `segments`: kotlin.ULong, 
    /**
     * Number of rows.
     */
    @get:JvmName("getRows_s_VKNKU") var `rows`: kotlin.ULong, 
    /**
     * Total bytes.
     */
    @get:JvmName("getBytes_s_VKNKU") var `bytes`: kotlin.ULong, 
    /**
     * Oldest row, or null.
     */
    var `oldest`: kotlin.ULong?, 
    /**
     * Newest row, or null.
     */
    var `newest`: kotlin.ULong?, 
    /**
     * Events currently buffered.
     */
    @get:JvmName("getBuffered_s_VKNKU") var `buffered`: kotlin.ULong, 
    /**
     * Whether the trace has been persisted yet.
     */
    var `persisted`: kotlin.Boolean
) {
    // For the Java converter: the constructor taking unsigned values cannot be called from Java.
    internal constructor(enabled: kotlin.Boolean, segments: Long, rows: Long, bytes: Long, oldest: Long?, newest: Long?, buffered: Long, persisted: kotlin.Boolean, marker: Nothing?) : this(enabled, segments.toULong(), rows.toULong(), bytes.toULong(), oldest?.toULong(), newest?.toULong(), buffered.toULong(), persisted)
    @get:JvmName("getOldest_6VbMDqA") internal val oldestBits: Long? get() = oldest?.toLong()
    @get:JvmName("getNewest_6VbMDqA") internal val newestBits: Long? get() = newest?.toLong()

    /**
     * Empty companion for extensions. oldest and newest are nullable ULong, so absence is null
     * rather than zero; check for null before comparing them.
     */
    companion object
}
