// Stand-in for androidx.camera.core.Camera (CameraX is served by no registry here): the type that
// ProcessCameraProvider.bindToLifecycle returns; ScanScreen uses none of its members.
package androidx.camera.core;

public interface Camera {
}
