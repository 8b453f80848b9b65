// Stand-in for androidx.camera.core.UseCase (CameraX is served by no registry here): the common base of
// Preview and ImageAnalysis, so that ProcessCameraProvider.bindToLifecycle takes both.
package androidx.camera.core;

public abstract class UseCase {
    UseCase() {
    }
}
