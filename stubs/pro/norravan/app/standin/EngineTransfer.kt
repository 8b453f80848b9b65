// Stands in for the absent native engine's transfer by code and its signalling relay: rooms keyed
// by code inside this process, HostSession (sender) and ClientSession (receiver), SAS from the code
// and a per-pairing nonce, and the real bytes of the shared files copied into the receiver's
// SinkProvider outputs (or its download folder), with progress to both sides.
package pro.norravan.app.standin

import com.sun.jna.Pointer
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import uniffi.norravan_ffi.*

/** The end of a session, delivered to every finished() future (before or after it is asked for). */
class Outcome(private val ne: Boolean = true) {
    private var settled = false
    private var error: Throwable? = null
    private val waiters = ArrayList<Fut>()

    fun future(): Long {
        val f = Fut(ne)
        val now = synchronized(this) { if (!settled) { waiters += f; false } else true }
        if (now) error.let { if (it == null) f.resolve(Unit) else f.fail(it) }
        return Rt.register(f)
    }

    fun settle(err: Throwable?) {
        val ws = synchronized(this) { if (settled) return; settled = true; error = err; ArrayList(waiters).also { waiters.clear() } }
        ws.forEach { if (err == null) it.resolve(Unit) else it.fail(err) }
    }

    val isSettled get() = synchronized(this) { settled }
}

private fun daemonSingle(name: String): ExecutorService =
    Executors.newSingleThreadExecutor { r -> Thread(r, name).apply { isDaemon = true } }

/** One side's TransferObserver (a foreign handle), called in order on its own thread. */
class ObserverLink(private val handle: Long, name: String) {
    private val events = daemonSingle("standin-events-$name")

    private fun send(what: String, call: (UniffiVTableCallbackInterfaceTransferObserver, UniffiRustCallStatus) -> Unit) =
        runCatching { events.execute { runCatching { Rt.invoke { st -> call(Rt.observer, st) } }.onFailure { EngineStart.log("observer $what: $it") } } }

    fun status(s: StatusDto) = send("onStatus") { v, st -> v.onStatus.callback(handle, FfiConverterTypeStatusDto.INSTANCE.lower(s), Pointer.NULL, st) }
    fun catalog(c: List<FileEntryDto>) = send("onCatalog") { v, st -> v.onCatalog.callback(handle, FfiConverterSequenceTypeFileEntryDto.INSTANCE.lower(c), Pointer.NULL, st) }
    fun fileDone(name: String) = send("onFileDone") { v, st -> v.onFileDone.callback(handle, FfiConverterString.INSTANCE.lower(name), Pointer.NULL, st) }
    fun progress(p: ProgressDto) = send("onProgress") { v, st -> v.onProgress.callback(handle, FfiConverterTypeProgressDto.INSTANCE.lower(p), Pointer.NULL, st) }

    /** Releases the handle after the queued events. */
    fun close() = runCatching { events.execute { Rt.freeForeign(Rt.observer.uniffiFree, handle) }; events.shutdown() }
}

object EngineTransfer {
    private val rooms = ConcurrentHashMap<String, Host>()
    private const val CHUNK = 64 * 1024

    private fun prop(name: String, dflt: Long) = System.getProperty("norravan.standin.$name")?.toLongOrNull() ?: dflt
    fun codeInUse(code: String) = rooms.containsKey(EngineStart.normalize(code))
    fun roomCount() = rooms.size

    class HostFile(val id: ULong, val file: File, val relPath: String) {
        val name: String get() = file.name
        val size: Long get() = file.length()
    }

    class Host(val code: String, val opts: ConnectOptionsDto, observer: Long) : AutoCloseable {
        val obs = ObserverLink(observer, "host")
        val files = CopyOnWriteArrayList<HostFile>()
        private val nextId = AtomicLong(1)
        val deliveries = AtomicLong()
        val outcome = Outcome()
        @Volatile var client: Client? = null
        @Volatile var stopped = false

