package uniffi.norravan_ffi

/**
 * An account: its `subject` and `username`, with an optional email,
 * picture and plan.
 */
data class AccountDto (
    var `subject`: kotlin.String, 
    var `username`: kotlin.String, 
    var `email`: kotlin.String?, 
    var `picture`: kotlin.String?, 
    var `plan`: kotlin.String?
    ) {
    /**
     * Empty companion lets extensions target AccountDto.Companion; removing it breaks them.
     */
    companion object
}
