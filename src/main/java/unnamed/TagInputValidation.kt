package unnamed

/** Where the tag typed by the user stands: normalized, checked against the server, or failed. */
sealed class TagInputValidation {
    object Idle : TagInputValidation()
    data class Invalid(val value: String) : TagInputValidation()
    data class Resolving(val tag: String) : TagInputValidation()
    data class Available(val tag: String) : TagInputValidation()
    data class Taken(val tag: String) : TagInputValidation()
    data class Failed(val message: String) : TagInputValidation()
}
