// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX is served by no registry here):
// getInstance, hasCamera, bindToLifecycle and unbindAll, as ScanScreen calls them. The one camera is
// androidx.camera.core.FrameFileCamera (frames from the file the system property norravan.camera.frames
// names; no camera when it is unset). The bound camera closes on unbindAll and when its lifecycle is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FrameFileCamera;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private FrameFileCamera camera;

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // Unlike CameraX's, this future is already done, cannot be cancelled, and runs each
        // listener at once on its executor.
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public ProcessCameraProvider get() {
                return INSTANCE;
            }

            @Override
            public ProcessCameraProvider get(long timeout, TimeUnit unit) {
                return INSTANCE;
            }
        };
    }

    public boolean hasCamera(CameraSelector cameraSelector) {
        // Ignores the selector, which CameraX matches against the cameras present.
        return FrameFileCamera.frameFile() != null;
    }

    public synchronized Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        File file = FrameFileCamera.frameFile();
        if (file == null) throw new IllegalArgumentException("No available camera can be found");
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        // Unlike CameraX, each bind closes whatever camera was bound before, and no main-thread
        // check is made.
        unbindAll();
        FrameFileCamera bound = new FrameFileCamera(file, lifecycle, useCases);
        camera = bound;
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) unbind(bound);
        });
        bound.open();
        return bound;
    }

    public synchronized void unbindAll() {
        if (camera != null) camera.close();
        camera = null;
    }

    private synchronized void unbind(FrameFileCamera bound) {
        bound.close();
        if (camera == bound) camera = null;
    }
}
