// Stands in for the absent native engine's cloud storage client and, behind it, a local stand-in for
// the cloud service: one folder per signed-in account under dataDir/standin-cloud/<subject>/files,
// real bytes moved through the fds the app hands over, usage summed from the files, share links
// with tokens kept in dataDir/standin-cloud/<subject>/shares.properties.
package pro.norravan.app.standin

import com.sun.jna.Pointer
import java.io.File
import java.time.YearMonth
import java.time.ZoneOffset
import java.util.Properties
import uniffi.norravan_ffi.*

object EngineCloud {
    private const val STORAGE_LIMIT = EngineAccount.PLAN_MAX_BYTES
    private const val TRAFFIC_LIMIT = 10L shl 30
    private const val CHUNK = 64 * 1024

    // The session holds no connection and close does nothing. Each call works on the local folder
    // of whichever account is signed in when the call runs.
    class Session : AutoCloseable { override fun close() {} }

    private fun home(a: AccountDto) = File(EngineStart.dataDir(), "standin-cloud/${a.subject}").also { File(it, "files").mkdirs() }
    private fun root(a: AccountDto) = File(home(a), "files")

    /** The file for a cloud path ("/a/b" or "a/b"); ".." and empty names are refused. */
    private fun resolve(a: AccountDto, path: String): File {
        val parts = path.split('/').filter { it.isNotEmpty() }
        if (parts.any { it == "." || it == ".." || '\\' in it }) throw NorravanException.InvalidName("bad path: $path")
        return parts.fold(root(a)) { f, p -> File(f, p) }
    }

    private fun month() = YearMonth.now(ZoneOffset.UTC).toString()

    private fun <T> props(a: AccountDto, name: String, write: Boolean = false, body: (Properties) -> T): T = synchronized(this) {
        val f = File(home(a), name)
        val p = Properties()
        if (f.isFile) f.inputStream().use { p.load(it) }
        val r = body(p)
        if (write) f.outputStream().use { p.store(it, null) }
        r
    }

    private fun meter(a: AccountDto, key: String, add: Long) = props(a, "meter-${month()}.properties", write = true) {
        it.setProperty(key, ((it.getProperty(key)?.toLong() ?: 0L) + add).toString())
    }

    private fun used(a: AccountDto) = root(a).walkTopDown().filter { it.isFile }.let { fs -> fs.sumOf { it.length() } to fs.count() }

    private fun progress(h: Long, done: Long, total: Long) {
        if (h != 0L) runCatching { Rt.invoke { st -> Rt.cloudProgress.onProgress.callback(h, done, total, Pointer.NULL, st) } }
    }

    private fun optHandle(b: RustBuffer.ByValue): Long {
        val s = Rt.consume(b)
        return if (s.isNotEmpty() && s[0].toInt() == 1) java.nio.ByteBuffer.wrap(s, 1, 8).long else 0L
    }

    /** Runs a cloud call as a future for the signed-in account (AuthRequired otherwise). */
    private fun op(h: Long, body: (AccountDto) -> Any?): Long = raw(h) { body(EngineAccount.require()) }

    private fun raw(h: Long, body: () -> Any?): Long {
        Rt.take<Session>(h)
        return Rt.future(true, body)
    }

    @JvmStatic fun constructor_cloudsession_new(st: UniffiRustCallStatus): Long = Rt.call(st, true, 0L) { Rt.newHandle(Session()) }

    @JvmStatic fun method_cloudsession_base_url(h: Long, st: UniffiRustCallStatus): RustBuffer.ByValue = Rt.call(st, false, RustBuffer.ByValue()) {
        Rt.take<Session>(h); FfiConverterString.INSTANCE.lower(EngineAccount.baseUrl())
    }

    @JvmStatic fun method_cloudsession_status(h: Long): Long = op(h) { a ->
        val (bytes, count) = used(a)
        val m = props(a, "meter-${month()}.properties") { p -> (p.getProperty("in")?.toLong() ?: 0L) to (p.getProperty("out")?.toLong() ?: 0L) }
        FfiConverterTypeCloudStatusDto.INSTANCE.lower(CloudStatusDto(EngineAccount.PLAN, bytes.toULong(), STORAGE_LIMIT.toULong(), count.toULong(),
            month(), m.first.toULong(), TRAFFIC_LIMIT.toULong(), m.second.toULong(), TRAFFIC_LIMIT.toULong()))
    }

