/*
 * Lets native code drive a Java SinkProvider through a table of callbacks. The static vtable holds
 * singleton free and clone callbacks plus openOutput, reopen, finalize and discard, and
 * register$app gives that table to the native library. Each callback turns its long handle into
 * the SinkProvider through the handle map in FfiConverterTypeSinkProvider. All four method
 * callbacks lift rel from a RustBuffer into a list of strings. openOutput and reopen write a long
 * result through a LongByReference, while finalize and discard return nothing. Exceptions reach
 * native code as call-status code 1 with a serialized NorravanError, or code 2 with text.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.LongByReference;


import kotlin.ExceptionsKt;

public final class uniffiCallbackInterfaceSinkProvider {
    public static final int $stable = 0;

    public static final uniffiCallbackInterfaceSinkProvider INSTANCE = new uniffiCallbackInterfaceSinkProvider();

    /**
     * Six entries, built once at class load: free, clone, then the four method callbacks.
     * register$app sends whatever this field holds when it runs, so setVtable$app must come first
     * for a replacement to be registered.
     */
    private static UniffiVTableCallbackInterfaceSinkProvider.UniffiByValue vtable = new UniffiVTableCallbackInterfaceSinkProvider.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, openOutput.INSTANCE, reopen.INSTANCE, finalize.INSTANCE, discard.INSTANCE);

    private uniffiCallbackInterfaceSinkProvider() {
    }


    public final void register$app(UniffiLib lib) {
        // UniffiByValue makes JNA pass the structure's contents, not a pointer to it.
        lib.uniffi_norravan_ffi_fn_init_callback_vtable_sinkprovider(vtable);
    }

    public final void setVtable$app(UniffiVTableCallbackInterfaceSinkProvider.UniffiByValue uniffiByValue) {
        vtable = uniffiByValue;
    }

    public final UniffiVTableCallbackInterfaceSinkProvider.UniffiByValue getVtable$app() {
        return vtable;
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;

        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceClone
        public long callback(long handle) throws InternalException {
            // Returns the handle map's clone result to native code. An InternalException
            // propagates to the caller instead of being written to a call status.
            return FfiConverterTypeSinkProvider.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;

        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceFree
        public void callback(long handle) {
            // No call status is passed, so native code gets no report of what remove did.
            FfiConverterTypeSinkProvider.INSTANCE.getHandleMap$app().remove(handle);
        }
    }

    /**
     * Native entry point for openOutput. It is the only callback in this table that also takes a
     * size.
     */
    public static final class openOutput implements UniffiCallbackInterfaceSinkProviderMethod0 {
        public static final int $stable = 0;

        public static final openOutput INSTANCE = new openOutput();

        private openOutput() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceSinkProviderMethod0
        public void callback(long uniffiHandle, RustBuffer.ByValue rel, long size, LongByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // The lookup and cast run before the try, so a bad handle or a wrong type is not
            // converted into a call-status error.
            SinkProvider uniffiObj = (SinkProvider) FfiConverterTypeSinkProvider.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // rel is lifted as a list of strings, and size goes through
                // the unsigned long converter. The long result is written to uniffiOutReturn only
                // when openOutput returns normally; on an exception the out value is never set.
                uniffiOutReturn.setValue(FfiConverterLong.INSTANCE.lower(uniffiObj.openOutput(FfiConverterSequenceString.INSTANCE.lift(rel), FfiConverterULong.INSTANCE.lift_I7RO_PI(size))));
            } catch (Exception e) {
                // Code 1 carries a serialized NorravanError. Every other exception is reduced to code
                // 2 with a text message.
                if (e instanceof NorravanException) {
                    uniffiCallStatus.code = 1;
                    uniffiCallStatus.error_buf = FfiConverterTypeNorravanError.INSTANCE.lower((NorravanException) e);
                    return;
                }
                // Fall back to an empty message if the exception text cannot be produced
                String message = "";
                try {
                    // Code 2 carries the full stack trace text, not only the exception message.
                    message = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable ignored) {
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
        }
    }

    public static final class reopen implements UniffiCallbackInterfaceSinkProviderMethod1 {
        public static final int $stable = 0;

        public static final reopen INSTANCE = new reopen();

        private reopen() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceSinkProviderMethod1
        public void callback(long uniffiHandle, RustBuffer.ByValue rel, LongByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // As in openOutput, this lookup is outside the try and its failures escape the
            // callback.
            SinkProvider uniffiObj = (SinkProvider) FfiConverterTypeSinkProvider.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // reopen takes the same rel as openOutput but no size. Its long
                // result is written only on success.
                uniffiOutReturn.setValue(FfiConverterLong.INSTANCE.lower(uniffiObj.reopen(FfiConverterSequenceString.INSTANCE.lift(rel))));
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

    /**
     * The SinkProvider method called below takes the rel list, so it is a separate method from the
     * no-argument Object.finalize.
     */
    public static final class finalize implements UniffiCallbackInterfaceSinkProviderMethod2 {
        public static final int $stable = 0;

        public static final finalize INSTANCE = new finalize();

        private finalize() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceSinkProviderMethod2
        public void callback(long uniffiHandle, RustBuffer.ByValue rel, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            SinkProvider uniffiObj = (SinkProvider) FfiConverterTypeSinkProvider.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // finalize has no result, so uniffiOutReturn is not written. Success leaves the
                // call status as it arrived.
                uniffiObj.finalize(FfiConverterSequenceString.INSTANCE.lift(rel));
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

    public static final class discard implements UniffiCallbackInterfaceSinkProviderMethod3 {
        public static final int $stable = 0;

        public static final discard INSTANCE = new discard();

        private discard() {
        }

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceSinkProviderMethod3
        public void callback(long uniffiHandle, RustBuffer.ByValue rel, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            SinkProvider uniffiObj = (SinkProvider) FfiConverterTypeSinkProvider.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // discard receives the same lifted rel list as finalize and reports errors the
                // same way.
                uniffiObj.discard(FfiConverterSequenceString.INSTANCE.lift(rel));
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
