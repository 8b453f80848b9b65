/*
 * Lets native code call a Kotlin SasGate object through a vtable of free, clone and confirm
 * callbacks, with objects reached by Long handles in the converter's handle map. confirm lifts the
 * two string buffers, runs the suspending confirm on a coroutine, and later passes a Boolean or an
 * error status to the completion callback. The coroutine job is stored under its own handle and
 * returned to native code.
 */
package uniffi.norravan_ffi

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal object uniffiCallbackInterfaceSasGate {
    object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Drops the map entry for a handle that native code has released.
            FfiConverterTypeSasGate.INSTANCE.`getHandleMap$app`().remove(handle)
        }
    }

    object uniffiClone : UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long = FfiConverterTypeSasGate.INSTANCE.`getHandleMap$app`().clone(handle)
    }

    object confirm : UniffiCallbackInterfaceSasGateMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `sas`: RustBuffer.ByValue,
            `roleLabel`: RustBuffer.ByValue,
            uniffiFutureCallback: UniffiForeignFutureCompleteI8,
            `uniffiCallbackData`: Long,
            uniffiOutReturn: UniffiForeignFutureDroppedCallbackStruct,
        ) {
            // Lookup happens before launching, on the thread native code called from.
            val uniffiObj = FfiConverterTypeSasGate.INSTANCE.`getHandleMap$app`().get(`uniffiHandle`)
            val makeCall = suspend { ->
                uniffiObj.confirm(
                    FfiConverterString.INSTANCE.lift(`sas`),
                    FfiConverterString.INSTANCE.lift(`roleLabel`),
                )
            }

            val handleSuccess = { returnValue: Boolean ->
                val result = UniffiForeignFutureResultI8.UniffiByValue(
                    FfiConverterBoolean.INSTANCE.lower(returnValue),
                    UniffiRustCallStatus.ByValue(),
                )
                result.write()
                uniffiFutureCallback.callback(
                    `uniffiCallbackData`,
                    result,
                )
            }
            val handleError = { status: UniffiRustCallStatus.ByValue ->
                uniffiFutureCallback.callback(
                    `uniffiCallbackData`,
                    UniffiForeignFutureResultI8.UniffiByValue(
                        0.toByte(),
                        status,
                    ),
                )
            }
            // Runs the call on a coroutine; any failure is reported as status 2.
            val job = GlobalScope.launch {
                val returnValue = try {
                    makeCall()
                } catch (e: Exception) {
                    handleError(
                        UniffiRustCallStatus.Companion.create(
                            2.toByte(),
                            FfiConverterString.INSTANCE.lower(e.toString()),
                        ),
                    )
                    // Returning ends the coroutine so handleSuccess never runs after an error.
                    return@launch
                }
                handleSuccess(returnValue)
            }
            // The job's handle goes back to native code together with the drop callback, so the
            // pending call stays reachable from the native side.
            val handle = uniffiForeignFutureHandleMap.insert(job)
            uniffiOutReturn.uniffiSetValue(
                UniffiForeignFutureDroppedCallbackStruct(handle, uniffiForeignFutureDroppedCallbackImpl),
            )
        }
    }

    internal var vtable =
        UniffiVTableCallbackInterfaceSasGate.UniffiByValue(
            uniffiFree,
            uniffiClone,
            confirm,
        )

    internal fun register(lib: UniffiLib) {
        // Registers the vtable with the library, making these callbacks reachable from native
        // code.
        lib.uniffi_norravan_ffi_fn_init_callback_vtable_sasgate(vtable)
    }
}
