package uniffi.norravan_ffi

/**
 * A finished signal-test report.
 */
data class StReportDto (
    /**
     * Display label of the tested server.
     */var serverName: kotlin.String, 
    /**
     * The transport the test ran over.
     */var transport: StTransportDto, 
    /**
     * Number of parallel streams used in this test.
     */@get:JvmName("getStreams_pVg5ArA") var streams: kotlin.UInt, 
    /**
     * Test length in seconds.
     */@get:JvmName("getSecs_s_VKNKU") var secs: kotlin.ULong, 
    /**
     * Whether this test used a separate connection per stream; false when all
     * streams shared one connection.
     */var multiconnect: kotlin.Boolean, 
    /**
     * Connection RTT (ms).
     */var pingMs: kotlin.Double?, 
    /**
     * Aggregate download across all streams (B/s).
     */var downBps: kotlin.Double, 
    /**
     * Aggregate upload (B/s).
     */var upBps: kotlin.Double, 
    /**
     * Per-link split as measured.
     */var links: List<StLinkDto>, 
    /**
     * Unix-ms timestamp of the test.
     */@get:JvmName("getWhenMs_s_VKNKU") var whenMs: kotlin.ULong, 
    /**
     * The public IP used for the test, or null.
     */var myIp: kotlin.String?, 
    /**
     * Geolocation of the two ends, or null when unknown.
     */var myGeo: kotlin.String?, var serverGeo: kotlin.String?) {
    // For the Java converter: the constructor taking unsigned values cannot be called from Java.
    internal constructor(serverName: kotlin.String, transport: StTransportDto, streams: Int, secs: Long, multiconnect: kotlin.Boolean, pingMs: kotlin.Double?, downBps: kotlin.Double, upBps: kotlin.Double, links: List<StLinkDto>, whenMs: Long, myIp: kotlin.String?, myGeo: kotlin.String?, serverGeo: kotlin.String?, marker: Nothing?) : this(serverName, transport, streams.toUInt(), secs.toULong(), multiconnect, pingMs, downBps, upBps, links, whenMs.toULong(), myIp, myGeo, serverGeo)
    
    /**
     * The empty companion lets callers attach extension functions to StReportDto itself. Because
     * the fields are var, equals and hashCode change after mutation, so a report changed while
     * used as a hash key can no longer be found.
     */
    companion object
}
