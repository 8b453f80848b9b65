package pro.norravan.app.core

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import uniffi.norravan_ffi.SinkProvider

/**
 * Downloads-via-MediaStore boundary: inserts output files into the device
 * Downloads folder under `IS_PENDING=1`, remembers each row by its relative
 * path, and hands out detached fds. Finalize flips IS_PENDING=0.
 */
class MediaStoreSink(context: Context) : SinkProvider {
    private val resolver: ContentResolver = context.applicationContext.contentResolver
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val collection: Uri =
        MediaStore.Downloads.EXTERNAL_CONTENT_URI

    /**
     * Returns a raw fd whose ownership passes to the caller, who must close it. Calling this again
     * for the same path starts a fresh, empty row.
     */
    override fun openOutput(rel: List<String>, size: Long): Long {
        // Erase any row left over for this path so a re-open doesn't leave a
        // second copy on disk.
        uriFor(rel)?.let { runCatching { resolver.delete(it, null, null) } }
        val values =
            ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, rel.last())
                // Parent rel entries become subdirs under Download/norravan/ —
                // `[Folder, Sub, a.txt]` lands at Download/norravan/Folder/Sub/a.txt.
                val dirs = listOf(Environment.DIRECTORY_DOWNLOADS, SUBDIR) +
                    rel.dropLast(1)
                put(MediaStore.Downloads.RELATIVE_PATH, dirs.joinToString("/"))
                put(MediaStore.Downloads.IS_PENDING, 1)
            }
        val uri =
            checkNotNull(resolver.insert(collection, values)) {
                "MediaStore insert failed for ${rel.last()}"
            }
        // The path-to-row mapping is persisted so reopen, finalize and discard still find the row
        // after a restart. apply() does not wait for the write.
        prefs.edit().putString(key(rel), uri.toString()).apply()
        return detachedFd(uri)
    }

    override fun reopen(rel: List<String>): Long {
        // Works only while the mapping exists. finalize and discard remove it, so a later reopen
        // throws.
        val uri = uriFor(rel)
            ?: error("no pending row for ${key(rel)} (purged?)")
        return detachedFd(uri)
    }

    override fun finalize(rel: List<String>) {
        // Unknown paths are a no-op. The row stays hidden as pending until this update clears
        // IS_PENDING.
        val uri = uriFor(rel) ?: return
        val done = ContentValues().apply { put(MediaStore.Downloads.IS_PENDING, 0) }
        resolver.update(uri, done, null, null)
        prefs.edit().remove(key(rel)).apply()
    }

    override fun discard(rel: List<String>) {
        uriFor(rel)?.let { runCatching { resolver.delete(it, null, null) } }
        prefs.edit().remove(key(rel)).apply()
    }

    private fun key(rel: List<String>): String = rel.joinToString("/")

    private fun uriFor(rel: List<String>): Uri? =
        prefs.getString(key(rel), null)?.let(Uri::parse)

    private fun detachedFd(uri: Uri): Long {
        val pfd = resolver.openFileDescriptor(uri, "rw") ?: error("no descriptor for $uri")
        // detachFd hands the descriptor out of pfd, so pfd is not closed here.
        return pfd.detachFd().toLong()
    }

    private companion object {
        const val PREFS = "media_sink_uris"
        const val SUBDIR = "norravan"
    }
}
