package pro.norravan.app.core

/**
 * Display formatting for sizes and speeds — turns a byte count into
 * a label such as "1.50 GB".
 */
object Format {
    /**
     * Uses binary units, and the precision drops with each unit. 1536 gives "2 KB", since HALF_UP
     * rounds 1.5 up. 1610612736 gives "1.50 GB".
     */
    fun bytes(b: Long): String = when {
        b >= 1L shl 30 -> "%.2f GB".format(b.toDouble() / (1L shl 30))
        b >= 1L shl 20 -> "%.1f MB".format(b.toDouble() / (1L shl 20))
        b >= 1L shl 10 -> "%.0f KB".format(b.toDouble() / (1L shl 10))
        else -> "${b} B"
    }

    /** `bytes` + `/s`, for live throughput. */
    fun speed(bps: Long): String = "${bytes(bps)}/s"
}
