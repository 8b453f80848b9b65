package uniffi.norravan_ffi

/**
 * A bench report: when it ran, its size in MiB, the directory, the disk
 * results and the hash, crypto and send/receive ceiling throughputs.
 */
data class BenchReportDto (
    var `whenMs`: kotlin.ULong, 
    var `mib`: kotlin.ULong, 
    var `dir`: kotlin.String, 
    var `disk`: DiskBenchDto, 
    var `hashBps`: kotlin.Double, 
    var `cryptoBps`: kotlin.Double, 
    var `sendCeilingBps`: kotlin.Double, 
    var `recvCeilingBps`: kotlin.Double
) {
    /**
     * Empty companion object lets extensions be declared on BenchReportDto.Companion; deleting it
     * breaks those declarations.
     */
    companion object
}
