package pro.norravan.app

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import java.util.concurrent.CountDownLatch
import pro.norravan.app.standin.MediaStoreStandIn

/**
 * Another app's files, as a document or media picker or a share hands them over:
 * content://[AUTHORITY]/<name>, with the display name and size a picker's provider answers.
 */
class PickedFiles : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
            addRow(arrayOf<Any>(uri.lastPathSegment!!, file(uri).length()))
        }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "application/octet-stream"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "pro.norravan.test.picked"
        lateinit var dir: File

        /** Puts [bytes] in the other app under [name] ("folder/name" for one in a folder) and answers its content Uri. */
        fun add(name: String, bytes: ByteArray): Uri {
            File(dir, name).apply { parentFile!!.mkdirs() }.writeBytes(bytes)
            return Uri.parse("content://$AUTHORITY/$name")
        }

        private fun file(uri: Uri) = File(dir, uri.path!!)
    }
}

/**
 * The MediaStore stand-in with faults a test can set: [gate], when set, holds every opening for
 * writing until it is counted down; [refusal], when set, fails every opening with that message.
 */
class MediaDownloads : MediaStoreStandIn() {
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        gate?.await()
        refusal?.let { throw java.io.FileNotFoundException(it) }
        return super.openFile(uri, mode)
    }

    companion object {
        lateinit var current: MediaDownloads
        val rows get() = current.rows
        @Volatile var gate: CountDownLatch? = null
        @Volatile var refusal: String? = null

        /** The rows now at Download/norravan/[name]. */
        fun at(name: String) = rows.values.filter { it.relativePath == "Download/norravan/" && it.name == name }
    }
}
