/*
 * Mutable settings record whose properties can all be reassigned after construction; copy() gives
 * variants without changing the original.
 */
package uniffi.norravan_ffi

/**
 * Only dataDir has no default, so every construction must pass it.
 */
data class MobileConfig (
    var `signalUrl`: kotlin.String = "wss://relay.example/ws", 
    var `dataDir`: kotlin.String, 
    var `securityProfile`: kotlin.String = "standard", 
    var `enforceSas`: kotlin.Boolean = true, 
    var `shareUsage`: kotlin.Boolean = false, 
    var `shareDiagnostics`: kotlin.Boolean = true, 
    var `diagnosticsEnabled`: kotlin.Boolean = true
) {
    companion object
}
