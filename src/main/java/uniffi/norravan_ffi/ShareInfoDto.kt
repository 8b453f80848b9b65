/*
 * Holds one share's state in mutable fields: token, link, path, password flag, optional expiry and
 * download cap, download count and revocation.
 */
package uniffi.norravan_ffi

data class ShareInfoDto (
    var `token`: kotlin.String, 
    var `url`: kotlin.String, 
    var `path`: kotlin.String, 
    var `isDir`: kotlin.Boolean, 
    var `hasPassword`: kotlin.Boolean, 
    var `expiresAt`: kotlin.Long?, 
    var `maxDownloads`: kotlin.Long?, 
    var `downloads`: kotlin.Long, 
    var `createdAt`: kotlin.Long, 
    var `revoked`: kotlin.Boolean

) {
    companion object
}
