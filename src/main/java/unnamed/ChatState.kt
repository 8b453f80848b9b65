package unnamed

/** The tag input state of [TagManager]: the typed tag's validation and the server's suggestions. */
data class ChatState(
    val input: TagInputValidation = TagInputValidation.Idle,
    val suggestions: List<String> = emptyList()
)
