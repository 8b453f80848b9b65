/*
 * Progress record pairing done and total counts of chunks and bytes, plus currentFile,
 * lastFileBytes, lastFileMs and a list of notice strings.
 */
package uniffi.norravan_ffi

data class ProgressDto (
    var `doneChunks`: kotlin.Long, 
    var `totalChunks`: kotlin.Long, 
    var `doneBytes`: kotlin.Long, 
    var `totalBytes`: kotlin.Long, 
    var `currentFile`: kotlin.String, 
    var `lastFileBytes`: kotlin.Long, 
    var `lastFileMs`: kotlin.Long, 
    var `notices`: List<kotlin.String>
) {
    companion object
}
