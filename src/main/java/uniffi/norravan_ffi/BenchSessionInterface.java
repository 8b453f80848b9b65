/*
 * Declares the session operations: suspend finished yields a BenchReportDto, cancel stops the run,
 * and stage returns a string. The Companion is an empty singleton.
 */
package uniffi.norravan_ffi;

import kotlin.coroutines.Continuation;

public interface BenchSessionInterface
 {

    public Object finished(Continuation<? super BenchReportDto> continuation);
    
    public void cancel();
    
    public String stage();
    
    final static Companion COMPANION = Companion.$$INSTANCE;

    public final static class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion(){}
        
    }
}
