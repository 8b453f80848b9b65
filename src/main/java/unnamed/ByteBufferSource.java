package unnamed;

import java.nio.ByteBuffer;

/**
 * kind records which constructor ran: 0 for the first, 1 for the second. Both store their int in
 * size.
 */
public final class ByteBufferSource implements ByteBufferPlane {

    public final int kind;
    public final ByteBuffer buffer;
    public final int size;

    public ByteBufferSource(int pixelStride, ByteBuffer buffer) {
        this.kind = 0;
        this.size = pixelStride;
        this.buffer = buffer;
    }

    public ByteBufferSource(ByteBuffer buffer, int rowStride) {
        this.kind = 1;
        this.buffer = buffer;
        this.size = rowStride;
    }

    @Override
    public final int getPixelStride() {
        switch (kind) {
            case 0: return size;
            // A plane built with a row stride has a fixed pixel stride of 2.
            default: return 2;
        }
    }

    @Override
    public final int getRowStride() {
        switch (kind) {
            // A plane built with a pixel stride has a fixed row stride of 1.
            case 0: return 1;
            default: return size;
        }
    }

    @Override
    public final ByteBuffer getBuffer() {
        switch (kind) {
            case 0: return buffer;
            default: return buffer;
        }
    }
}
