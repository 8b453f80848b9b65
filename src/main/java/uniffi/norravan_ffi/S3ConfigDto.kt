/*
 * Holds an S3 store's endpoint, region, bucket and access and secret keys; path-style addressing
 * defaults to true.
 */
package uniffi.norravan_ffi

data class S3ConfigDto (
    var endpoint: kotlin.String, 
    var region: kotlin.String, 
    var bucket: kotlin.String, 
    var accessKey: kotlin.String, 
    var secretKey: kotlin.String, 
    var pathStyle: kotlin.Boolean = true
) {
    companion object
}
