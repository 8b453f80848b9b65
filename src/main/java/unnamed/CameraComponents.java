/*
 * Holds the camera backend, config and session read from a ComponentsBuilder. Each builder field
 * is cast when the object is built, so a field of the wrong type throws ClassCastException at that
 * point.
 */
package unnamed;

public final class CameraComponents {
    public final CameraBackend backend;
    public final CameraConfig config;
    public final CameraSession session;

    public CameraComponents(ComponentsBuilder builder) {
        this.backend = (CameraBackend) builder.backend;
        this.config = (CameraConfig) builder.config;
        this.session = (CameraSession) builder.session;
    }
}
