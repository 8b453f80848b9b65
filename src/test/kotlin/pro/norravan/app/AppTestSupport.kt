package pro.norravan.app

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import pro.norravan.app.core.History
import pro.norravan.app.core.Prefs
import pro.norravan.app.core.ReceivePrefill
import pro.norravan.app.core.SasBridge
import pro.norravan.app.core.TransferManager
import pro.norravan.app.standin.AndroidKeyStoreStandIn
import uniffi.norravan_ffi.ClientSession
import uniffi.norravan_ffi.ConnectOptionsDto
import uniffi.norravan_ffi.FileEntryDto
import uniffi.norravan_ffi.ProgressDto
import uniffi.norravan_ffi.StatusDto
import uniffi.norravan_ffi.TransferObserver
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * Shared by the app-level tests (app start, home/history, background transfer).
 *
 * Prefs and History are process-wide objects bound once per process, and Robolectric keeps them
 * across the tests of one sandbox; a real start is a new process, so [freshProcess] unbinds them
 * and binds them again to this test's (new, empty) storage.
 */

val app: NorravanApp get() = ApplicationProvider.getApplicationContext()

/** The state of a new process over this test's storage: Prefs and History read again, no transfer state. */
fun freshProcess(context: Context = app) {
    // The device's keystore, which every Android process has (stubs/: not in Robolectric).
    AndroidKeyStoreStandIn.install()
    for ((owner, field) in listOf(Prefs to "sp", History to "store")) {
        owner.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(owner, null)
    }
    // A new process has no history in memory until History.bind has read it from disk.
    @Suppress("UNCHECKED_CAST")
    (History.javaClass.getDeclaredField("_entries").apply { isAccessible = true }.get(History) as MutableStateFlow<List<History.Entry>>).value = emptyList()
    Prefs.bind(context)
    History.bind(context)
    with(TransferManager) {
        phase.value = TransferManager.Phase.Idle
        direction.value = TransferManager.Direction.RECEIVE
        code.value = ""
        pathInfo.value = null
        catalog.value = emptyList()
        hostFiles.value = emptyList()
        doneFiles.value = emptySet()
        progress.value = null
        speedBps.value = 0L
        paused.value = false
    }
    ReceivePrefill.clear()
}

/** Settings as a previous run left them on disk (before [freshProcess] / the app start reads them). */
fun storedSettings(vararg values: Pair<String, Boolean>) {
    val edit = app.getSharedPreferences("norravan-settings", Context.MODE_PRIVATE).edit()
    values.forEach { (k, v) -> edit.putBoolean(k, v) }
    check(edit.commit())
}

/**
 * Waits up to [millis] for [done], running the main looper meanwhile (the app's lifecycle collectors
 * run there, and work posted from other threads runs only when it is idled). False if it never came.
 */
fun awaitOnMain(millis: Long = 15_000, idle: () -> Unit = {}, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/** Confirms the security code whenever the engine asks (both roles), as the user does on the SAS sheet. */
fun confirmPendingSas() {
    SasBridge.current.value?.let { SasBridge.answer(it, true) }
}

/**
 * The other device: a receiver on the engine stand-in that joins [code] and, once [download] is
 * called (or at once when [auto]), fetches every file into [dir] and leaves.
 */
class PeerReceiver(code: String, val dir: File, private val auto: Boolean) : TransferObserver {
    @Volatile var catalog: List<FileEntryDto> = emptyList()
    @Volatile var ended = false
    private val session: ClientSession = ClientSession.connect(code, ConnectOptionsDto(downloadDir = dir.path), null, this)

    fun download() = Thread { session.downloadAll() }.start()

    override fun onStatus(status: StatusDto) { if (status is StatusDto.Ended || status is StatusDto.Failed) ended = true }
    override fun onCatalog(entries: List<FileEntryDto>) { catalog = entries; if (auto) download() }
    private val done = java.util.concurrent.atomic.AtomicInteger()
    override fun onFileDone(name: String) { if (done.incrementAndGet() == catalog.size) Thread { session.leave() }.start() }
    override fun onProgress(info: ProgressDto) {}
}

/** Sends [file] from the app to a [PeerReceiver] and waits until the app calls the transfer done. */
fun sendThroughTheApp(file: File, peerDir: File, idle: () -> Unit = {}): String {
    val code = TransferManager.send(app, listOf(file.path))
    PeerReceiver(code, peerDir, auto = true)
    assertTrue("transfer done", awaitOnMain(idle = idle) {
        confirmPendingSas()
        TransferManager.phase.value is TransferManager.Phase.Done
    })
    return code
}
