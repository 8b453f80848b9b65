package pro.norravan.app.core

import android.content.Context
import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pro.norravan.app.R
import pro.norravan.app.service.TransferExecution
import uniffi.norravan_ffi.NorravanException
import uniffi.norravan_ffi.ClientSession
import uniffi.norravan_ffi.ConnectOptionsDto
import uniffi.norravan_ffi.FileEntryDto
import uniffi.norravan_ffi.HostFileDto
import uniffi.norravan_ffi.HostSession
import uniffi.norravan_ffi.ProgressDto
import uniffi.norravan_ffi.SinkProvider
import uniffi.norravan_ffi.StatusDto
import uniffi.norravan_ffi.TransferObserver
import uniffi.norravan_ffi.generateCode

/**
 * Process-wide owner of the one transfer this app runs: the [ClientSession] (receive) or
 * [HostSession] (send) on an app-lifetime scope — NOT the viewmodel — so a transfer keeps
 * running, and completes, even when the user closes the app. The UI never waits on the transfer;
 * it observes [phase]/[progress] and can attach/detach freely.
 */
object TransferManager {

    private const val TAG = "norravan-app"

    /** Which side of the transfer this device is on. */
    enum class Direction { SEND, RECEIVE }

    sealed interface Phase {
        data object Idle : Phase
        /** Dialing / pairing. */
        data class Connecting(val attempt: UInt) : Phase
        /** Sender waiting on the receiver. */
        data class Waiting(val forReceiver: Boolean) : Phase
        data class Active(val reconnected: Boolean) : Phase
        /** Connection dropped; another attempt follows after [delayMs]. */
        data class Reconnecting(val attempt: UInt, val delayMs: ULong, val reason: String) : Phase
        data class Done(val summary: String) : Phase
        data class Failed(val message: String) : Phase
    }

    /** Network path of the established connection. */
    data class PathInfo(val transport: String, val relayed: Boolean, val ipv6: Boolean?)

    val phase = MutableStateFlow<Phase>(Phase.Idle)
    val direction = MutableStateFlow(Direction.RECEIVE)
    /** The room code of the current transfer. */
    val code = MutableStateFlow("")
    val pathInfo = MutableStateFlow<PathInfo?>(null)
    val catalog = MutableStateFlow<List<FileEntryDto>>(emptyList())
    val hostFiles = MutableStateFlow<List<HostFileDto>>(emptyList())
    val doneFiles = MutableStateFlow<Set<String>>(emptySet())
    val progress = MutableStateFlow<ProgressDto?>(null)
    val speedBps = MutableStateFlow(0L)
    val paused = MutableStateFlow(false)

    /** True while the phase is Connecting, Waiting, Active or Reconnecting. */
    val isBusy: Boolean get() = isLive(phase.value)

    fun isLive(p: Phase): Boolean =
        p is Phase.Connecting || p is Phase.Waiting || p is Phase.Active || p is Phase.Reconnecting

    /** App-lifetime scope for every core call — deliberately not viewModelScope, so transfers
     *  outlive the screen that started them. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @Volatile private var app: Context? = null
    private var client: ClientSession? = null
    /** Bumped by each receive(), send() and cancel(); a session's coroutine acts only while its own value is current. */
    private val generation = AtomicInteger()
    private var host: HostSession? = null
    @Volatile private var established = false

    // For speed: an exponentially smoothed rate off the progress callbacks.
    private var lastBytes = 0L
    private var lastAt = 0L
    private var startedAt = 0L
    private var recorded = false

    /**
     * Returns an empty string before any transfer has set app.
     */
    private fun str(id: Int, vararg args: Any): String =
        app?.getString(id, *args).orEmpty()

    // --- results and history ---

    private fun finishOk() {
        // After cancel() has ended the transfer (Idle), the session's late end changes nothing.
        if (phase.value is Phase.Idle) return
        phase.value = Phase.Done(str(R.string.mobile_done_summary, doneFiles.value.size, Format.bytes(progress.value?.doneBytes ?: 0L)))
        record(History.Result.OK)
    }

    private fun fail(message: String) {
        if (phase.value is Phase.Idle) return
        phase.value = Phase.Failed(message)
        record(History.Result.FAILED)
    }

    /** Append one history entry for the transfer that just ended. */
    @Synchronized
    private fun record(result: History.Result) {
        if (recorded || startedAt == 0L) return
        recorded = true
        val files = if (direction.value == Direction.SEND)
            hostFiles.value.map { History.FileRow(it.name, it.size) }
        else
            catalog.value.map { History.FileRow(it.name, it.size) }
        // Prefers the session's reported total and falls back to the catalog sizes.
        val bytes = progress.value?.totalBytes ?: files.sumOf { it.size }
        val path = pathInfo.value
        History.record(History.Entry(
            id = UUID.randomUUID().toString(),
            direction = direction.value,
            fileCount = if (files.isNotEmpty()) files.size else doneFiles.value.size,
            totalBytes = bytes,
            startedAt = startedAt,
            endedAt = System.currentTimeMillis(),
            result = result,
            transport = path?.transport,
            relayed = path?.relayed ?: false,
            firstFileName = files.firstOrNull()?.name,
            files = files,
        ))
    }

