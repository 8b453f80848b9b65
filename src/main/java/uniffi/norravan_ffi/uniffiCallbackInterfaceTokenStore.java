/*
 * Lets native code read, write and delete named string values held by a Java TokenStore. The
 * static vtable holds singleton free, clone, get, put and delete callbacks, and register$app
 * passes it to the native library. Each callback resolves its long handle through the handle map
 * in FfiConverterTypeTokenStore, lifts the name (and for put, the value) from RustBuffers into
 * strings, then calls the store. Of the three method callbacks, only get writes a result. Failures
 * become code 1 with a serialized NorravanError, or code 2 with stack-trace text.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Pointer;

import kotlin.ExceptionsKt;

public final class uniffiCallbackInterfaceTokenStore {
    public static final int $stable = 0;

    public static final uniffiCallbackInterfaceTokenStore INSTANCE = new uniffiCallbackInterfaceTokenStore();

    /**
     * Built once at class load with free, clone, get, put and delete in that order. setVtable$app
     * affects native code only if it is called before register$app.
     */
    private static UniffiVTableCallbackInterfaceTokenStore.UniffiByValue vtable = new UniffiVTableCallbackInterfaceTokenStore.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, get.INSTANCE, put.INSTANCE, delete.INSTANCE);

    private uniffiCallbackInterfaceTokenStore() {
    }


    public final void register$app(UniffiLib lib) {
        // UniffiByValue makes JNA pass the structure's contents into the call rather than a
        // pointer.
        lib.uniffi_norravan_ffi_fn_init_callback_vtable_tokenstore(vtable);
    }

    public final void setVtable$app(UniffiVTableCallbackInterfaceTokenStore.UniffiByValue uniffiByValue) {
        vtable = uniffiByValue;
    }

    public final UniffiVTableCallbackInterfaceTokenStore.UniffiByValue getVtable$app() {
        return vtable;
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;

        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceClone
        public long callback(long handle) throws InternalException {
            // Returns the handle map's clone result. An InternalException propagates instead of
            // being written to a call status.
            return FfiConverterTypeTokenStore.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;

        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceFree
        public void callback(long handle) {
            // There is no call status, so the outcome of remove is not reported.
            FfiConverterTypeTokenStore.INSTANCE.getHandleMap$app().remove(handle);
        }
    }

    public static final class get implements UniffiCallbackInterfaceTokenStoreMethod0 {
        public static final int $stable = 0;

        public static final get INSTANCE = new get();

        private get() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceTokenStoreMethod0
        public void callback(long uniffiHandle, RustBuffer.ByValue name, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // The lookup and cast run outside the try, so their failures escape instead of setting
            // the call status.
            TokenStore uniffiObj = (TokenStore) FfiConverterTypeTokenStore.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // name is lifted into a string key. The store's optional string result is then
                // lowered and written to uniffiOutReturn, so a missing entry is a normal return
                // rather than an error.
                uniffiOutReturn.setValue$app(FfiConverterOptionalString.INSTANCE.lower(uniffiObj.get(FfiConverterString.INSTANCE.lift(name))));
            } catch (Exception e) {
                // Code 1 carries a serialized NorravanError. Any other exception is flattened to code
                // 2 with a text message.
                if (e instanceof NorravanException) {
                    uniffiCallStatus.code = 1;
                    uniffiCallStatus.error_buf = FfiConverterTypeNorravanError.INSTANCE.lower((NorravanException) e);
                    return;
                }
                // Fall back to an empty message if the exception text cannot be produced
                String message = "";
                try {
                    // Code 2 text is the whole stack trace, not only the message.
                    message = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable ignored) {
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
        }
    }

    public static final class put implements UniffiCallbackInterfaceTokenStoreMethod1 {
        public static final int $stable = 0;

        public static final put INSTANCE = new put();

        private put() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceTokenStoreMethod1
        public void callback(long uniffiHandle, RustBuffer.ByValue name, RustBuffer.ByValue value, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            TokenStore uniffiObj = (TokenStore) FfiConverterTypeTokenStore.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // Both buffers are lifted inside the try, name first and then value. If either
                // lift throws, put is not called and the exception takes the same path as one from
                // put.
                uniffiObj.put(FfiConverterString.INSTANCE.lift(name), FfiConverterString.INSTANCE.lift(value));
            } catch (Exception e) {
                if (e instanceof NorravanException) {
                    uniffiCallStatus.code = 1;
                    uniffiCallStatus.error_buf = FfiConverterTypeNorravanError.INSTANCE.lower((NorravanException) e);
                    return;
                }
                // Fall back to an empty message if the exception text cannot be produced
                String message = "";
                try {
                    message = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable ignored) {
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
        }
    }

    public static final class delete implements UniffiCallbackInterfaceTokenStoreMethod2 {
        public static final int $stable = 0;

        public static final delete INSTANCE = new delete();

        private delete() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceTokenStoreMethod2
        public void callback(long uniffiHandle, RustBuffer.ByValue name, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            TokenStore uniffiObj = (TokenStore) FfiConverterTypeTokenStore.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // delete is called with the lifted name. No out value is written, so success shows
                // only as an untouched call status.
                uniffiObj.delete(FfiConverterString.INSTANCE.lift(name));
            } catch (Exception e) {
                if (e instanceof NorravanException) {
                    uniffiCallStatus.code = 1;
                    uniffiCallStatus.error_buf = FfiConverterTypeNorravanError.INSTANCE.lower((NorravanException) e);
                    return;
                }
                // Fall back to an empty message if the exception text cannot be produced
                String message = "";
                try {
                    message = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable ignored) {
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
        }
    }
}
