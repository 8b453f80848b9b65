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
    var `segments`: kotlin.ULong, 
    /**
     * Number of rows.
     */
    var `rows`: kotlin.ULong, 
    /**
     * Total bytes.
     */
    var `bytes`: kotlin.ULong, 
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
    var `buffered`: kotlin.ULong, 
    /**
     * Whether the trace has been persisted yet.
     */
    var `persisted`: kotlin.Boolean
) {
    /**
     * Empty companion for extensions. oldest and newest are nullable ULong, so absence is null
     * rather than zero; check for null before comparing them.
     */
    companion object
}
