/*
 * Relays transfer progress callbacks into CloudManager's shared transfer state, tagging each
 * update with the label fixed at construction.
 */
package unnamed;

import pro.norravan.app.core.CloudManager;
import uniffi.norravan_ffi.CloudProgress;

public final class CloudProgressListener implements CloudProgress {

    public final String label;

    public CloudProgressListener(String label) {
        this.label = label;
    }

    @Override
    public final void onProgress(long current, long label2) {
        // Each call publishes a new Transfer holding label, current and label2.
        CloudManager.INSTANCE.getTransfer().setValue(new CloudManager.Transfer(label, current, label2));
    }
}
