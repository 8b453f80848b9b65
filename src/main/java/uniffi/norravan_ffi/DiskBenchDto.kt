/*
 * Holds one disk benchmark result as nine mutable Double fields covering read, write, random read
 * and random write rates, compared by value.
 */
package uniffi.norravan_ffi

public data class DiskBenchDto (
    var `writeBps`: kotlin.Double,
    var `readBps`: kotlin.Double,
    var `writeHeadBps`: kotlin.Double,
    var `writeTailBps`: kotlin.Double,
    var `writeDroop`: kotlin.Double,
    var `randReadBps`: kotlin.Double,
    var `randReadIops`: kotlin.Double,
    var `randWriteBps`: kotlin.Double,
    var `randWriteIops`: kotlin.Double
) {
    companion object
}
