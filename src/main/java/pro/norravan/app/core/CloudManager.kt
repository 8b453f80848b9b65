package pro.norravan.app.core

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.PersistableBundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import pro.norravan.app.R
import uniffi.norravan_ffi.CloudEntryDto
import uniffi.norravan_ffi.CloudProgress
import uniffi.norravan_ffi.CloudSession
import uniffi.norravan_ffi.CloudStatusDto
import uniffi.norravan_ffi.NorravanException
import uniffi.norravan_ffi.ShareCreatedDto
import uniffi.norravan_ffi.ShareInfoDto
import uniffi.norravan_ffi.ShareOptionsDto
import uniffi.norravan_ffi.accessTokenPresent

/** The error's message (or its string form) without the FFI's "msg=" prefix. */
fun NorravanException.text(): String = (message ?: toString()).removePrefix("msg=")

/**
 * The label is the clip's description shown by the system; only url is the pasted text. The
 * sensitive flag hides the preview, not the text.
 */
fun copyLinkSensitive(context: Context, url: String) {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("norravan share link", url)
    // Flag the clip sensitive so the system may hide its preview.
    clip.description.extras =
        PersistableBundle().apply { putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true) }
    cm.setPrimaryClip(clip)
}

/**
 * Process-wide cloud store: the signed-in check, usage, the current folder and its entries, the
 * running upload or download, shares, and the last error and notice. Every operation runs on an
 * app-lifetime background scope; the screens only collect the flows.
 */
object CloudManager {

    /** Progress of the running upload or download; a [total] of zero means unknown. */
    data class Transfer(val label: String, val done: Long, val total: Long)

    /** Null until the first [refresh] has read the token. */
    val signedIn = MutableStateFlow<Boolean?>(null)
    val status = MutableStateFlow<CloudStatusDto?>(null)
    /** The current folder; "" is the root, sub-folders are joined with '/'. */
    val path = MutableStateFlow("")
    val entries = MutableStateFlow<List<CloudEntryDto>>(emptyList())
    val loading = MutableStateFlow(false)
    val transfer = MutableStateFlow<Transfer?>(null)
    val error = MutableStateFlow<String?>(null)
    val lastShare = MutableStateFlow<ShareCreatedDto?>(null)
    val notice = MutableStateFlow<String?>(null)
    val shares = MutableStateFlow<List<ShareInfoDto>>(emptyList())

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @Volatile private var cloud: CloudSession? = null

    private fun session(): CloudSession = cloud ?: CloudSession().also { cloud = it }

    private fun join(folder: String, name: String): String =
        if (folder.isEmpty()) name else "$folder/$name"

    /**
     * Runs [block] while [loading] is set and reports any failure through [error]. An auth
     * failure also marks the cloud signed out before the error is shown.
     */
    private fun op(block: suspend () -> Unit) {
        loading.value = true
        error.value = null
        scope.launch {
            try {
                block()
            } catch (e: NorravanException.AuthRequired) {
                signedIn.value = false
                error.value = e.text()
            } catch (e: NorravanException) {
                error.value = e.text()
            } catch (e: Throwable) {
                error.value = e.message ?: e.toString()
            } finally {
                // Runs on every exit path, so loading never stays set.
                loading.value = false
            }
        }
    }

    /** Publishes each progress callback as a new [Transfer] under [label]. */
    private class Progress(private val label: String) : CloudProgress {
        override fun onProgress(done: Long, total: Long) {
            transfer.value = Transfer(label, done, total)
        }
    }

    /** Token check, then the usage and the current folder; signed out resets both. */
    fun refresh() = op {
        val present = accessTokenPresent()
        signedIn.value = present
        if (!present) {
            cloud = null
            status.value = null
            entries.value = emptyList()
            return@op
        }
        val session = session()
        status.value = session.status()
        entries.value = session.list(path.value)
    }

    fun takeNotice(): String? = notice.getAndUpdate { null }

    fun takeLastShare(): ShareCreatedDto? = lastShare.getAndUpdate { null }

    fun clearError() {
        error.value = null
    }

    fun open(entry: CloudEntryDto) = op {
        val folder = join(path.value, entry.name)
        entries.value = session().list(folder)
        path.value = folder
    }

