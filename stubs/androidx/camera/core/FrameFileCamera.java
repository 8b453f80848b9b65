// Not a CameraX class: the camera device behind the CameraX stand-in (CameraX is served by no registry here).
// It "films" one image file: the system property norravan.camera.frames names a PNG or JPEG file; when it is
// unset (or names no readable file) there is no camera. While bound and its lifecycle is at least STARTED, it
// shows the image on the Preview's SurfaceProvider and hands it, as a YUV_420_888-shaped ImageProxy (the Y plane
// is the image's luminance, U and V are flat), to the ImageAnalysis analyzer every FRAME_INTERVAL_MS.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.lifecycle.Lifecycle;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Decodes the image once, then a daemon thread started by open() wakes every FRAME_INTERVAL_MS
 * and, while the lifecycle is at least STARTED, draws the bitmap once on each new Preview surface
 * provider and offers a frame to each ImageAnalysis. close() stops and interrupts that thread, and
 * an executor that rejects a frame closes the camera too.
 */
public final class FrameFileCamera implements Camera {
    public static final String PROPERTY = "norravan.camera.frames";
    public static final long FRAME_INTERVAL_MS = 100;

    /** The file the setting names, or null: no camera. */
    public static File frameFile() {
        String name = System.getProperty(PROPERTY);
        if (name == null || name.isEmpty()) return null;
        File file = new File(name);
        return file.isFile() && file.canRead() ? file : null;
    }

    private final Bitmap frame;
    private final int width;
    private final int height;
    private final byte[] luma;
    private final byte[] chroma;
    private final Lifecycle lifecycle;
    private final List<UseCase> useCases;
    private final AtomicBoolean frameOut = new AtomicBoolean(false);
    private final Thread thread;
    private volatile boolean open = true;

    public FrameFileCamera(File file, Lifecycle lifecycle, UseCase... useCases) {
        frame = BitmapFactory.decodeFile(file.getPath());
        if (frame == null) throw new IllegalArgumentException("cannot read camera frames from " + file);
        width = frame.getWidth();
        height = frame.getHeight();
        int[] argb = new int[width * height];
        frame.getPixels(argb, 0, width, 0, 0, width, height);
        luma = new byte[width * height];
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            luma[i] = (byte) ((299 * ((c >> 16) & 0xff) + 587 * ((c >> 8) & 0xff) + 114 * (c & 0xff)) / 1000);
        }
        chroma = new byte[((width + 1) / 2) * ((height + 1) / 2)];
        Arrays.fill(chroma, (byte) 128);
        this.lifecycle = lifecycle;
        this.useCases = Arrays.asList(useCases);
        thread = new Thread(this::run, "camera-stand-in");
        thread.setDaemon(true);
    }

    public void open() {
        thread.start();
    }

    public void close() {
        open = false;
        thread.interrupt();
    }

    private void run() {
        Preview.SurfaceProvider shown = null;
        while (open) {
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                for (UseCase useCase : useCases) {
                    if (useCase instanceof Preview) {
                        Preview.SurfaceProvider provider = ((Preview) useCase).surfaceProvider;
                        if (provider != null && provider != shown) {
                            provider.onFrame(frame);
                            shown = provider;
                        }
                    } else if (useCase instanceof ImageAnalysis) {
                        deliver((ImageAnalysis) useCase);
                    }
                }
            }
            try {
                Thread.sleep(FRAME_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void deliver(ImageAnalysis analysis) {
        Executor executor = analysis.executor;
        ImageAnalysis.Analyzer analyzer = analysis.analyzer;
        // Only one frame is out at a time: ticks while the analyzer still holds an unclosed
        // ImageProxy deliver nothing.
        if (executor == null || analyzer == null || !frameOut.compareAndSet(false, true)) return;
        ImageProxy image = new Frame();
        try {
            executor.execute(() -> analyzer.analyze(image));
        } catch (RejectedExecutionException e) {
            close();
        }
    }

    private final class Frame implements ImageProxy {
        private final PlaneProxy[] planes = {
            new Plane(luma, width), new Plane(chroma, (width + 1) / 2), new Plane(chroma, (width + 1) / 2),
        };

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
            frameOut.set(false);
        }
    }

    private static final class Plane implements ImageProxy.PlaneProxy {
        private final byte[] data;
        private final int rowStride;

        Plane(byte[] data, int rowStride) {
            this.data = data;
            this.rowStride = rowStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return ByteBuffer.wrap(data).asReadOnlyBuffer();
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }
    }
}