    @JvmStatic fun method_cloudsession_list(h: Long, path: RustBuffer.ByValue): Long {
        val p = FfiConverterString.INSTANCE.lift(path)
        return op(h) { a ->
            val dir = resolve(a, p)
            if (!dir.isDirectory) throw NorravanException.Io("no such folder: $p")
            val entries = dir.listFiles().orEmpty().sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() })).map {
                CloudEntryDto(it.name, (if (it.isFile) it.length() else 0L).toULong(), it.isDirectory, it.lastModified() / 1000)
            }
            FfiConverterSequenceTypeCloudEntryDto.INSTANCE.lower(entries)
        }
    }

    @JvmStatic fun method_cloudsession_mkdir(h: Long, path: RustBuffer.ByValue): Long {
        val p = FfiConverterString.INSTANCE.lift(path)
        return op(h) { a ->
            val d = resolve(a, p)
            if (d.isFile) throw NorravanException.NameCollisions("a file has that name: $p")
            if (!d.isDirectory && !d.mkdirs()) throw NorravanException.Io("cannot create $p")
        }
    }

    @JvmStatic fun method_cloudsession_rename(h: Long, from: RustBuffer.ByValue, to: RustBuffer.ByValue): Long {
        val f = FfiConverterString.INSTANCE.lift(from); val t = FfiConverterString.INSTANCE.lift(to)
        return op(h) { a ->
            val src = resolve(a, f); val dst = resolve(a, t)
            if (!src.exists()) throw NorravanException.Io("no such file: $f")
            if (dst.exists()) throw NorravanException.NameCollisions("already exists: $t")
            dst.parentFile.mkdirs()
            if (!src.renameTo(dst)) throw NorravanException.Io("cannot rename $f")
        }
    }

    @JvmStatic fun method_cloudsession_delete(h: Long, path: RustBuffer.ByValue, recursive: Byte): Long {
        val p = FfiConverterString.INSTANCE.lift(path)
        return op(h) { a ->
            val f = resolve(a, p)
            if (f == root(a)) throw NorravanException.InvalidName("cannot delete the root folder")
            if (!f.exists()) throw NorravanException.Io("no such file: $p")
            if (f.isDirectory && recursive.toInt() == 0 && f.list().orEmpty().isNotEmpty()) throw NorravanException.Io("folder is not empty: $p")
            if (!f.deleteRecursively()) throw NorravanException.Io("cannot delete $p")
        }
    }

    /** Copies size bytes from the app's fd into the cloud file, with progress. */
    @JvmStatic fun method_cloudsession_upload(h: Long, fd: Long, size: Long, path: RustBuffer.ByValue, progressOpt: RustBuffer.ByValue): Long {
        val p = FfiConverterString.INSTANCE.lift(path)
        val prog = optHandle(progressOpt)
        val input = runCatching { Rt.adoptFd(fd, false) }
        return raw(h) {
            try {
                val a = EngineAccount.require()
                val src = input.getOrElse { throw NorravanException.Io("bad file descriptor $fd: ${it.message}") }
                val dst = resolve(a, p)
                if (dst.isDirectory) throw NorravanException.NameCollisions("a folder has that name: $p")
                val (bytes, _) = used(a)
                if (bytes - (if (dst.isFile) dst.length() else 0) + size > STORAGE_LIMIT)
                    throw NorravanException.PlanLimit("the free plan holds ${STORAGE_LIMIT shr 30} GiB")
                dst.parentFile.mkdirs()
                val tmp = File(dst.parentFile, ".${dst.name}.part")
                var done = 0L
                src.use { inp -> tmp.outputStream().use { out ->
                    val buf = ByteArray(CHUNK)
                    progress(prog, 0, size)
                    while (done < size) {
                        val n = inp.read(buf, 0, minOf(CHUNK.toLong(), size - done).toInt())
                        if (n < 0) break
                        out.write(buf, 0, n); done += n
                        progress(prog, done, size)
                    }
                } }
                if (done != size) { tmp.delete(); throw NorravanException.Io("short read: $done of $size bytes") }
                if (!tmp.renameTo(dst)) { dst.delete(); tmp.renameTo(dst) }
                meter(a, "in", done)
            } finally {
                input.getOrNull()?.close()
                Rt.freeForeign(Rt.cloudProgress.uniffiFree, prog)
            }
        }
    }

    /** Copies the cloud file into the app's fd, with progress. */
    @JvmStatic fun method_cloudsession_download(h: Long, path: RustBuffer.ByValue, fd: Long, progressOpt: RustBuffer.ByValue): Long {
        val p = FfiConverterString.INSTANCE.lift(path)
        val prog = optHandle(progressOpt)
        val output = runCatching { Rt.adoptFd(fd, true) }
        return raw(h) {
            try {
                val a = EngineAccount.require()
                val out = output.getOrElse { throw NorravanException.Io("bad file descriptor $fd: ${it.message}") }
                val src = resolve(a, p)
                if (!src.isFile) throw NorravanException.Io("no such file: $p")
                val total = src.length()
                var done = 0L
                out.setLength(0)
                progress(prog, 0, total)
                src.inputStream().use { inp ->
                    val buf = ByteArray(CHUNK)
                    while (true) { val n = inp.read(buf); if (n < 0) break; out.write(buf, 0, n); done += n; progress(prog, done, total) }
                }
                out.fd.sync()
                meter(a, "out", done)
            } finally {
                output.getOrNull()?.close()
                Rt.freeForeign(Rt.cloudProgress.uniffiFree, prog)
            }
        }
    }

    /** Uploads here are written in one piece; aborting removes any leftover partial file of that name. */
    @JvmStatic fun method_cloudsession_abort_upload(h: Long, uploadId: RustBuffer.ByValue): Long {
        val id = FfiConverterString.INSTANCE.lift(uploadId)
        return op(h) { a -> root(a).walkTopDown().filter { it.name == ".${File(id).name}.part" }.forEach { it.delete() } }
    }

    @JvmStatic fun method_cloudsession_share(h: Long, path: RustBuffer.ByValue, isDir: Byte, opts: RustBuffer.ByValue): Long {
        val p = FfiConverterString.INSTANCE.lift(path)
        val o = FfiConverterTypeShareOptionsDto.INSTANCE.lift(opts)
        return op(h) { a ->
            val f = resolve(a, p)
            if (!f.exists()) throw NorravanException.Io("no such file: $p")
            val token = EngineAccount.base32(ByteArray(15).also { EngineStart.random.nextBytes(it) }).lowercase()
            val url = EngineAccount.baseUrl() + "/s/" + token
            val now = System.currentTimeMillis() / 1000
            props(a, "shares.properties", write = true) { s ->
                s.setProperty("$token.path", "/" + f.relativeTo(root(a)).invariantSeparatorsPath)
                s.setProperty("$token.dir", f.isDirectory.toString())
                s.setProperty("$token.created", now.toString())
                o.password?.let { s.setProperty("$token.pwhash", EngineAccount.sha256(token + it)) }
                o.expiresSecs?.let { s.setProperty("$token.expires", (now + it.toLong()).toString()) }
                o.maxDownloads?.let { s.setProperty("$token.max", it.toString()) }
                s.setProperty("$token.downloads", "0")
            }
            FfiConverterTypeShareCreatedDto.INSTANCE.lower(ShareCreatedDto(token, url))
        }
    }

    @JvmStatic fun method_cloudsession_shares(h: Long): Long = op(h) { a ->
        val list = props(a, "shares.properties") { s ->
            s.stringPropertyNames().filter { it.endsWith(".path") }.map { it.removeSuffix(".path") }.map { t ->
                ShareInfoDto(t, EngineAccount.baseUrl() + "/s/" + t, s.getProperty("$t.path"), s.getProperty("$t.dir") == "true",
                    s.getProperty("$t.pwhash") != null, s.getProperty("$t.expires")?.toLong(), s.getProperty("$t.max")?.toLong(),
                    s.getProperty("$t.downloads")?.toLong() ?: 0, s.getProperty("$t.created")?.toLong() ?: 0,
                    s.getProperty("$t.revoked") == "true")
            }.sortedByDescending { it.createdAt }
        }
        FfiConverterSequenceTypeShareInfoDto.INSTANCE.lower(list)
    }

    @JvmStatic fun method_cloudsession_revoke(h: Long, token: RustBuffer.ByValue): Long {
        val t = FfiConverterString.INSTANCE.lift(token)
        return op(h) { a ->
            props(a, "shares.properties", write = true) { s ->
                if (s.getProperty("$t.path") == null) throw NorravanException.Io("no such share: $t")
                s.setProperty("$t.revoked", "true")
            }
        }
    }
}
