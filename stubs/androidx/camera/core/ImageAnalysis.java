// Stand-in for androidx.camera.core.ImageAnalysis (CameraX is served by no registry here): Builder().build(),
// setAnalyzer and the Analyzer interface, as ScanScreen calls them. Frames come from FrameFileCamera; like
// CameraX's default (keep only the latest), a new frame is delivered only after the last one was closed.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    volatile Executor executor;
    volatile Analyzer analyzer;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
