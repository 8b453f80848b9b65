// Stand-in for androidx.camera.core.CameraSelector (CameraX is served by no registry here): only the
// DEFAULT_BACK_CAMERA constant that ScanScreen passes to ProcessCameraProvider.
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_BACK = 1;

    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);

    final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
