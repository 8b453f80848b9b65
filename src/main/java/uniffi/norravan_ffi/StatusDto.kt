package uniffi.norravan_ffi

/**
 * Sealed, so a `when` over StatusDto needs no else branch, and adding a subclass breaks such
 * exhaustive `when`s until they handle it. Ended is a singleton, so match it with `is` or
 * identity.
 */
sealed class StatusDto {
    
    /**
     * Connecting; `attempt` counts the tries.
     */
    data class Connecting(
        @get:JvmName("getAttempt_pVg5ArA") val attempt: kotlin.UInt
        ) : StatusDto() {
            // For the Java converter: the constructor taking unsigned values cannot be called from Java.
            internal constructor(attempt: Int, marker: Nothing?) : this(attempt.toUInt())

        companion object
    }
    
    /**
     * Connection lost; retrying after `delayMs`.
     */
    data class Reconnecting(
        @get:JvmName("getAttempt_pVg5ArA") val attempt: kotlin.UInt, 
        @get:JvmName("getDelayMs_s_VKNKU") val delayMs: kotlin.ULong, 
        val reason: kotlin.String
        ) : StatusDto() {
            // For the Java converter: the constructor taking unsigned values cannot be called from Java.
            internal constructor(attempt: Int, delayMs: Long, reason: kotlin.String, marker: Nothing?) : this(attempt.toUInt(), delayMs.toULong(), reason)

        companion object
    }
    
    /**
     * Up. `relayed` tells whether the path goes through a relay;
     * `reconnected` tells whether this follows a reconnect.
     */
    data class Established(
        val sas: kotlin.String, 
        val relayed: kotlin.Boolean, 
        val transport: kotlin.String, 
        val reconnected: kotlin.Boolean, 
        val pathIpv6: kotlin.Boolean?
        ) : StatusDto() {
        companion object
    }
    
    /**
     * Ended.
     */
    
    object Ended : StatusDto()
    
    data class Failed(
        val message: kotlin.String
        ) : StatusDto() {
        companion object
    }
    
    companion object
}
