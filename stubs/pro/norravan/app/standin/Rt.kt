// Stands in for the runtime half of the absent native engine library norravan_ffi: the buffers,
// object handles, futures, callback vtables and call statuses that the UniFFI bindings expect from
// it (contract 30). Used by ShadowUniffiLib and the Engine* objects.
package pro.norravan.app.standin

import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.Structure
import com.sun.jna.ptr.LongByReference
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong
import uniffi.norravan_ffi.*

/** A Rust-side future: completed once from a worker thread, polled, completed and freed by the bindings. */
class Fut(val ne: Boolean) {
    private var done = false
    private var value: Any? = null
    private var error: Throwable? = null
    private var cont: UniffiRustFutureContinuationCallback? = null
    private var contData = 0L

    fun resolve(v: Any?) = finish(v, null)
    fun fail(t: Throwable) = finish(null, t)

    private fun finish(v: Any?, t: Throwable?) {
        val c: UniffiRustFutureContinuationCallback?
        val d: Long
        synchronized(this) {
            if (done) return
            done = true; value = v; error = t
            c = cont; d = contData; cont = null
        }
        c?.callback(d, 0)
    }

    fun poll(cb: UniffiRustFutureContinuationCallback, data: Long) {
        synchronized(this) { if (!done) { cont = cb; contData = data; return } }
        cb.callback(data, 0)
    }

    /** The result, or null after writing the failure into st. */
    fun take(st: UniffiRustCallStatus): Any? = synchronized(this) {
        val e = error
        if (!done) { Rt.fail(st, false, IllegalStateException("future not ready")); null }
        else if (e != null) { Rt.fail(st, ne, e); null }
        else value
    }
}

object Rt {
    private val live = AtomicLong()
    private val nextHandle = AtomicLong(2)
    private class Ref(val obj: Any, @Volatile var refs: Int)
    private val objects = ConcurrentHashMap<Long, Ref>()
    private val futures = ConcurrentHashMap<Long, Fut>()
    private val vtables = ConcurrentHashMap<Class<*>, Structure>()
    private val workers = Executors.newCachedThreadPool(ThreadFactory { r ->
        Thread(r, "engine-standin").apply { isDaemon = true }
    })

    /** Buffers allocated by the stand-in and not yet freed (a leak check for tests). */
    @JvmStatic fun liveBuffers(): Long = live.get()

    // ---- class initialization of UniffiLib (without JNA's Native.register)
    @JvmStatic fun initUniffiLib() = UniffiLibStatics.init()

    // ---- buffers (Native.malloc, freed by rustbuffer_free). Like Rust's RustBuffer::new_with_size, a new
    // buffer is zero-filled and its len is the size: the bindings write into asByteBuffer() (0..len).
    @JvmStatic fun bufferAlloc(size: Long, st: UniffiRustCallStatus?): RustBuffer.ByValue {
        val b = RustBuffer.ByValue()
        b.capacity = size; b.len = size
        b.data = Pointer(Native.malloc(maxOf(size, 1))).also { it.setMemory(0, maxOf(size, 1), 0) }
        live.incrementAndGet()
        return b
    }

    @JvmStatic fun bufferFree(b: RustBuffer.ByValue, st: UniffiRustCallStatus?) {
        val d = b.data ?: return
        Native.free(Pointer.nativeValue(d)); live.decrementAndGet()
    }

    @JvmStatic fun bufferReserve(b: RustBuffer.ByValue, additional: Long, st: UniffiRustCallStatus?): RustBuffer.ByValue {
        val n = bufferAlloc(b.len + additional, st)
        if (b.len > 0) n.data!!.write(0, b.data!!.getByteArray(0, b.len.toInt()), 0, b.len.toInt())
        n.len = b.len  // the reserved room is capacity, not content
        bufferFree(b, st)
        return n
    }

    @JvmStatic fun bufferFromBytes(fb: ForeignBytes.ByValue, st: UniffiRustCallStatus?): RustBuffer.ByValue {
        val n = bufferAlloc(fb.len.toLong(), st)
        if (fb.len > 0) n.data!!.write(0, fb.data.getByteArray(0, fb.len), 0, fb.len)
        n.len = fb.len.toLong()
        return n
    }

