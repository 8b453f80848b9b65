/*
 * Exposes a ByteBuffer together with its pixel stride and row stride.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteBufferPlane {
    public abstract ByteBuffer getBuffer();

    public abstract int getPixelStride();

    public abstract int getRowStride();
}