        fun add(paths: List<String>): List<HostFile> {
            val found = paths.map { p ->
                val f = File(p)
                if (!f.exists()) throw NorravanException.Io("no such file: $p")
                if (!f.canRead()) throw NorravanException.Io("cannot read: $p")
                f
            }
            val added = found.flatMap { f ->
                if (f.isDirectory) f.walkTopDown().filter { it.isFile }.sortedBy { it.path }
                    .map { f.name + "/" + it.relativeTo(f).invariantSeparatorsPath to it }.toList()
                else listOf(f.name to f)
            }.map { (rel, f) -> HostFile(nextId.getAndIncrement().toULong(), f, rel) }
            if (added.any { a -> files.any { it.relPath == a.relPath } } || added.map { it.relPath }.toSet().size != added.size)
                throw NorravanException.NameCollisions("two shared files have the same name")
            files += added
            client?.catalogChanged()
            return added
        }

        fun remove(id: ULong): Boolean = files.removeIf { it.id == id }.also { if (it) client?.catalogChanged() }

        fun catalog() = files.map { FileEntryDto(it.name, it.relPath, it.size, false, 0) }

        /** The receiver left after the transfer, gave up, or was rejected. */
        fun clientGone(c: Client, delivered: Boolean, error: Throwable? = null) {
            if (client !== c) return
            client = null
            if (delivered) deliveries.incrementAndGet()
            when {
                error != null -> end(error)
                delivered && !opts.multiconnect -> end(null)
                else -> obs.status(StatusDto.Connecting(1u))  // waiting for the next receiver
            }
        }

        fun end(error: Throwable?) {
            stopped = true
            rooms.remove(code, this)
            obs.status(if (error == null) StatusDto.Ended else StatusDto.Failed(error.statusText()))
            outcome.settle(error)
        }

        fun stop() {
            if (stopped) return
            client?.hostGone()
            end(null)
        }

        override fun close() { if (!stopped) stop(); obs.close() }
    }

    class Client(val code: String, val opts: ConnectOptionsDto, private val sink: Long, observer: Long) : AutoCloseable {
        val obs = ObserverLink(observer, "client")
        private val worker = daemonSingle("standin-receiver")
        val outcome = Outcome()
        @Volatile var host: Host? = null
        @Volatile private var cancelled = false
        @Volatile private var left = false
        private var paused = false
        private val lock = Object()
        private val done = ConcurrentHashMap.newKeySet<String>()
        private var doneBytes = 0L
        private var doneChunks = 0L
        private val startedAt = System.currentTimeMillis()

        fun start() = worker.execute { try { join() } catch (t: Throwable) { fail(t) } }

        private fun join() {
            val attempts = prop("connectAttempts", 5)
            val delay = prop("connectDelayMs", 200)
            for (attempt in 1..attempts) {
                if (cancelled) return
                obs.status(StatusDto.Connecting(attempt.toUInt()))
                val h = rooms[code]
                if (h != null && !h.stopped) {
                    val free = synchronized(h) { if (h.client == null) { h.client = this; true } else false }
                    if (free) { host = h; pair(h); return }
                }
                Thread.sleep(delay)
            }
            obs.status(StatusDto.Failed("no sender for this code"))
            outcome.settle(NorravanException.Transient("timeout", "no sender for code $code after $attempts attempts"))
        }

        private fun pair(h: Host) {
            val nonce = ByteArray(16).also { EngineStart.random.nextBytes(it) }
            val sas = sasOf(code, nonce)
            val relayed = opts.forceRelay || h.opts.forceRelay
            val transport = listOf(opts.transport, h.opts.transport).firstOrNull { it != "auto" } ?: if (relayed) "relay" else "quic"
            val enforce = EngineStart.config?.enforceSas == true
            if (enforce) {
                val ok = confirm(SasInfoDto(sas, "sender", fingerprint("receiver", nonce), relayed, transport, enforce, null)) &&
                    confirm(SasInfoDto(sas, "receiver", fingerprint("sender", nonce), relayed, transport, enforce, null))
                if (!ok) {
                    val e = NorravanException.SasRejected("the security codes were not confirmed")
                    obs.status(StatusDto.Failed(e.statusText()))
                    outcome.settle(e)
                    h.clientGone(this, false, NorravanException.SasRejected("the receiver's security code was not confirmed"))
                    return
                }
            }
            EngineStart.log("paired on $code via $transport sas=$sas")
            val est = StatusDto.Established(sas, relayed, transport, false, null)
            h.obs.status(est)
            obs.status(est)
            obs.catalog(h.catalog())
        }

