/*
 * Keeps a newest-first transfer history in memory, publishes it as a StateFlow and mirrors it to a
 * JSON file in app storage. bind must run first to fix the file and load it, and until then record
 * and clear return without doing anything. Every load, write and delete runs on an IO scope under
 * one mutex, so they never overlap. File errors are swallowed, and the in-memory list stays as it
 * is.
 */
package pro.norravan.app.core

import android.content.Context
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

object History {

    enum class Result { OK, FAILED, CANCELLED }

    data class FileRow(val name: String, val size: Long)

    data class Entry(
        val id: String,
        val direction: TransferManager.Direction,
        val fileCount: Int,
        val totalBytes: Long,
        val startedAt: Long,
        val endedAt: Long,
        val result: Result,
        val transport: String?,
        val relayed: Boolean,
        val firstFileName: String?,
        val files: List<FileRow>,
    )

    /**
     * record keeps at most this many entries, and older ones are cut from the tail.
     */
    private const val CAP = 200

    private val io = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val lock = Mutex()
    /**
     * Volatile so that record and clear on other threads see the file that bind set.
     */
    @Volatile
    private var store: File? = null

    private val _entries = MutableStateFlow<List<Entry>>(emptyList())
    val entries: StateFlow<List<Entry>> = _entries.asStateFlow()

    /**
     * Synchronized so two concurrent calls cannot both pass the null check, and any later call is
     * a no-op.
     */
    @Synchronized
    fun bind(context: Context) {
        if (store != null) return
        val f = File(context.applicationContext.filesDir, "history.json")
        store = f
        io.launch { lock.withLock { _entries.value = read(f) } }
    }

    fun record(entry: Entry) {
        val f = store ?: return
        io.launch {
            lock.withLock {
                // The new entry goes in front, then take trims the list, so adding one entry to
                // 200 stored ones drops the oldest and leaves 200.
                val next = (listOf(entry) + _entries.value).take(CAP)
                _entries.value = next
                // A failed write is ignored, and the next successful write puts the whole list
                // back in the file.
                runCatching { f.writeText(encode(next)) }
            }
        }
    }

    fun clear() {
        val f = store ?: return
        io.launch {
            lock.withLock {
                _entries.value = emptyList()
                // Deleting the file is enough, because read treats a missing file as an empty
                // history.
                runCatching { f.delete() }
            }
        }
    }

    private fun read(f: File): List<Entry> = runCatching {
        if (!f.isFile) return emptyList()
        val a = JSONArray(f.readText())
        val out = ArrayList<Entry>()
        // An entry that fails to decode is skipped instead of aborting the whole load.
        for (i in 0 until a.length()) out += decode(a.getJSONObject(i)) ?: continue
        // Sorted by end time so the order matches what record produces.
        out.sortedByDescending { it.endedAt }
    }.getOrDefault(emptyList())

    private fun encode(list: List<Entry>): String {
        val arr = JSONArray()
        for (e in list) {
            val files = JSONArray()
            for (fr in e.files) files.put(JSONObject().put("n", fr.name).put("s", fr.size))
            arr.put(
                JSONObject()
                    .put("id", e.id)
                    .put("dir", e.direction.name)
                    .put("count", e.fileCount)
                    .put("bytes", e.totalBytes)
                    .put("start", e.startedAt)
                    .put("end", e.endedAt)
                    .put("result", e.result.name)
                    .put("transport", e.transport ?: JSONObject.NULL)
                    .put("relayed", e.relayed)
                    .put("first", e.firstFileName ?: JSONObject.NULL)
                    .put("files", files),
            )
        }
        return arr.toString()
    }

    /**
     * An unknown "dir" or "result" name makes valueOf throw, which turns the entry into null. A
     * missing number reads as 0, and a missing id gets a fresh random one.
     */
    private fun decode(o: JSONObject): Entry? = runCatching {
        val fa = o.optJSONArray("files")
        Entry(
            id = o.optString("id", UUID.randomUUID().toString()),
            direction = TransferManager.Direction.valueOf(o.getString("dir")),
            fileCount = o.optInt("count"),
            totalBytes = o.optLong("bytes"),
            startedAt = o.optLong("start"),
            endedAt = o.optLong("end"),
            result = Result.valueOf(o.getString("result")),
            // Stored as JSON null when absent, which optString would read as the text "null".
            transport = (o.opt("transport") as? String)?.takeIf { it.isNotEmpty() },
            relayed = o.optBoolean("relayed"),
            firstFileName = (o.opt("first") as? String)?.takeIf { it.isNotEmpty() },
            files = if (fa == null) emptyList()
            else List(fa.length()) { i ->
                val t = fa.getJSONObject(i)
                // A missing name reads as an empty string and a missing size as 0.
                FileRow(t.optString("n"), t.optLong("s"))
            },
        )
    }.getOrNull()
}
