package unnamed

import uniffi.norravan_ffi.ChatMessageDto

/** One peer's conversation as held in memory by [TagManager]: its messages and unread count. */
data class LocalThread(
    val peer: String,
    val messages: List<ChatMessageDto> = emptyList(),
    val unread: Int = 0
)