        fun catalogChanged() { host?.let { obs.catalog(it.catalog()) } }

        private fun hostFiles(): List<HostFile> = host?.files?.toList() ?: throw NorravanException.Terminal("not connected to a sender")

        fun download(rel: String?) {
            val files = hostFiles()
            val pick = if (rel == null) files else files.filter { it.relPath == rel || it.name == rel }
            if (rel != null && pick.isEmpty()) throw NorravanException.BadSelection("not in the catalog: $rel")
            worker.execute {
                val total = files.sumOf { it.size }
                for (f in pick) {
                    if (cancelled || left || host == null) break
                    if (f.relPath in done) continue
                    try { copy(f, total, files) } catch (t: Throwable) { fail(t); break }
                }
            }
        }

        private fun openOutput(f: HostFile): RandomAccessFile {
            if (sink != 0L) {
                val rel = FfiConverterSequenceString.INSTANCE.lower(f.relPath.split('/'))
                val fd = Rt.invokeLong { out, st -> Rt.sink.openOutput.callback(sink, rel, f.size, out, st) }
                return Rt.adoptFd(fd, true).also { it.setLength(0) }
            }
            val dir = File(opts.downloadDir ?: File(EngineStart.dataDir(), "received").path)
            val out = File(dir, f.relPath)
            out.parentFile.mkdirs()
            return RandomAccessFile(out, "rw").also { it.setLength(0) }
        }

        private fun sinkCall(which: String, f: HostFile) {
            if (sink == 0L) return
            val rel = FfiConverterSequenceString.INSTANCE.lower(f.relPath.split('/'))
            Rt.invoke { st ->
                if (which == "finalize") Rt.sink.finalize.callback(sink, rel, Pointer.NULL, st)
                else Rt.sink.discard.callback(sink, rel, Pointer.NULL, st)
            }
        }

        private fun copy(f: HostFile, total: Long, all: List<HostFile>) {
            val totalChunks = all.sumOf { (it.size + CHUNK - 1) / CHUNK }
            val t0 = System.currentTimeMillis()
            var fileBytes = 0L
            val out = openOutput(f)
            var ok = false
            try {
                RandomAccessFile(f.file, "r").use { input ->
                    val buf = ByteArray(CHUNK)
                    while (true) {
                        waitWhilePaused()
                        if (cancelled || left || host?.stopped != false) return
                        val n = input.read(buf)
                        if (n < 0) break
                        out.write(buf, 0, n)
                        fileBytes += n
                        val p = synchronized(lock) {
                            doneBytes += n; doneChunks++
                            ProgressDto(doneChunks, totalChunks, doneBytes, total, f.relPath, fileBytes,
                                System.currentTimeMillis() - t0, emptyList())
                        }
                        obs.progress(p); host?.obs?.progress(p)
                    }
                }
                out.fd.sync()
                ok = true
            } finally {
                out.close()
                if (!ok) runCatching { sinkCall("discard", f) }
            }
            sinkCall("finalize", f)
            done += f.relPath
            obs.fileDone(f.name)
            host?.obs?.fileDone(f.name)
            EngineStart.log("received ${f.relPath} ($fileBytes bytes) in ${System.currentTimeMillis() - startedAt} ms")
        }

        private fun waitWhilePaused() = synchronized(lock) { while (paused && !cancelled && !left) lock.wait(200) }
        fun pause() = synchronized(lock) { paused = true }
        fun resume() = synchronized(lock) { paused = false; lock.notifyAll() }

