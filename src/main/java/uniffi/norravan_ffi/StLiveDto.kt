package uniffi.norravan_ffi

/**
 * Live state of an in-flight speed test. `liveBps` reports the throughput
 * of the active stage.
 */
data class StLiveDto (
    var `stage`: StStageDto, 
    var `liveBps`: kotlin.Double, 
    var `serverName`: kotlin.String, 
    var `pingMs`: kotlin.Double?, 
    var `downBps`: kotlin.Double?, 
    var `upBps`: kotlin.Double?, 
    var `links`: List<StLinkDto>, 
    var `error`: kotlin.String?

) {
    /**
     * The empty companion allows extensions on StLiveDto.Companion. links is non-null, unlike the
     * measurement fields.
     */
    companion object
}
