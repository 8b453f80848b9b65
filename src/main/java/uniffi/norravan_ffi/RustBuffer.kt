package uniffi.norravan_ffi

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteOrder

/**
 * Struct layout for `RustBuffer` shared between Kotlin and Rust.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {

    @JvmField
    var capacity: Long = 0

    @JvmField
    var len: Long = 0

    @JvmField
    var data: Pointer? = null

    /**
     * Returns null when data is null. Otherwise the buffer spans len bytes starting at data and
     * reads in big-endian order.
     */
    fun asByteBuffer() = this.data?.getByteBuffer(0, this.len)?.also {
        it.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * A [RustBuffer] passed to native code by reference.
     */
    class ByReference: RustBuffer(), Structure.ByReference

    /**
     * Copies the pointer, not the bytes, so both structs then refer to the same native memory.
     */
    internal fun setValue(other: RustBuffer) {
        this.capacity = other.capacity
        this.len = other.len
        this.data = other.data
    }

    /** Static methods for allocating, creating and freeing buffers. */
    companion object {
        /**
         * Allocate a new [RustBuffer.ByValue] with the given `size` on the Rust side.
         * Throws if the returned buffer has a null `data` pointer.
         */
        @JvmName("alloc_VKZWuLQ\$app")
        internal fun alloc(size: ULong = 0UL): RustBuffer.ByValue {
            val uniffiRustCallStatus = UniffiRustCallStatus()
            val buffer = UniffiLib.INSTANCE.ffi_norravan_ffi_rustbuffer_alloc(size.toLong(), uniffiRustCallStatus)
            // The status is checked first, so a Rust-side error throws before the returned buffer
            // is inspected.
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, uniffiRustCallStatus)
            if (buffer.data == null) {
                throw RuntimeException(
                    "RustBuffer.alloc() returned null data pointer (size=${size})"
                )
            }
            return buffer
        }

        /**
         * No native call is made. ULong.toLong wraps values above Long.MAX_VALUE to negatives, so
         * 2^63 becomes -2^63.
         */
        internal fun create(capacity: ULong, len: ULong, data: Pointer?): RustBuffer.ByValue {
            val buffer = RustBuffer.ByValue()
            buffer.capacity = capacity.toLong()
            buffer.len = len.toLong()
            buffer.data = data
            return buffer
        }

        internal fun free(buf: RustBuffer.ByValue) {
            val uniffiRustCallStatus = UniffiRustCallStatus()
            UniffiLib.INSTANCE.ffi_norravan_ffi_rustbuffer_free(buf, uniffiRustCallStatus)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, uniffiRustCallStatus)
        }
    }

    /**
     * A [RustBuffer] passed to native code by value.
     */
    class ByValue: RustBuffer(), Structure.ByValue
}
