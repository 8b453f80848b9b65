package pro.norravan.app

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicLong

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

        /** Puts [bytes] in the other app under [name] and answers its content Uri. */
        fun add(name: String, bytes: ByteArray): Uri {
            File(dir, name).writeBytes(bytes)
            return Uri.parse("content://$AUTHORITY/$name")
        }

        private fun file(uri: Uri) = File(dir, uri.lastPathSegment!!)
    }
}

/**
 * The device's MediaStore Downloads collection (authority "media"), which Robolectric lacks: rows
 * with DISPLAY_NAME, RELATIVE_PATH and IS_PENDING, each backed by the file RELATIVE_PATH/DISPLAY_NAME
 * under [root]. [gate], when set, holds every opening for writing until it is counted down; [refusal],
 * when set, fails every opening with that message.
 */
class MediaDownloads : ContentProvider() {
    class Row(val relativePath: String, val name: String, @Volatile var pending: Int) {
        val file: File get() = File(root, "$relativePath/$name")
    }

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = Row(values!!.getAsString(MediaStore.Downloads.RELATIVE_PATH), values.getAsString(MediaStore.Downloads.DISPLAY_NAME),
            values.getAsInteger(MediaStore.Downloads.IS_PENDING) ?: 0)
        row.file.parentFile!!.mkdirs()
        row.file.createNewFile()
        val id = ids.incrementAndGet()
        rows[id] = row
        return ContentUris.withAppendedId(uri, id)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val row = rows[ContentUris.parseId(uri)] ?: throw java.io.FileNotFoundException(uri.toString())
        gate?.await()
        refusal?.let { throw java.io.FileNotFoundException(it) }
        return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?): Int {
        val row = rows[ContentUris.parseId(uri)] ?: return 0
        v?.getAsInteger(MediaStore.Downloads.IS_PENDING)?.let { row.pending = it }
        return 1
    }

    override fun delete(uri: Uri, s: String?, a: Array<out String>?): Int {
        val row = rows.remove(ContentUris.parseId(uri)) ?: return 0
        row.file.delete()
        return 1
    }

    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null

    companion object {
        lateinit var root: File
        val rows = ConcurrentHashMap<Long, Row>()
        private val ids = AtomicLong()
        @Volatile var gate: CountDownLatch? = null
        @Volatile var refusal: String? = null

        /** The rows now at Download/norravan/[name]. */
        fun at(name: String) = rows.values.filter { it.relativePath == "Download/norravan" && it.name == name }
    }
}
