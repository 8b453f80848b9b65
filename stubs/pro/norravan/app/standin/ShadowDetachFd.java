// Stands in for the part of the Android host that Robolectric lacks and the engine's fd hand-over
// needs: ParcelFileDescriptor.detachFd() (under Robolectric it throws NoSuchMethodError on
// FileDescriptor.getOwnerId$). Here it hands out a dup of the descriptor, owned by the caller, and
// closes the ParcelFileDescriptor, so no garbage-collected stream can close the fd underneath it.
package pro.norravan.app.standin;

import android.os.ParcelFileDescriptor;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

@Implements(ParcelFileDescriptor.class)
public class ShadowDetachFd extends ShadowParcelFileDescriptor {
    @RealObject private ParcelFileDescriptor pfd;

    @Implementation
    protected int detachFd() {
        int own = Rt.dupFd(getFd());
        if (own < 0) throw new IllegalStateException("detachFd: dup failed");
        try {
            pfd.close();
        } catch (IOException ignored) {
            // the dup stays valid
        }
        return own;
    }
}
