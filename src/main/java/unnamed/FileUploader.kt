package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import pro.norravan.app.R
import pro.norravan.app.core.CloudManager
import pro.norravan.app.core.CloudManager.Transfer

/** Resolves the picked file's display name and size, uploads it through the cloud session while
 * reporting progress, then refreshes the session status and the current folder's listing. */
internal class FileUploader(private val context: Context, private val uri: Uri) {
    suspend fun upload() {
        val session = CloudManager.session()
        val resolver = context.contentResolver
        // Only the last path segment is kept, split on both / and \, so the name adds no folders
        // to cloudPath; a missing cursor, column or value gives upload.bin.
        val name = resolver.query(uri, null, null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (column >= 0 && cursor.moveToFirst()) cursor.getString(column)
                ?.substringAfterLast('/')?.substringAfterLast('\\') else null
        } ?: "upload.bin"
        val fd = resolver.openFileDescriptor(uri, "r") ?: error("no descriptor for the picked file")
        val size = resolver.query(uri, null, null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (column >= 0 && cursor.moveToFirst() && !cursor.isNull(column)) cursor.getLong(column) else null
        } ?: fd.statSize.coerceAtLeast(0L)
        val uploadingTitle = context.getString(R.string.mobile_uploading, name)
        CloudManager.transfer.value = Transfer(uploadingTitle, 0L, size)
        // detachFd hands ownership of the raw descriptor over to the upload.
        val fdRaw = fd.detachFd().toLong()
        val cloudPath = CloudManager.join(CloudManager.path.value, name)
        session.upload(fdRaw, size, cloudPath, CloudProgressListener(uploadingTitle))
        CloudManager.transfer.value = null
        CloudManager.notice.value = context.getString(R.string.mobile_uploaded, name)
        CloudManager.status.value = session.status()
        CloudManager.entries.value = session.list(CloudManager.path.value)
    }
}