    /** A buffer holding these bytes, owned by the receiver. */
    fun bytes(b: ByteArray): RustBuffer.ByValue {
        val n = bufferAlloc(b.size.toLong(), null)
        if (b.isNotEmpty()) n.data!!.write(0, b, 0, b.size)
        n.len = b.size.toLong()
        return n
    }

    /** Reads and frees a buffer the stand-in received (arguments are consumed by the callee). */
    fun consume(b: RustBuffer.ByValue): ByteArray {
        val out = if (b.len > 0) b.data!!.getByteArray(0, b.len.toInt()) else ByteArray(0)
        bufferFree(b, null)
        return out
    }

    // ---- status
    /** Writes a failure: code 1 + NorravanError only where the call lifts NorravanException (ne), else code 2 + text. */
    fun fail(st: UniffiRustCallStatus, ne: Boolean, t: Throwable) {
        if (ne && t is NorravanException) {
            st.code = 1; st.error_buf = FfiConverterTypeNorravanError.INSTANCE.lower(t)
        } else {
            st.code = 2; st.error_buf = bytes((t.message ?: t.toString()).toByteArray())
        }
    }

    inline fun <T> call(st: UniffiRustCallStatus, ne: Boolean, dflt: T, body: () -> T): T =
        try { body() } catch (t: Throwable) { fail(st, ne, t); dflt }

    @JvmStatic fun unsupported(st: UniffiRustCallStatus, name: String) = unsupported(st, name, Unit)
    @JvmStatic fun <T> unsupported(st: UniffiRustCallStatus, name: String, dflt: T): T {
        fail(st, false, UnsupportedOperationException("$name: not provided by the local engine stand-in")); return dflt
    }
    @JvmStatic fun unsupportedFuture(name: String): Long =
        future(false) { throw UnsupportedOperationException("$name: not provided by the local engine stand-in") }

    /** Raises what a foreign callback reported in its status (code 1: NorravanError, 2: message). */
    fun check(st: UniffiRustCallStatus) {
        when (st.code.toInt()) {
            0 -> return
            1 -> throw FfiConverterTypeNorravanError.INSTANCE.lift(st.error_buf)
            else -> throw RuntimeException("callback failed: " + String(consume(st.error_buf)))
        }
    }

    // ---- object handles (even, non-zero; clone adds a reference, free and each method call drop one)
    fun newHandle(obj: Any): Long {
        val h = nextHandle.getAndAdd(2)
        objects[h] = Ref(obj, 1)
        return h
    }

    @JvmStatic fun cloneHandle(h: Long, st: UniffiRustCallStatus): Long = call(st, false, 0L) {
        val r = objects[h] ?: error("clone: unknown handle $h")
        synchronized(r) { r.refs++ }
        h
    }

    @JvmStatic fun freeHandle(h: Long, st: UniffiRustCallStatus) = call(st, false, Unit) { release(h) }

    private fun release(h: Long) {
        val r = objects[h] ?: return
        val gone = synchronized(r) { --r.refs <= 0 }
        if (gone) { objects.remove(h); (r.obj as? AutoCloseable)?.close() }
    }

    /** The object behind a handle passed to a method; the call consumes that (cloned) handle. */
    @Suppress("UNCHECKED_CAST")
    fun <T> take(h: Long): T {
        val r = objects[h] ?: error("unknown object handle $h")
        release(h)
        return r.obj as T
    }

    // ---- futures
    fun future(ne: Boolean, body: () -> Any?): Long {
        val f = Fut(ne)
        workers.execute { try { f.resolve(body()) } catch (t: Throwable) { f.fail(t) } }
        return register(f)
    }

    /** A future completed later by whoever holds the returned Fut. */
    fun register(f: Fut): Long { val h = nextHandle.getAndAdd(2); futures[h] = f; return h }

    fun background(body: () -> Unit) = workers.execute { try { body() } catch (t: Throwable) { EngineStart.log("worker: $t") } }

    @JvmStatic fun poll(h: Long, cb: UniffiRustFutureContinuationCallback, data: Long) {
        val f = futures[h]
        if (f == null) cb.callback(data, 0) else f.poll(cb, data)
    }
    @JvmStatic fun cancelFuture(h: Long) { futures[h]?.fail(InterruptedException("cancelled")) }
    @JvmStatic fun freeFuture(h: Long) { futures.remove(h) }