        fun leave() {
            left = true; resume()
            worker.execute {
                val h = host
                val all = h?.files?.map { it.relPath }?.toSet().orEmpty()
                host = null
                obs.status(StatusDto.Ended)
                outcome.settle(null)
                h?.clientGone(this, all.isNotEmpty() && done.containsAll(all))
            }
        }

        fun cancel() {
            cancelled = true; resume()
            worker.execute {
                val h = host
                host = null
                obs.status(StatusDto.Ended)
                outcome.settle(NorravanException.Terminal("transfer cancelled"))
                h?.clientGone(this, false)
            }
        }

        /** The sender stopped. */
        fun hostGone() {
            host = null; cancelled = true; resume()
            obs.status(StatusDto.Failed("the sender stopped the transfer"))
            outcome.settle(NorravanException.Terminal("the sender stopped the transfer"))
        }

        private fun fail(t: Throwable) {
            val e = t as? NorravanException ?: NorravanException.Io(t.message ?: t.toString())
            obs.status(StatusDto.Failed(e.statusText()))
            outcome.settle(e)
            host?.clientGone(this, false)
            host = null
        }

        override fun close() {
            if (!outcome.isSettled) cancel()
            worker.execute { Rt.freeForeign(Rt.sink.uniffiFree, sink); obs.close() }
            worker.shutdown()
        }
    }

    /** Three groups of two digits from SHA-256(code, nonce): both sides compute the same from what they share. */
    fun sasOf(code: String, nonce: ByteArray): String {
        val d = MessageDigest.getInstance("SHA-256").apply { update(code.toByteArray()); update(nonce) }.digest()
        return (0 until 3).joinToString(" ") { "%02d".format((d[it].toInt() and 0xff) % 100) }
    }

    private fun fingerprint(role: String, nonce: ByteArray): String =
        MessageDigest.getInstance("SHA-256").apply { update(role.toByteArray()); update(nonce) }.digest()
            .take(8).joinToString(":") { "%02x".format(it) }

