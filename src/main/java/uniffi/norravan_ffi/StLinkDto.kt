package uniffi.norravan_ffi

/**
 * Throughput of a single path, downstream and upstream. Reported in
 * [StLiveDto.links] during a measurement.
 */
data class StLinkDto (
    var `label`: kotlin.String, 
    var `downBps`: kotlin.Double, 
    var `upBps`: kotlin.Double

) {
    /**
     * The empty companion lets extension functions be declared on StLinkDto.Companion.
     */
    companion object
}