    private fun result(h: Long, st: UniffiRustCallStatus): Any? {
        val f = futures[h] ?: return fail(st, false, IllegalStateException("unknown future $h"))
        return f.take(st)
    }
    @JvmStatic fun completeVoid(h: Long, st: UniffiRustCallStatus) { result(h, st) }
    @JvmStatic fun completeBuffer(h: Long, st: UniffiRustCallStatus): RustBuffer.ByValue =
        result(h, st) as? RustBuffer.ByValue ?: RustBuffer.ByValue()
    @JvmStatic fun completeByte(h: Long, st: UniffiRustCallStatus): Byte = (result(h, st) as? Number)?.toByte() ?: 0
    @JvmStatic fun completeShort(h: Long, st: UniffiRustCallStatus): Short = (result(h, st) as? Number)?.toShort() ?: 0
    @JvmStatic fun completeInt(h: Long, st: UniffiRustCallStatus): Int = (result(h, st) as? Number)?.toInt() ?: 0
    @JvmStatic fun completeLong(h: Long, st: UniffiRustCallStatus): Long = (result(h, st) as? Number)?.toLong() ?: 0
    @JvmStatic fun completeFloat(h: Long, st: UniffiRustCallStatus): Float = (result(h, st) as? Number)?.toFloat() ?: 0f
    @JvmStatic fun completeDouble(h: Long, st: UniffiRustCallStatus): Double = (result(h, st) as? Number)?.toDouble() ?: 0.0

    // ---- callback vtables (registered once per sandbox by UniffiLib's class initialization)
    @JvmStatic fun setVtable(v: Structure) {
        var c: Class<*> = v.javaClass
        while (c.superclass != Structure::class.java) c = c.superclass
        vtables[c] = v
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Structure> vtable(c: Class<T>): T = vtables[c] as T? ?: error("no vtable registered for ${c.simpleName}")

    val observer get() = vtable(UniffiVTableCallbackInterfaceTransferObserver::class.java)
    val sink get() = vtable(UniffiVTableCallbackInterfaceSinkProvider::class.java)
    val tokens get() = vtable(UniffiVTableCallbackInterfaceTokenStore::class.java)
    val seeds get() = vtable(UniffiVTableCallbackInterfaceSeedStore::class.java)
    val logSink get() = vtable(UniffiVTableCallbackInterfaceLogSink::class.java)
    val sas get() = vtable(UniffiVTableCallbackInterfaceSasConfirmer::class.java)
    val cloudProgress get() = vtable(UniffiVTableCallbackInterfaceCloudProgress::class.java)

    fun st() = UniffiRustCallStatus()

    /** Calls a void callback slot and raises what it reported. */
    inline fun invoke(slot: (UniffiRustCallStatus) -> Unit) { val s = st(); slot(s); check(s) }

    fun invokeLong(slot: (LongByReference, UniffiRustCallStatus) -> Unit): Long {
        val out = LongByReference(); val s = st(); slot(out, s); check(s); return out.value
    }

    /** Calls a callback slot that returns a buffer through an out-parameter; the result is owned by us. */
    fun invokeBuffer(slot: (RustBuffer, UniffiRustCallStatus) -> Unit): RustBuffer.ByValue {
        val out = RustBuffer(); val s = st(); slot(out, s); check(s)
        return RustBuffer.ByValue().also { it.capacity = out.capacity; it.len = out.len; it.data = out.data }
    }

    // ---- file descriptors handed over by the app (raw, detached: the engine owns and closes them)
    private interface LibC : com.sun.jna.Library { fun close(fd: Int): Int; fun dup(fd: Int): Int }
    private val libc: LibC by lazy { Native.load("c", LibC::class.java) }

    /** Opens the fd's file on a stream of our own and closes the fd at once. */
    fun adoptFd(fd: Long, write: Boolean): RandomAccessFile {
        try { return RandomAccessFile(File("/proc/self/fd/$fd"), if (write) "rw" else "r") }
        finally { libc.close(fd.toInt()) }
    }

    @JvmStatic fun dupFd(fd: Int): Int = libc.dup(fd)

    /** Drops a foreign (callback) handle that the engine owned. */
    fun freeForeign(free: UniffiCallbackInterfaceFree?, h: Long) { if (h != 0L) runCatching { free?.callback(h) } }
}