    fun up() = op {
        val folder = path.value.substringBeforeLast('/', "")
        entries.value = session().list(folder)
        path.value = folder
    }

    /** Creates [name] inside the current folder and reloads the listing. */
    fun mkdir(name: String) = op {
        val session = session()
        session.mkdir(join(path.value, name))
        entries.value = session.list(path.value)
    }

    /** Renames [entry] within the folder read once at the start, then lists that folder. */
    fun rename(entry: CloudEntryDto, newName: String) = op {
        val folder = path.value
        val session = session()
        session.rename(join(folder, entry.name), join(folder, newName))
        entries.value = session.list(folder)
    }

    /** Deletes [entry] from the current folder, then reloads the status and the folder listing. */
    fun delete(entry: CloudEntryDto) = op {
        val session = session()
        session.delete(join(path.value, entry.name), entry.isDir)
        status.value = session.status()
        entries.value = session.list(path.value)
    }

    /** Shares [entry] of the current folder with [options] and publishes the created link. */
    fun share(entry: CloudEntryDto, options: ShareOptionsDto) = op {
        lastShare.value = session().share(join(path.value, entry.name), entry.isDir, options)
    }

    fun loadShares() = op {
        shares.value = session().shares()
    }

    /** Revokes the share [token], then reloads the share list. */
    fun revoke(token: String) = op {
        val session = session()
        session.revoke(token)
        shares.value = session.shares()
    }

    /**
     * Uploads the picked file into the current folder through a detached descriptor, reporting
     * progress, then reloads the status and the listing.
     */
    fun upload(context: Context, uri: Uri) = op {
        val session = session()
        val resolver = context.contentResolver
        // Only the last path segment is kept, so the name adds no folders to the cloud path; a
        // missing cursor, column or value gives upload.bin.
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
        val label = context.getString(R.string.mobile_uploading, name)
        transfer.value = Transfer(label, 0L, size)
        try {
            // detachFd hands ownership of the raw descriptor over to the upload.
            session.upload(fd.detachFd().toLong(), size, join(path.value, name), Progress(label))
        } finally {
            transfer.value = null
        }
        notice.value = context.getString(R.string.mobile_uploaded, name)
        status.value = session.status()
        entries.value = session.list(path.value)
    }

    /**
     * Downloads [entry] into a pending MediaStore Downloads row that the engine writes through a
     * detached descriptor. The row is published only once the transfer finished; on any failure
     * it is deleted again.
     */
    fun download(context: Context, entry: CloudEntryDto) = op {
        val session = session()
        val resolver = context.contentResolver
        val folder = "${Environment.DIRECTORY_DOWNLOADS}/norravan-cloud"
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, entry.name.substringAfterLast('/').substringAfterLast('\\'))
            put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
            // Pending rows stay hidden from other apps until the flag is cleared.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            ?: error("MediaStore insert failed for ${entry.name}")
        val label = context.getString(R.string.mobile_downloading, entry.name)
        transfer.value = Transfer(label, 0L, entry.size.toLong())
        try {
            val fd = resolver.openFileDescriptor(uri, "rw")?.detachFd() ?: error("no descriptor for $uri")
            session.download(join(path.value, entry.name), fd.toLong(), Progress(label))
            // Cleared only after download returns, so a partly written file is never published.
            resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
        } catch (t: Throwable) {
            // runCatching keeps a failing delete from replacing the original error.
            runCatching { resolver.delete(uri, null, null) }
            throw t
        } finally {
            transfer.value = null
        }
        notice.value = context.getString(R.string.mobile_saved_to, folder)
        status.value = session.status()
    }
}

/** Copies a transfer code the same way as [copyLinkSensitive]: flagged sensitive. */
fun copyCodeSensitive(context: Context, code: String) {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("norravan transfer code", code)
    clip.description.extras =
        PersistableBundle().apply { putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true) }
    cm.setPrimaryClip(clip)
}

/** Copies [text] under [label], the clip's description shown by the system. */
fun copyEphemeral(context: Context, label: String, text: String) {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    cm.setPrimaryClip(ClipData.newPlainText(label, text))
}
