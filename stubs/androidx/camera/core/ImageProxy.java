// Stand-in for androidx.camera.core.ImageProxy (CameraX is served by no registry here): the members
// ScanScreen reads (width, height, planes with buffer and row stride) and close().
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    interface PlaneProxy {
        ByteBuffer getBuffer();

        int getRowStride();

        int getPixelStride();
    }

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    @Override
    void close();
}
