/*
 * Pairs incoming and outgoing offer lists in one data class with structural equality.
 */
package uniffi.norravan_ffi

data class OffersDto (
    var `incoming`: List<IncomingOfferDto>, 
    var `outgoing`: List<OutgoingOfferDto>
) {
    companion object
}
