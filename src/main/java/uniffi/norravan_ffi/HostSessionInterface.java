package uniffi.norravan_ffi;

import java.util.List;

import unnamed.Continuation;

/**
 * Host side of a share session.
 */
public interface HostSessionInterface {

    Companion COMPANION = Companion.$$INSTANCE;
    
    /**
     * Adds paths to the session and returns the resulting strings.
     */
    List<String> addFiles(List<String> paths);
    
    long deliveries_s_VKNKU();
    
    /**
     * Suspending call that completes with Unit.
     */
    Object finished(Continuation continuation);
    
    List<HostFileDto> list();
    
    boolean remove_VKZWuLQ(long fileId);
    
    void stop();
    
    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
