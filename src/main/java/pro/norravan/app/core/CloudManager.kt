package pro.norravan.app.core

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.PersistableBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import pro.norravan.app.R
import uniffi.norravan_ffi.CloudEntryDto
import uniffi.norravan_ffi.CloudSession
import uniffi.norravan_ffi.CloudStatusDto
import uniffi.norravan_ffi.NorravanException
import uniffi.norravan_ffi.ShareCreatedDto
import uniffi.norravan_ffi.ShareInfoDto
import uniffi.norravan_ffi.ShareOptionsDto
import uniffi.norravan_ffi.accessTokenPresent
import unnamed.FileUploader
import unnamed.authCoroutine
import unnamed.downloadCloudEntry

/** The error's message (or its string form) without the FFI's "msg=" prefix. */
fun NorravanException.text(): String = (message ?: toString()).removePrefix("msg=")

/**
 * The label is the clip's description shown by the system; only url is the pasted text. The
 * sensitive flag hides the preview, not the text.
 */
fun copyLinkSensitive(context: Context, url: String) = copySensitive(context, "norravan share link", url)

private fun copySensitive(context: Context, label: String, text: String) {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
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

    internal fun session(): CloudSession = cloud ?: CloudSession().also { cloud = it }

    internal fun join(folder: String, name: String): String =
        if (folder.isEmpty()) name else "$folder/$name"

    /** Runs [block] on the app-lifetime scope through authCoroutine (loading, error, sign-out, transfer). */
    private fun op(block: suspend () -> Unit) {
        scope.launch { authCoroutine(block) }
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

    /** Renames [entry] within the folder read once at the start, then lists that folder if it is still the one shown. */
    fun rename(entry: CloudEntryDto, newName: String) = op {
        val folder = path.value
        val session = session()
        session.rename(join(folder, entry.name), join(folder, newName))
        session.list(folder).let { if (path.value == folder) entries.value = it }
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

    /** Uploads the picked file into the current folder (unnamed/FileUploader.kt). */
    fun upload(context: Context, uri: Uri) = op { FileUploader(context, uri).upload() }

    /** Downloads [entry] into Downloads/norravan-cloud (unnamed/CloudDownloadTask.kt). */
    fun download(context: Context, entry: CloudEntryDto) = op { downloadCloudEntry(context, entry) }
}

/** Copies a transfer code the same way as [copyLinkSensitive]: flagged sensitive. */
fun copyCodeSensitive(context: Context, code: String) = copySensitive(context, "norravan transfer code", code)

/** Copies [text] under [label], the clip's description shown by the system. */
fun copyEphemeral(context: Context, label: String, text: String) {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    cm.setPrimaryClip(ClipData.newPlainText(label, text))
}
