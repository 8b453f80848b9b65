package uniffi.norravan_ffi

/**
 * Options controlling one speed-test run. `transport` selects the wire flavor;
 * `interfaces` optionally restricts the run to specific interfaces.
 */
data class StOptionsDto (
    var `server`: kotlin.String? = null, 
    var `transport`: StTransportDto, 
    @get:JvmName("getStreams_pVg5ArA") var `streams`: kotlin.UInt = 4u, 
    @get:JvmName("getSecs_s_VKNKU") var `secs`: kotlin.ULong = 10u, 
    var `multiconnect`: kotlin.Boolean = false, 
    var `interfaces`: List<kotlin.String> = listOf()

) {

    // For the Java converter: the constructor taking unsigned values cannot be called from Java.

    internal constructor(server: kotlin.String?, transport: StTransportDto, streams: Int, secs: Long, multiconnect: kotlin.Boolean, interfaces: List<kotlin.String>, marker: Nothing?) : this(server, transport, streams.toUInt(), secs.toULong(), multiconnect, interfaces)

    /**
     * transport alone has no default; StOptionsDto(transport = t) runs 4 streams for 10 seconds
     * without multiconnect.
     */
    companion object
}
