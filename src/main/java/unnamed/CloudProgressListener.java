package unnamed;

import uniffi.norravan_ffi.CloudProgress;

public final class CloudProgressListener implements CloudProgress {

    public final String label;

    public CloudProgressListener(String label) {
        this.label = label;
    }

    @Override
    public final void onProgress_PWzV0Is(long current, long label2) {
        // Each callback publishes a new Transfer carrying label, current and label2.
        CloudSync.progress.publish(null, new Transfer(label, current, label2));
    }
}
