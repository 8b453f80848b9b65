/*
 * Mutable data class pairing a `room` string with a `senderOnline` flag.
 */
package uniffi.norravan_ffi

data class AcceptResultDto (
    var `room`: kotlin.String, 
    var `senderOnline`: kotlin.Boolean
    ) {
    companion object
}
