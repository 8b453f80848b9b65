/*
 * Declares the operations HostSession implements for a host share session; finished is a
 * suspending call written as a Continuation parameter with an Object result.
 */
package uniffi.norravan_ffi;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Host side of a share session.
 */
public interface HostSessionInterface {

    Companion COMPANION = Companion.$$INSTANCE;
    
    List<String> addFiles(List<String> paths);
    
    long deliveries();
    
    Object finished(Continuation<? super Unit> continuation);
    
    List<HostFileDto> list();
    
    boolean remove(long fileId);
    
    void stop();
    
    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
