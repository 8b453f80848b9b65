package pro.norravan.app.core

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Moves picked / shared files into the app's private cache + reports what was staged.
//
//   • offerShared() / consumePendingShare() — a process-wide buffer carrying files that
//     another app shared into this one.
//   • stage() — copies each Uri into cacheDir so a stable file can be read by path.
object Staging {

    /** A staged file: its private-cache path, its name, and its size. */
    data class StagedFile(val path: String, val name: String, val size: Long)

    // Files shared into the app by another app, waiting to be picked up once.
    private val _pendingShare = MutableStateFlow<List<Uri>?>(null)
    val pendingShare: StateFlow<List<Uri>?> = _pendingShare.asStateFlow()

    fun offerShared(uris: List<Uri>) {
        /**
         * An empty share leaves any earlier pending list in place.
         */
        if (uris.isNotEmpty()) _pendingShare.value = uris
    }

    /** Take the pending shared files once (returns null on subsequent calls). */
    fun consumePendingShare(): List<Uri>? {
        while (true) {
            val cur = _pendingShare.value
            // Retry if another thread swaps the value between the read and compareAndSet, so only
            // one caller gets a given non-null list; with nothing pending this returns null.
            if (_pendingShare.compareAndSet(cur, null)) return cur
        }
    }

    /**
     * Copy each Uri into a unique file in cacheDir and return what was staged. Streamed
     * copy keeps memory flat for large files.
     */
    fun stage(context: Context, uris: List<Uri>): List<StagedFile> {
        val stagingDir = File(context.cacheDir, "staged").apply { mkdirs() }
        return uris.mapIndexed { i, uri ->
            val name = displayName(context, uri) ?: "file-$i"
            // Separators are replaced so the name stays one entry inside stagingDir, e.g.
            // "a/b.txt" becomes "a_b.txt".
            val safe = name.replace('/', '_').replace('\\', '_')
            // A unique folder per copy keeps the file's own name, which the engine sends to the receiver.
            val dest = File(File(stagingDir, "${System.currentTimeMillis()}-$i").apply { mkdirs() }, safe)
            // A null stream skips the copy, but dest is still created, so the entry is staged with
            // size 0.
            context.contentResolver.openInputStream(uri).use { input ->
                dest.outputStream().use { output -> input?.copyTo(output) }
            }
            StagedFile(path = dest.absolutePath, name = safe, size = dest.length())
        }
    }

    // Best-effort original filename for a content Uri (else null → caller numbers it).
    private fun displayName(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, null, null, null, null)?.use { cur ->
            val col = cur.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (col >= 0 && cur.moveToFirst()) cur.getString(col) else null
        }
}
