// Stands in for the device's MediaStore provider (authority "media"), which Robolectric lacks
// without SQLite: a ContentProvider keeping rows in memory, each a file under
// <root>/<RELATIVE_PATH>/<DISPLAY_NAME>. It answers insert (DISPLAY_NAME, RELATIVE_PATH, IS_PENDING),
// query (_id, DISPLAY_NAME, SIZE, RELATIVE_PATH, IS_PENDING; selection ignored: all rows of the
// collection, or the one row of an item URI), update (IS_PENDING), delete and openFile.
// Register it with Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY).
package pro.norravan.app.standin

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.MediaColumns
import java.io.File
import java.io.FileNotFoundException
import java.nio.file.Files
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

open class MediaStoreStandIn : ContentProvider() {
    class Row(val collection: Uri, val name: String, val relativePath: String, @Volatile var pending: Boolean, val file: File)

    val rows = ConcurrentHashMap<Long, Row>()
    private val nextId = AtomicLong(1)
    private val root: File by lazy { Files.createTempDirectory("mediastore-standin").toFile() }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null

    private fun row(uri: Uri): Row? = uri.lastPathSegment?.toLongOrNull()?.let { rows[it] }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val name = values?.getAsString(MediaColumns.DISPLAY_NAME) ?: throw IllegalArgumentException("no display name")
        val rel = (values.getAsString(MediaColumns.RELATIVE_PATH) ?: "Download").trimEnd('/')
        val file = File(File(root, rel), name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(0)) }
        val id = nextId.getAndIncrement()
        rows[id] = Row(uri, name, "$rel/", values.getAsInteger(MediaColumns.IS_PENDING) == 1, file)
        return ContentUris.withAppendedId(uri, id)
    }

    /**
     * Projection, selection, its arguments and sort order are all ignored here, unlike MediaStore,
     * which applies them: this stub always returns these five columns for every row of the
     * collection (or the single row of an item URI), ordered by id.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cols = arrayOf(MediaColumns._ID, MediaColumns.DISPLAY_NAME, MediaColumns.SIZE, MediaColumns.RELATIVE_PATH, MediaColumns.IS_PENDING)
        val cursor = MatrixCursor(cols)
        val picked = row(uri)?.let { r -> rows.filterValues { it === r } } ?: rows.filterValues { it.collection == uri }
        picked.toSortedMap().forEach { (id, r) ->
            cursor.addRow(arrayOf<Any>(id, r.name, r.file.length(), r.relativePath, if (r.pending) 1 else 0))
        }
        return cursor
    }

    /**
     * Only IS_PENDING is applied and the selection is ignored, unlike MediaStore, which also
     * updates the other columns it is given.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val r = row(uri) ?: return 0
        values?.getAsInteger(MediaColumns.IS_PENDING)?.let { r.pending = it == 1 }
        return 1
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return 0
        return rows.remove(id)?.let { it.file.delete(); 1 } ?: 0
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val r = row(uri) ?: throw FileNotFoundException("no row for $uri")
        return ParcelFileDescriptor.open(r.file, ParcelFileDescriptor.parseMode(mode))
    }
}
