/*
 * Bridges native calls on the TransferObserver callback interface to Kotlin objects. Native code
 * gets the static vtable through register$app and then calls its slots with a Long handle. Each
 * method slot looks up the observer for that handle in FfiConverterTypeTransferObserver's handle
 * map, lifts its one RustBuffer argument with the matching FfiConverter, and calls the observer.
 * Any Exception from lifting or from the call becomes status code 2, with the stack trace text as
 * the error buffer. The clone and free slots add and drop handle map entries, so each handle that
 * native code holds matches one map entry.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Pointer;

import java.util.List;

import kotlin.ExceptionsKt;

/**
 * Routes native TransferObserver calls to the objects stored in FfiConverterTypeTransferObserver's
 * handle map. The vtable slots are free, clone, onStatus, onCatalog, onFileDone, onProgress.
 */
public final class uniffiCallbackInterfaceTransferObserver {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceTransferObserver INSTANCE = new uniffiCallbackInterfaceTransferObserver();
    /**
     * The static field keeps the vtable and its callback objects reachable for as long as native
     * code may invoke them.
     */
    private static UniffiVTableCallbackInterfaceTransferObserver.UniffiByValue vtable = new UniffiVTableCallbackInterfaceTransferObserver.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, onStatus.INSTANCE, onCatalog.INSTANCE, onFileDone.INSTANCE, onProgress.INSTANCE);

    /**
     * Private, so INSTANCE is the only instance of this class.
     */
    private uniffiCallbackInterfaceTransferObserver() {}

    public final void register$app(UniffiLib lib) {
        // Passes the same static vtable object on every call, so the structure that native code
        // receives is the one the static field keeps reachable.
        lib.uniffi_norravan_ffi_fn_init_callback_vtable_transferobserver(vtable);
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {}

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceClone
        public long callback(long handle) throws InternalException {
            // Stores the same observer under a new handle taken from the map's counter, so each
            // handle then needs its own free before the observer leaves the map. An unknown handle
            // throws InternalException.
            return FfiConverterTypeTransferObserver.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {}

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceFree
        public void callback(long handle) {
            // Drops the entry, so the map stops holding the observer. Freeing the same handle
            // twice throws InternalException, because remove then finds nothing.
            FfiConverterTypeTransferObserver.INSTANCE.getHandleMap$app().remove(handle);
        }
    }

    public static final class onStatus implements UniffiCallbackInterfaceTransferObserverMethod0 {
        public static final int $stable = 0;
        public static final onStatus INSTANCE = new onStatus();

        private onStatus() {}

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceTransferObserverMethod0
        public void callback(long uniffiHandle, RustBuffer.ByValue status, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // The lookup sits before the try, so an unknown handle's InternalException leaves
            // callback instead of being reported through the call status.
            TransferObserver uniffiObj = FfiConverterTypeTransferObserver.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // Lifting happens inside the try, so a buffer that fails to decode is reported as
                // code 2, just like a failure in onStatus itself; an Error is not an Exception, so
                // it is not caught.
                uniffiObj.onStatus(FfiConverterTypeStatusDto.INSTANCE.lift(status));
            } catch (Exception e) {
                // Reported as code 2 with the exception text; an empty text if that fails.
                String message;
                try {
                    message = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable ignored) {
                    message = "";
                }
                // On success neither field is written, so the status keeps the values native code
                // passed in.
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
        }
    }
    public static final class onCatalog implements UniffiCallbackInterfaceTransferObserverMethod1 {
        public static final int $stable = 0;
        public static final onCatalog INSTANCE = new onCatalog();

        private onCatalog() {}

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceTransferObserverMethod1
        public void callback(long uniffiHandle, RustBuffer.ByValue entries, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            TransferObserver uniffiObj = FfiConverterTypeTransferObserver.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // The cast to List<FileEntryDto> is not checked at run time; the elements are
                // whatever the sequence converter lifted from entries.
                uniffiObj.onCatalog((List<FileEntryDto>) FfiConverterSequenceTypeFileEntryDto.INSTANCE.lift(entries));
            } catch (Exception e) {
                // Reported as code 2 with the exception text; an empty text if that fails.
                String message;
                try {
                    message = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable ignored) {
                    message = "";
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
        }
    }
    public static final class onFileDone implements UniffiCallbackInterfaceTransferObserverMethod2 {
        public static final int $stable = 0;
        public static final onFileDone INSTANCE = new onFileDone();

        private onFileDone() {}

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceTransferObserverMethod2
        public void callback(long uniffiHandle, RustBuffer.ByValue name, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            TransferObserver uniffiObj = FfiConverterTypeTransferObserver.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // The name buffer is lifted to a String before onFileDone runs, and a failed
                // decode gets the same code 2 report.
                uniffiObj.onFileDone(FfiConverterString.INSTANCE.lift(name));
            } catch (Exception e) {
                // Reported as code 2 with the exception text; an empty text if that fails.
                String message;
                try {
                    message = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable ignored) {
                    message = "";
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
        }
    }
    public static final class onProgress implements UniffiCallbackInterfaceTransferObserverMethod3 {
        public static final int $stable = 0;
        public static final onProgress INSTANCE = new onProgress();

        private onProgress() {}

        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceTransferObserverMethod3
        public void callback(long uniffiHandle, RustBuffer.ByValue info, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            TransferObserver uniffiObj = FfiConverterTypeTransferObserver.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // The info buffer is lifted by FfiConverterTypeProgressDto inside the try, so an
                // Exception from it or from onProgress ends with code 2 and the stack trace text.
                uniffiObj.onProgress(FfiConverterTypeProgressDto.INSTANCE.lift(info));
            } catch (Exception e) {
                // Reported as code 2 with the exception text; an empty text if that fails.
                String message;
                try {
                    message = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable ignored) {
                    message = "";
                }
                // On each of the four method paths, these two writes are the only changes made to
                // the status structure.
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
        }
    }
}
