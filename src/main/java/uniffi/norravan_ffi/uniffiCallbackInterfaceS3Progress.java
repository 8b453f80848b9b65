/*
 * Routes native progress reports to Java S3Progress objects using a callback table stored in a
 * static field. Free and clone act on FfiConverterTypeS3Progress's handle map. The onProgress
 * entry finds the S3Progress for a handle and calls it with the done and total counts, after
 * lifting each count through FfiConverterULong. register$app hands the table currently in the
 * static field to the native library, so a table set later with setVtable$app needs another
 * register$app call. Failures inside onProgress are written to the call status instead of being
 * thrown.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Pointer;

import kotlin.ExceptionsKt;
import kotlin.Unit;

public final class uniffiCallbackInterfaceS3Progress {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceS3Progress INSTANCE = new uniffiCallbackInterfaceS3Progress();
    /**
     * Because the table is static, it and its three callback singletons stay reachable from Java
     * once the class is loaded.
     */
    private static UniffiVTableCallbackInterfaceS3Progress.UniffiByValue vtable = new UniffiVTableCallbackInterfaceS3Progress.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, onProgress.INSTANCE);
    
    private uniffiCallbackInterfaceS3Progress() {}
    
    public final UniffiVTableCallbackInterfaceS3Progress.UniffiByValue getVtable$app() {
        return vtable;
    }
    
    public final void register$app(UniffiLib lib) {
        lib.uniffi_norravan_ffi_fn_init_callback_vtable_s3progress(getVtable$app());
    }
    
    public final void setVtable$app(UniffiVTableCallbackInterfaceS3Progress.UniffiByValue uniffiVTableCallbackInterfaceS3ProgressUniffiByValue) {
        vtable = uniffiVTableCallbackInterfaceS3ProgressUniffiByValue;
    }
    
    public final static class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;
        public static final uniffiClone INSTANCE = new uniffiClone();
        private uniffiClone() {}
        
        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceClone
        public long callback(long handle) throws InternalException {
            // Returns the long produced by the handle map's clone for this handle to the native
            // caller; an InternalException may propagate from it.
            return FfiConverterTypeS3Progress.INSTANCE.getHandleMap$app().clone(handle);
        }
    }
    
    public final static class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();
        private uniffiFree() {
        }
        
        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceFree
        public void callback(long handle) {
            // Removes the handle from the shared map that onProgress and uniffiClone also read.
            FfiConverterTypeS3Progress.INSTANCE.getHandleMap$app().remove(handle);
        }
    }
    
    public final static class onProgress implements UniffiCallbackInterfaceS3ProgressMethod0 {
        public static final int $stable = 0;
        public static final onProgress INSTANCE = new onProgress();
        private onProgress() {}
        
        private static final Unit consume(Unit it) {
            return Unit.INSTANCE;
        }
        
        private static final Unit reportProgress(S3Progress $this$reportProgress, long done, long total) {
            S3Progress s3Progress = $this$reportProgress;
            FfiConverterULong ffiConverterULong = FfiConverterULong.INSTANCE;
            s3Progress.onProgress(ffiConverterULong.lift_I7RO_PI(done), ffiConverterULong.lift_I7RO_PI(total));
            return Unit.INSTANCE;
        }
        
        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceS3ProgressMethod0
        public void callback(long uniffiHandle, long done, long total, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // The lookup reads the same map that uniffiClone and uniffiFree change.
            S3Progress uniffiObj = (S3Progress) FfiConverterTypeS3Progress.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // consume discards the Unit from reportProgress; only the exceptions it throws
                // matter here.
                consume(reportProgress(uniffiObj, done, total));
            } catch (Exception e) {
                // This callback has no NorravanException branch. Every exception, typed or not, is
                // reported as code 2 with a formatted message, and a formatter failure still sets
                // the status.
                String message = "";
                try {
                    message = ExceptionsKt.stackTraceToString(e);
                } catch (Throwable th) {
                }
                uniffiCallStatus.code = (byte) 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
        }
    }
}
