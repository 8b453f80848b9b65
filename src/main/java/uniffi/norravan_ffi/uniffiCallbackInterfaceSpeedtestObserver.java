/*
 * Lets native code deliver serialized updates to a Java SpeedtestObserver. The static vtable holds
 * singleton free, clone and onUpdate callbacks, and register$app hands it to the native library.
 * Native code calls with a long handle, which each callback resolves through the handle map in
 * FfiConverterTypeSpeedtestObserver. onUpdate lifts the update buffer with
 * FfiConverterTypeStLiveDto and passes the result to the observer, reporting any failure as code
 * 2.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Pointer;

import kotlin.ExceptionsKt;

public final class uniffiCallbackInterfaceSpeedtestObserver {
    public static final int $stable = 0;

    public static final uniffiCallbackInterfaceSpeedtestObserver INSTANCE = new uniffiCallbackInterfaceSpeedtestObserver();

    /**
     * Three entries in the order free, clone, onUpdate. register$app sends whatever this field
     * holds when it runs.
     */
    private static UniffiVTableCallbackInterfaceSpeedtestObserver.UniffiByValue vtable = new UniffiVTableCallbackInterfaceSpeedtestObserver.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, onUpdate.INSTANCE);

    private uniffiCallbackInterfaceSpeedtestObserver() {
    }


    public final void register$app(UniffiLib lib) {
        lib.uniffi_norravan_ffi_fn_init_callback_vtable_speedtestobserver(vtable);
    }

    public final void setVtable$app(UniffiVTableCallbackInterfaceSpeedtestObserver.UniffiByValue uniffiByValue) {
        vtable = uniffiByValue;
    }

    public final UniffiVTableCallbackInterfaceSpeedtestObserver.UniffiByValue getVtable$app() {
        return vtable;
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;

        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceClone
        public long callback(long handle) throws InternalException {
            // Returns the handle map's clone result. An InternalException is thrown to the caller
            // rather than written to a call status.
            return FfiConverterTypeSpeedtestObserver.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;

        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceFree
        public void callback(long handle) {
            // Removes the handle's entry. Nothing is reported back to native code.
            FfiConverterTypeSpeedtestObserver.INSTANCE.getHandleMap$app().remove(handle);
        }
    }

    public static final class onUpdate implements UniffiCallbackInterfaceSpeedtestObserverMethod0 {
        public static final int $stable = 0;

        public static final onUpdate INSTANCE = new onUpdate();

        private onUpdate() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceSpeedtestObserverMethod0
        public void callback(long uniffiHandle, RustBuffer.ByValue updateSerialized, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // Resolved before the try, so a failed lookup or cast is not reported through the call
            // status.
            SpeedtestObserver uniffiObj = (SpeedtestObserver) FfiConverterTypeSpeedtestObserver.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // There is no NorravanException branch here. Any exception from onUpdate, including a
                // NorravanException, is reported as code 2 with only its text.
                uniffiObj.onUpdate(FfiConverterTypeStLiveDto.INSTANCE.lift(updateSerialized));
            } catch (Exception e) {
                // Fall back to an empty message if the exception text cannot be produced
                String message;
                // message is assigned in both branches, so it ends up as the full trace text or as
                // empty. The effect matches the other callbacks' default-then-overwrite form.
                try {
                    message = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable ignored) {
                    message = "";
                }
                // Code 2 is the only error code here, because no serialized error is ever
                // produced.
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
        }
    }
}