    /** Asks the app's SasConfirmer (an async callback) and waits for its answer. */
    private fun confirm(info: SasInfoDto): Boolean {
        val h = EngineStart.confirmer
        if (h == 0L) return false
        val answer = CompletableFuture<Boolean>()
        val complete = object : UniffiForeignFutureCompleteI8 {
            override fun callback(callbackData: Long, result: UniffiForeignFutureResultI8.UniffiByValue) {
                val st = result.callStatus
                if (st.code.toInt() == 0) answer.complete(result.returnValue.toInt() != 0)
                else answer.completeExceptionally(runCatching { Rt.check(st) }.exceptionOrNull() ?: RuntimeException("confirm failed"))
            }
        }
        val dropped = UniffiForeignFutureDroppedCallbackStruct()
        Rt.sas.confirm.callback(h, FfiConverterTypeSasInfoDto.INSTANCE.lower(info), complete, 0L, dropped)
        return try {
            answer.get(prop("sasTimeoutMs", 120_000), TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            EngineStart.log("sas ${info.roleLabel}: ${t.cause ?: t}"); false
        } finally {
            runCatching { dropped.free?.callback(dropped.handle) }
        }
    }

    private fun code(rb: RustBuffer.ByValue): String {
        val c = FfiConverterString.INSTANCE.lift(rb).trim()
        if (!EngineStart.acceptable(c)) throw NorravanException.Config("not a valid code: $c")
        return EngineStart.normalize(c)
    }

    // ---- HostSession
    @JvmStatic fun constructor_hostsession_start(paths: RustBuffer.ByValue, code: RustBuffer.ByValue, opts: RustBuffer.ByValue, observer: Long, st: UniffiRustCallStatus): Long = Rt.call(st, true, 0L) {
        val p = FfiConverterSequenceString.INSTANCE.lift(paths)
        val c = code(code)
        val o = FfiConverterTypeConnectOptionsDto.INSTANCE.lift(opts)
        val host = Host(c, o, observer)
        try {
            if (p.isEmpty()) throw NorravanException.Empty("no files to send")
            host.add(p)
            if (rooms.putIfAbsent(c, host) != null) throw NorravanException.CodeInUse("code $c is already in use")
        } catch (t: Throwable) { host.stopped = true; host.obs.close(); throw t }
        host.obs.status(StatusDto.Connecting(1u))
        EngineStart.log("room $c open with ${host.files.size} files")
        Rt.newHandle(host)
    }

    @JvmStatic fun method_hostsession_add_files(h: Long, paths: RustBuffer.ByValue, st: UniffiRustCallStatus): RustBuffer.ByValue = Rt.call(st, false, RustBuffer.ByValue()) {
        val host = Rt.take<Host>(h)
        FfiConverterSequenceString.INSTANCE.lower(host.add(FfiConverterSequenceString.INSTANCE.lift(paths)).map { it.relPath })
    }

    @JvmStatic fun method_hostsession_deliveries(h: Long, st: UniffiRustCallStatus): Long = Rt.call(st, false, 0L) { Rt.take<Host>(h).deliveries.get() }

    @JvmStatic fun method_hostsession_finished(h: Long): Long = Rt.take<Host>(h).outcome.future()

    @JvmStatic fun method_hostsession_list(h: Long, st: UniffiRustCallStatus): RustBuffer.ByValue = Rt.call(st, false, RustBuffer.ByValue()) {
        FfiConverterSequenceTypeHostFileDto.INSTANCE.lower(Rt.take<Host>(h).files.map { HostFileDto(it.id, it.name, it.relPath, it.size, false) })
    }

    @JvmStatic fun method_hostsession_remove(h: Long, id: Long, st: UniffiRustCallStatus): Byte = Rt.call(st, false, 0.toByte()) {
        if (Rt.take<Host>(h).remove(id.toULong())) 1 else 0
    }

    @JvmStatic fun method_hostsession_stop(h: Long, st: UniffiRustCallStatus) = Rt.call(st, false, Unit) { Rt.take<Host>(h).stop() }

    // ---- ClientSession
    @JvmStatic fun constructor_clientsession_connect(code: RustBuffer.ByValue, opts: RustBuffer.ByValue, sinkOpt: RustBuffer.ByValue, observer: Long, st: UniffiRustCallStatus): Long = Rt.call(st, true, 0L) {
        val c = code(code)
        val o = FfiConverterTypeConnectOptionsDto.INSTANCE.lift(opts)
        val s = Rt.consume(sinkOpt)
        val sink = if (s.isNotEmpty() && s[0].toInt() == 1) ByteBuffer.wrap(s, 1, 8).long else 0L
        val client = Client(c, o, sink, observer)
        client.start()
        Rt.newHandle(client)
    }

    @JvmStatic fun method_clientsession_download(h: Long, rel: RustBuffer.ByValue, st: UniffiRustCallStatus) = Rt.call(st, true, Unit) {
        Rt.take<Client>(h).download(FfiConverterString.INSTANCE.lift(rel))
    }

    @JvmStatic fun method_clientsession_download_all(h: Long, st: UniffiRustCallStatus) = Rt.call(st, true, Unit) { Rt.take<Client>(h).download(null) }
    @JvmStatic fun method_clientsession_finished(h: Long): Long = Rt.take<Client>(h).outcome.future()
    @JvmStatic fun method_clientsession_leave(h: Long, st: UniffiRustCallStatus) = Rt.call(st, false, Unit) { Rt.take<Client>(h).leave() }
    @JvmStatic fun method_clientsession_cancel(h: Long, st: UniffiRustCallStatus) = Rt.call(st, false, Unit) { Rt.take<Client>(h).cancel() }
    @JvmStatic fun method_clientsession_pause(h: Long, st: UniffiRustCallStatus) = Rt.call(st, false, Unit) { Rt.take<Client>(h).pause() }
    @JvmStatic fun method_clientsession_resume(h: Long, st: UniffiRustCallStatus) = Rt.call(st, false, Unit) { Rt.take<Client>(h).resume() }
}

/** An engine status carries the plain text, not the bindings' "msg=" form of the exception. */
private fun Throwable.statusText(): String = (message ?: toString()).removePrefix("msg=")
