package unnamed

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import pro.norravan.app.R
import pro.norravan.app.core.CloudManager
import uniffi.norravan_ffi.CloudEntryDto

/**
 * Download [entry] into a pending [MediaStore.Downloads] file that the core writes through a
 * detached descriptor. The row is published only once the transfer finished. On any failure it is
 * deleted again.
 */
suspend fun downloadCloudEntry(context: Context, entry: CloudEntryDto) {
    val session = CloudManager.session()
    val resolver = context.contentResolver
    val values =
        ContentValues().apply {
            put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                entry.name.substringAfterLast('/').substringAfterLast('\\'),
            )
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                "${Environment.DIRECTORY_DOWNLOADS}/norravan-cloud",
            )
            // Pending rows stay hidden from other apps until the flag is cleared after a complete
            // download.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
    val uri =
        resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            ?: error("MediaStore insert failed for ${entry.name}")
    val label = context.getString(R.string.mobile_downloading, entry.name)
    CloudManager.transfer.value =
        CloudManager.Transfer(label = label, done = 0L, total = entry.size.toLong())
    try {
        // Detached, so the raw descriptor number is handed to the core as is.
        val fd =
            resolver.openFileDescriptor(uri, "rw")?.detachFd()
                ?: error("no descriptor for $uri")
        session.download(
            CloudManager.join(CloudManager.path.value, entry.name),
            fd.toLong(),
            CloudProgressListener(label),
        )
        // Clearing IS_PENDING only after download returns means a partly written file is never
        // published.
        resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
        CloudManager.transfer.value = null
        CloudManager.notice.value =
            context.getString(R.string.mobile_saved_to, "${Environment.DIRECTORY_DOWNLOADS}/norravan-cloud")
        CloudManager.status.value = session.status()
    } catch (error: Throwable) {
        // runCatching keeps a failing delete from replacing the original error, which is rethrown.
        runCatching { resolver.delete(uri, null, null) }
        throw error
    }
}
