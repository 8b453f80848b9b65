/*
 * Lets native code call into a Java SeedStore through a table of callbacks. The static vtable
 * bundles singleton free, clone, get, put and delete callbacks, and register$app hands that table
 * to the native library. Every callback receives a long handle and resolves it through the handle
 * map held by FfiConverterTypeSeedStore, so an object must be in that map before native code calls
 * with its handle. The get, put and delete callbacks lift native buffers into Java values, call
 * the SeedStore, and report failure by writing a code and an error buffer into the call status.
 * Clone and free only touch the handle map.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Pointer;

import kotlin.ExceptionsKt;

public final class uniffiCallbackInterfaceSeedStore {
    public static final int $stable = 0;

    public static final uniffiCallbackInterfaceSeedStore INSTANCE = new uniffiCallbackInterfaceSeedStore();

    /**
     * Built once when the class loads. register$app reads this field at the moment it runs, so a
     * table swapped in with setVtable$app reaches native code only if the swap happens before
     * registration.
     */
    private static UniffiVTableCallbackInterfaceSeedStore.UniffiByValue vtable = new UniffiVTableCallbackInterfaceSeedStore.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, get.INSTANCE, put.INSTANCE, delete.INSTANCE);

    private uniffiCallbackInterfaceSeedStore() {
    }


    public final void register$app(UniffiLib lib) {
        // UniffiByValue makes JNA pass the structure's contents rather than a pointer to it.
        lib.uniffi_norravan_ffi_fn_init_callback_vtable_seedstore(vtable);
    }

    public final void setVtable$app(UniffiVTableCallbackInterfaceSeedStore.UniffiByValue uniffiByValue) {
        vtable = uniffiByValue;
    }

    public final UniffiVTableCallbackInterfaceSeedStore.UniffiByValue getVtable$app() {
        return vtable;
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;

        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceClone
        public long callback(long handle) throws InternalException {
            // Returns the handle map's clone result to native code as the new handle. An
            // InternalException is not caught here and goes to the caller, whereas the method
            // callbacks write their failures into a call status.
            return FfiConverterTypeSeedStore.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;

        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceFree
        public void callback(long handle) {
            // No call-status argument exists, so native code hears nothing about how remove
            // handles an unknown handle.
            FfiConverterTypeSeedStore.INSTANCE.getHandleMap$app().remove(handle);
        }
    }

    public static final class get implements UniffiCallbackInterfaceSeedStoreMethod0 {
        public static final int $stable = 0;

        public static final get INSTANCE = new get();

        private get() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceSeedStoreMethod0
        public void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // The lookup and cast sit outside the try, so a failure here is not turned into a
            // call-status error the way exceptions from get are.
            SeedStore uniffiObj = (SeedStore) FfiConverterTypeSeedStore.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // get returns an optional string, which is lowered into a RustBuffer and stored in
                // the out parameter. An absent seed is therefore a normal result and leaves the
                // call status untouched.
                uniffiOutReturn.setValue$app(FfiConverterOptionalString.INSTANCE.lower(uniffiObj.get()));
            } catch (Exception e) {
                // Code 1 carries a serialized NorravanError that native code can turn back into its
                // own error type. Any other exception becomes code 2 with only a text message.
                if (e instanceof NorravanException) {
                    uniffiCallStatus.code = 1;
                    uniffiCallStatus.error_buf = FfiConverterTypeNorravanError.INSTANCE.lower((NorravanException) e);
                    return;
                }
                // Fall back to an empty message if the exception text cannot be produced
                String message = "";
                try {
                    // stackTraceToString yields the exception class, message and stack frames, so
                    // native code receives the whole trace text rather than just the message.
                    message = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable ignored) {
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
        }
    }

    public static final class put implements UniffiCallbackInterfaceSeedStoreMethod1 {
        public static final int $stable = 0;

        public static final put INSTANCE = new put();

        private put() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceSeedStoreMethod1
        public void callback(long uniffiHandle, RustBuffer.ByValue mnemonic, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            SeedStore uniffiObj = (SeedStore) FfiConverterTypeSeedStore.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // The mnemonic is lifted inside the try, so a failed lift is reported like an
                // exception from put. put has no result, so uniffiOutReturn is not written, and
                // success shows only as an untouched call status.
                uniffiObj.put(FfiConverterString.INSTANCE.lift(mnemonic));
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

    public static final class delete implements UniffiCallbackInterfaceSeedStoreMethod2 {
        public static final int $stable = 0;

        public static final delete INSTANCE = new delete();

        private delete() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceSeedStoreMethod2
        public void callback(long uniffiHandle, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            SeedStore uniffiObj = (SeedStore) FfiConverterTypeSeedStore.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // delete takes no argument. Its error handling matches get and put.
                uniffiObj.delete();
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
