/*
 * Bridges native calls to a Kotlin SasConfirmer through a three-callback vtable that register
 * hands to the library. Native code holds Long handles into the converter's handle map, which free
 * and clone manage. confirm lifts the buffer into a SasInfoDto, runs the suspending call on a
 * coroutine, and reports a Boolean or an error through the completion callback.
 */
package uniffi.norravan_ffi

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal object uniffiCallbackInterfaceSasConfirmer {
    object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Called when native code releases a handle; removing the map entry means that handle
            // no longer resolves to the object.
            FfiConverterTypeSasConfirmer.INSTANCE.`getHandleMap$app`().remove(handle)
        }
    }

    object uniffiClone : UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long = FfiConverterTypeSasConfirmer.INSTANCE.`getHandleMap$app`().clone(handle)
    }

    object confirm : UniffiCallbackInterfaceSasConfirmerMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `info`: RustBuffer.ByValue,
            uniffiFutureCallback: UniffiForeignFutureCompleteI8,
            `uniffiCallbackData`: Long,
            uniffiOutReturn: UniffiForeignFutureDroppedCallbackStruct,
        ) {
            // The object is fetched on the calling thread before the coroutine starts, so the
            // coroutine only captures the object itself.
            val uniffiObj = FfiConverterTypeSasConfirmer.INSTANCE.`getHandleMap$app`().get(`uniffiHandle`)
            val makeCall = suspend { ->
                uniffiObj.confirm(
                    FfiConverterTypeSasInfoDto.INSTANCE.lift(`info`),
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
            // Runs the call on a coroutine; status 1 reports a NorravanException, status 2 any other failure.
            val job = GlobalScope.launch {
                val returnValue = try {
                    makeCall()
                } catch (e: Exception) {
                    if (e is NorravanException) {
                        handleError(
                            UniffiRustCallStatus.Companion.create(
                                1.toByte(),
                                FfiConverterTypeNorravanError.INSTANCE.lower(e),
                            ),
                        )
                    } else {
                        handleError(
                            UniffiRustCallStatus.Companion.create(
                                2.toByte(),
                                FfiConverterString.INSTANCE.lower(e.toString()),
                            ),
                        )
                    }
                    // Leaving the coroutine here skips handleSuccess, so the completion callback
                    // fires exactly once per call.
                    return@launch
                }
                handleSuccess(returnValue)
            }
            // The job is stored under a new handle that is returned, with the drop callback,
            // through uniffiOutReturn, so native code can still refer to the running coroutine
            // after this method returns.
            val handle = uniffiForeignFutureHandleMap.insert(job)
            uniffiOutReturn.uniffiSetValue(
                UniffiForeignFutureDroppedCallbackStruct(handle, uniffiForeignFutureDroppedCallbackImpl),
            )
        }
    }

    internal var vtable =
        UniffiVTableCallbackInterfaceSasConfirmer.UniffiByValue(
            uniffiFree,
            uniffiClone,
            confirm,
        )

    internal fun register(lib: UniffiLib) {
        // Hands the vtable to the library so native code can call back into these three callbacks.
        lib.uniffi_norravan_ffi_fn_init_callback_vtable_sasconfirmer(vtable)
    }
}