    private fun connectOptions() = ConnectOptionsDto(
        forceRelay = Prefs.forceRelay.value,
        transport = Prefs.transport.value,
    )

    private fun observer(dir: Direction, gen: Int): TransferObserver = object : TransferObserver {
        override fun onStatus(s: StatusDto) {
            // A session that was cancelled or replaced no longer speaks for the current transfer.
            if (gen != generation.get()) return
            when (s) {
                is StatusDto.Connecting -> {
                    // A new Connecting on the send side resets this, so a later Reconnecting shows
                    // Waiting again until a receiver connects.
                    if (dir == Direction.SEND) established = false
                    phase.value = if (dir == Direction.SEND) Phase.Waiting(forReceiver = true)
                    else Phase.Connecting(s.attempt)
                }
                is StatusDto.Established -> {
                    established = true
                    pathInfo.value = PathInfo(s.transport, s.relayed, s.pathIpv6)
                    phase.value = Phase.Active(reconnected = s.reconnected)
                }
                is StatusDto.Reconnecting -> {
                    // A host that has never been connected goes back to "Waiting" instead of
                    // showing a reconnect — there has been nothing to reconnect to.
                    phase.value = if (dir == Direction.SEND && !established) Phase.Waiting(forReceiver = true)
                    else Phase.Reconnecting(s.attempt, s.delayMs, s.reason)
                }
                is StatusDto.Ended -> finishOk()
                is StatusDto.Failed -> fail(s.message)
            }
        }

        override fun onCatalog(files: List<FileEntryDto>) {
            catalog.value = files
            // Downloading starts as soon as the catalog arrives. Failures here are dropped; the
            // session's own status and finished() report the outcome.
            if (dir == Direction.RECEIVE) scope.launch {
                runCatching { client?.downloadAll() }
            }
        }

        override fun onFileDone(name: String) {
            doneFiles.value = doneFiles.value + name
            if (dir == Direction.RECEIVE) {
                val all = catalog.value.map { it.name }.toSet()
                // An empty catalog never counts as complete, so an empty set cannot end the
                // transfer early.
                if (all.isNotEmpty() && doneFiles.value.containsAll(all)) scope.launch {
                    runCatching { client?.leave() }
                    // Ended may already have produced Done; this avoids overwriting that summary.
                    if (phase.value !is Phase.Done) finishOk()
                }
            }
        }

        override fun onProgress(p: ProgressDto) {
            // Never let a zero-total update regress a real total already shown.
            if (p.totalBytes == 0L && (progress.value?.totalBytes ?: 0L) > 0L) return
            progress.value = p
            val now = System.currentTimeMillis()
            val done = p.doneBytes
            if (lastAt > 0 && now > lastAt) {
                // Bytes per second since the previous callback. For example, 500_000 bytes over
                // 250 ms gives 2_000_000. The now > lastAt check above prevents division by zero.
                val inst = (done - lastBytes) * 1000 / (now - lastAt)
                // The first sample seeds the rate. After that it is a 70/30 blend: with 1000
                // stored and 2000 measured, (7000 + 6000) / 10 = 1300.
                speedBps.value = if (speedBps.value == 0L) inst else (speedBps.value * 7 + inst * 3) / 10
            }
            lastBytes = done
            lastAt = now
        }
    }

    // --- lifecycle ---

    private fun resetState(dir: Direction, code: String) {
        direction.value = dir
        this.code.value = code
        pathInfo.value = null
        catalog.value = emptyList()
        hostFiles.value = emptyList()
        doneFiles.value = emptySet()
        progress.value = null
        speedBps.value = 0L
        paused.value = false
        lastBytes = 0L
        lastAt = 0L
        // A non-zero start time is what lets record() write an entry for this transfer.
        startedAt = System.currentTimeMillis()
        recorded = false
        established = false
    }

    /** Dial+pair+download on the app-lifetime scope; files land in public storage or the app's private "received" folder. */
    fun receive(context: Context, roomCode: String, publicDownloads: Boolean = true) {
        if (isBusy) return
        app = context.applicationContext
        val gen = generation.incrementAndGet()
        resetState(Direction.RECEIVE, roomCode)
        phase.value = Phase.Connecting(1u)
        val sink: SinkProvider = if (publicDownloads) MediaStoreSink(context) else privateSink(context)
        TransferExecution.start(context)
        scope.launch {
            try {
                val s = ClientSession.connect(roomCode, connectOptions(), sink, observer(Direction.RECEIVE, gen))
                // A cancel or a newer transfer since this one began ends the session at once.
                if (!claim(gen) { client = s }) { runCatching { s.cancel() }; return@launch }
                s.finished()
                // If Ended already finished the transfer, this does not replace that Done.
                if (gen == generation.get() && phase.value !is Phase.Done) finishOk()
            } catch (e: NorravanException) {
                if (gen == generation.get()) fail(e.text())
            } catch (t: Throwable) {
                if (gen == generation.get()) fail(t.toString())
            } finally {
                claim(gen) { client = null }
            }
        }
    }

