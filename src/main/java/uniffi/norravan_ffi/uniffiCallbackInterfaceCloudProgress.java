/*
 * Connects native code to Java CloudProgress objects through a callback table held in a static
 * field. The table's three entries are singletons. The free entry removes a handle from
 * FfiConverterTypeCloudProgress's handle map, and the clone entry asks that map for a second
 * handle. The onProgress entry looks up the object for a handle and forwards the done and total
 * counts to it. register$app hands the current table to the native library, so a table set with
 * setVtable$app only reaches the native side if register$app runs afterwards. Exceptions from the
 * Java object become a call status instead of being thrown back across the native boundary.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Pointer;

import kotlin.ExceptionsKt;
import kotlin.Unit;

public final class uniffiCallbackInterfaceCloudProgress {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceCloudProgress INSTANCE = new uniffiCallbackInterfaceCloudProgress();
    /**
     * Because the table is kept in a static field, it and its callback singletons stay reachable
     * from Java for as long as the class is loaded.
     */
    private static UniffiVTableCallbackInterfaceCloudProgress.UniffiByValue vtable = new UniffiVTableCallbackInterfaceCloudProgress.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, onProgress.INSTANCE);
    
    private uniffiCallbackInterfaceCloudProgress() {}
    
    public final UniffiVTableCallbackInterfaceCloudProgress.UniffiByValue getVtable$app() {
        return vtable;
    }
    
    public final void register$app(UniffiLib lib) {
        // Reads the table at call time, so it passes whatever setVtable$app stored last.
        lib.uniffi_norravan_ffi_fn_init_callback_vtable_cloudprogress(getVtable$app());
    }
    
    public final void setVtable$app(UniffiVTableCallbackInterfaceCloudProgress.UniffiByValue uniffiVTableCallbackInterfaceCloudProgressUniffiByValue) {
        vtable = uniffiVTableCallbackInterfaceCloudProgressUniffiByValue;
    }
    
    public final static class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;
        public static final uniffiClone INSTANCE = new uniffiClone();
        private uniffiClone() {}
        
        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceClone
        public long callback(long handle) throws InternalException {
            return FfiConverterTypeCloudProgress.INSTANCE.getHandleMap$app().clone(handle);
        }
    }
    
    public final static class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();
        private uniffiFree() {
        }
        
        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceFree
        public void callback(long handle) {
            FfiConverterTypeCloudProgress.INSTANCE.getHandleMap$app().remove(handle);
        }
    }
    
    public final static class onProgress implements UniffiCallbackInterfaceCloudProgressMethod0 {
        public static final int $stable = 0;
        public static final onProgress INSTANCE = new onProgress();
        private onProgress() {}
        
        private static final Unit consume(Unit it) {
            return Unit.INSTANCE;
        }
        
        /**
         * Both counts arrive as raw longs and are lifted through FfiConverterULong before
         * CloudProgress.onProgress sees them.
         */
        private static final Unit reportProgress(CloudProgress $this$reportProgress, long done, long total) {
            CloudProgress cloudProgress = $this$reportProgress;
            FfiConverterULong ffiConverterULong = FfiConverterULong.INSTANCE;
            cloudProgress.onProgress(ffiConverterULong.lift_I7RO_PI(done), ffiConverterULong.lift_I7RO_PI(total));
            return Unit.INSTANCE;
        }
        
        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceCloudProgressMethod0
        public void callback(long uniffiHandle, long done, long total, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // Any Exception from reportProgress is caught below and written into uniffiCallStatus,
            // so the method itself returns normally.
            CloudProgress uniffiObj = (CloudProgress) FfiConverterTypeCloudProgress.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                consume(reportProgress(uniffiObj, done, total));
            } catch (Exception e) {
                // Code 1 carries the NorravanException lowered by FfiConverterTypeNorravanError, so the
                // native side receives the typed error.
                if (e instanceof NorravanException) {
                    uniffiCallStatus.code = (byte) 1;
                    uniffiCallStatus.error_buf = FfiConverterTypeNorravanError.INSTANCE.lower((NorravanException) e);
                    return;
                }
                // Stays empty if building the stack trace text throws, so the code 2 status below
                // is still written, with an empty message.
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
