package uniffi.norravan_ffi

/**
 * Options controlling one speed-test run. `transport` selects the wire flavor;
 * `interfaces` optionally restricts the run to specific interfaces.
 */
data class StOptionsDto (
    var `server`: kotlin.String? = null, 
    var `transport`: StTransportDto, 
    var `streams`: kotlin.UInt = 4u, 
    var `secs`: kotlin.ULong = 10u, 
    var `multiconnect`: kotlin.Boolean = false, 
    var `interfaces`: List<kotlin.String> = listOf()

) {
    /**
     * transport alone has no default; StOptionsDto(transport = t) runs 4 streams for 10 seconds
     * without multiconnect.
     */
    companion object
}
