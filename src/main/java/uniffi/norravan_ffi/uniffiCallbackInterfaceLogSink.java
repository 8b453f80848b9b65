/*
 * Lets native code send log lines to a Java LogSink through a callback table built once in a
 * static field. Free and clone operate on FfiConverterTypeLogSink's handle map, removing or
 * duplicating a handle. The log entry looks up the LogSink for a handle, lifts the line from a
 * RustBuffer into a String and passes it on. register$app gives the current table to the native
 * library, so a table replaced with setVtable$app needs a later register$app call to reach native
 * code.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Pointer;

import kotlin.ExceptionsKt;
import kotlin.Unit;

public final class uniffiCallbackInterfaceLogSink {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceLogSink INSTANCE = new uniffiCallbackInterfaceLogSink();
    private static UniffiVTableCallbackInterfaceLogSink.UniffiByValue vtable = new UniffiVTableCallbackInterfaceLogSink.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, log.INSTANCE);
    
    private uniffiCallbackInterfaceLogSink() {}
    
    public final UniffiVTableCallbackInterfaceLogSink.UniffiByValue getVtable$app() {
        return vtable;
    }
    
    public final void register$app(UniffiLib lib) {
        // Uses getVtable$app, so the table registered is the one in the static field at this
        // moment.
        lib.uniffi_norravan_ffi_fn_init_callback_vtable_logsink(getVtable$app());
    }
    
    public final void setVtable$app(UniffiVTableCallbackInterfaceLogSink.UniffiByValue uniffiVTableCallbackInterfaceLogSinkUniffiByValue) {
        vtable = uniffiVTableCallbackInterfaceLogSinkUniffiByValue;
    }
    
    public final static class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;
        public static final uniffiClone INSTANCE = new uniffiClone();
        private uniffiClone() {}
        
        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceClone
        public long callback(long handle) throws InternalException {
            // Returns whatever long the handle map's clone gives for this handle, and that value
            // becomes this callback's result to the native caller.
            return FfiConverterTypeLogSink.INSTANCE.getHandleMap$app().clone(handle);
        }
    }
    
    public final static class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();
        private uniffiFree() {
        }
        
        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceFree
        public void callback(long handle) {
            FfiConverterTypeLogSink.INSTANCE.getHandleMap$app().remove(handle);
        }
    }
    
    public final static class log implements UniffiCallbackInterfaceLogSinkMethod0 {
        public static final int $stable = 0;
        public static final log INSTANCE = new log();
        private log() {}
        
        private static final Unit consume(Unit it) {
            return Unit.INSTANCE;
        }
        
        private static final Unit writeLog(LogSink $this$writeLog, RustBuffer.ByValue line) {
            // The line buffer is lifted to a String before LogSink.log is called, so a lifting
            // failure is caught like an exception from log itself.
            $this$writeLog.log(FfiConverterString.INSTANCE.lift(line));
            return Unit.INSTANCE;
        }
        
        @Override // uniffi.norravan_ffi.UniffiCallbackInterfaceLogSinkMethod0
        public void callback(long uniffiHandle, RustBuffer.ByValue line, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            LogSink uniffiObj = (LogSink) FfiConverterTypeLogSink.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // consume only discards the Unit result; the work is done in writeLog.
                consume(writeLog(uniffiObj, line));
            } catch (Exception e) {
                // A NorravanException is sent back typed, as code 1 with the lowered error buffer.
                if (e instanceof NorravanException) {
                    uniffiCallStatus.code = (byte) 1;
                    uniffiCallStatus.error_buf = FfiConverterTypeNorravanError.INSTANCE.lower((NorravanException) e);
                    return;
                }
                // If stackTraceToString itself throws, the message stays empty and code 2 is still
                // set.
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