    /** Writes received files under the app's own "received" folder. */
    private fun privateSink(context: Context): SinkProvider {
        val recvDir = File(context.getExternalFilesDir(null) ?: context.filesDir, "received")
        recvDir.mkdirs()
        return object : SinkProvider {
            fun fileFor(rel: List<String>): File {
                // Canonical paths resolve ".." and symlinks, so any relative path that escapes the
                // receive folder is rejected. Requiring the trailing separator stops a sibling
                // such as "received2" from passing the prefix test. An empty path resolves to the
                // folder itself and is rejected too.
                val base = recvDir.canonicalFile
                val file = File(recvDir, rel.joinToString("/")).canonicalFile
                if (!file.path.startsWith(base.path + File.separator)) {
                    throw IOException("path outside the receive folder: " + rel.joinToString("/"))
                }
                file.parentFile?.mkdirs()
                return file
            }

            // Truncates, so a fresh transfer never keeps stale bytes. detachFd hands the raw
            // descriptor to the caller, which then owns closing it.
            override fun openOutput(rel: List<String>, size: Long): Long =
                ParcelFileDescriptor.open(
                    fileFor(rel),
                    ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE,
                ).detachFd().toLong()

            // No MODE_TRUNCATE here, so bytes already written survive when a file is reopened.
            override fun reopen(rel: List<String>): Long =
                ParcelFileDescriptor.open(
                    fileFor(rel),
                    ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE,
                ).detachFd().toLong()

            override fun finalize(rel: List<String>) {
                Log.i(TAG, "received: " + fileFor(rel).absolutePath)
            }

            override fun discard(rel: List<String>) {
                fileFor(rel).delete()
            }
        }
    }

    /** Host `paths` under a fresh room code and return that code. */
    fun send(context: Context, paths: List<String>): String {
        // Returns the live transfer's code instead of starting a second one.
        if (isBusy) return code.value  // a transfer is already live
        app = context.applicationContext
        val newCode = generateCode(false)
        val gen = generation.incrementAndGet()
        resetState(Direction.SEND, newCode)
        phase.value = Phase.Waiting(forReceiver = true)
        // File.length() gives 0 for a path that does not exist.
        TransferExecution.start(context, estimatedTxBytes = paths.sumOf { File(it).length() })
        scope.launch {
            try {
                val h = HostSession.start(paths, newCode, connectOptions(), observer(Direction.SEND, gen))
                if (!claim(gen) { host = h }) { runCatching { h.stop() }; return@launch }
                hostFiles.value = h.list()
                h.finished()
                // Ended may already have set Done with the receive-style summary; the delivery
                // count is shown only if it did not, and a cancel (Idle) stays cancelled.
                if (gen == generation.get() && phase.value !is Phase.Done && phase.value !is Phase.Idle) {
                    phase.value = Phase.Done(str(R.string.mobile_delivered_summary, h.deliveries()))
                    record(History.Result.OK)
                }
            } catch (e: NorravanException) {
                if (gen == generation.get()) fail(e.text())
            } catch (t: Throwable) {
                if (gen == generation.get()) fail(t.toString())
            } finally {
                claim(gen) { host = null }
            }
        }
        return newCode
    }

    /**
     * Only the receive session is paused; on the send side only the flag changes.
     */
    fun pause() = scope.launch { runCatching { client?.pause() }; paused.value = true }
    fun resume() = scope.launch { runCatching { client?.resume() }; paused.value = false }

    fun cancel() = scope.launch {
        // Recorded and set Idle before stopping the sessions, whose late end then finds Idle and
        // changes nothing. If the transfer already recorded a result, record ignores this CANCELLED.
        // The sessions are taken first: once Idle, a new transfer may start and replace them.
        val wasLive = isBusy
        val (c, h) = synchronized(this@TransferManager) {
            generation.incrementAndGet()
            (client to host).also { client = null; host = null }
        }
        if (wasLive) record(History.Result.CANCELLED)
        phase.value = Phase.Idle
        runCatching { c?.cancel() }
        runCatching { h?.stop() }
    }

    /** Runs [set] and returns true while [gen] is still the current transfer; cancel() moves it on under the same lock. */
    @Synchronized
    private fun claim(gen: Int, set: () -> Unit): Boolean = (gen == generation.get()).also { if (it) set() }

    /** Return the UI to Idle after a Done/Failed banner is acknowledged. */
    fun clearFinished() {
        if (phase.value is Phase.Done || phase.value is Phase.Failed) phase.value = Phase.Idle
    }
}
