/*
 * Answers whether a camera session configuration is supported, either by asking one camera device
 * setup or by combining a list of checkers. The constructor used sets kind, and target holds
 * either the list or the device setup; isSessionSupported switches on kind.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;

public final class SessionSupportChecker {
    // 0: asks each checker of a list in turn, 1: asks a single camera device setup
    public final int kind;
    public final Object target;

    public SessionSupportChecker(ArrayList arrayList) {
        this.kind = 0;
        this.target = arrayList;
    }

    /**
     * Obtaining the setup can throw CameraAccessException, which then propagates out of the
     * constructor.
     */
    public SessionSupportChecker(CameraManager manager, String cameraId) throws CameraAccessException {
        this.kind = 1;
        this.target = manager.getCameraDeviceSetup(cameraId);
    }

    public final SupportStatus isSessionSupported(SessionConfiguration sessionCfg) throws CameraAccessException {
        int support;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ArrayList checkers = (ArrayList) obj;
                int size = checkers.size();
                int index = 0;
                // The first checker that returns a non-zero code decides the result; an empty
                // list, or one where every code is 0, gives status 0.
                while (index < size) {
                    Object checker = checkers.get(index);
                    index++;
                    SupportStatus isSessionSupported = ((SessionSupportChecker) checker).isSessionSupported(sessionCfg);
                    if (isSessionSupported.code != 0) {
                        return isSessionSupported;
                    }
                }
                return new SupportStatus(0);
            default:
                // Code 1 means supported, 2 means not supported.
                if (((CameraDevice.CameraDeviceSetup) obj).isSessionConfigurationSupported(sessionCfg)) {
                    support = 1;
                } else {
                    support = 2;
                }
                // The build timestamp is parsed but its value is not used.
                String property = System.getProperty("ro.build.date.utc");
                if (property != null) {
                    try {
                        Long.parseLong(property);
                    } catch (NumberFormatException e) {}
                }
                return new SupportStatus(support);
        }
    }
}
