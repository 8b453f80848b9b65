package uniffi.norravan_ffi

/**
 * A failure inside the bindings or the library that the interface does not declare: a panic, an
 * unknown call status or an invalid handle.
 */
class InternalException(message: String) : kotlin.Exception(message)
