// Stand-in for androidx.camera.core.Preview (CameraX is served by no registry here): Builder().build() and
// setSurfaceProvider, as ScanScreen calls them. The stand-in camera (FrameFileCamera) hands the frame it
// shows to the SurfaceProvider as a Bitmap instead of through a SurfaceRequest.
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {
    /** In CameraX this receives a SurfaceRequest; the stand-in camera delivers its frame as a Bitmap. */
    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    volatile SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
