package uniffi.norravan_ffi

/**
 * A bench report: when it ran, its size in MiB, the directory, the disk
 * results and the hash, crypto and send/receive ceiling throughputs.
 */
data class BenchReportDto (
    @get:JvmName("getWhenMs_s_VKNKU") var `whenMs`: kotlin.ULong, 
    @get:JvmName("getMib_s_VKNKU") var `mib`: kotlin.ULong, 
    var `dir`: kotlin.String, 
    var `disk`: DiskBenchDto, 
    var `hashBps`: kotlin.Double, 
    var `cryptoBps`: kotlin.Double, 
    var `sendCeilingBps`: kotlin.Double, 
    var `recvCeilingBps`: kotlin.Double
) {
    // For the Java converter: the constructor taking unsigned values cannot be called from Java.
    internal constructor(whenMs: Long, mib: Long, dir: kotlin.String, disk: DiskBenchDto, hashBps: kotlin.Double, cryptoBps: kotlin.Double, sendCeilingBps: kotlin.Double, recvCeilingBps: kotlin.Double, marker: Nothing?) : this(whenMs.toULong(), mib.toULong(), dir, disk, hashBps, cryptoBps, sendCeilingBps, recvCeilingBps)

    /**
     * Empty companion object lets extensions be declared on BenchReportDto.Companion; deleting it
     * breaks those declarations.
     */
    companion object
}
