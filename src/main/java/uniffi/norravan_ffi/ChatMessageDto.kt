package uniffi.norravan_ffi

/**
 * A chat message with its id, sequence number, direction (`outgoing`),
 * body and timestamp.
 */
data class ChatMessageDto (
    var `id`: kotlin.String, 
    var `seq`: kotlin.Long, 
    var `outgoing`: kotlin.Boolean, 
    var `body`: kotlin.String, 
    var `ts`: kotlin.Long
    ) {
    /**
     * Empty companion lets extension members be declared on ChatMessageDto.Companion.
     */
    companion object
}
