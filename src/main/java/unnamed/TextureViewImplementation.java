/*
 * Shows camera preview frames in a TextureView placed in the host FrameLayout. bindSurfaceRequest
 * swaps in a new view sized to the request's resolution, settles the previous request and
 * completer, stores the new pair, then calls createSurface. createSurface does nothing until
 * previewSize, surfaceTexture and surfaceRequest are all non-null, so it can run again once a
 * texture exists. markSurfaceDetached and restoreSurfaceTexture work together to reattach a kept
 * texture to the view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TextureViewImplementation extends PreviewImplementation {
    public SurfaceCompleter completer;
    /**
     * Holds only the resolver from the latest waitForNextFrame call; each call replaces the
     * previous one.
     */
    public AtomicReference completerRef = new AtomicReference();
    public ResolvableFuture surfaceFuture;
    /**
     * Set by markSurfaceDetached. restoreSurfaceTexture acts only while this is true and
     * pendingSurfaceTexture is non-null.
     */
    public boolean surfaceDetached;
    public SurfaceRequest surfaceRequest;
    public SurfaceTexture surfaceTexture;
    public SurfaceTexture pendingSurfaceTexture;
    public TextureView textureView;

    public TextureViewImplementation(FrameLayout frameLayout, PreviewTransform previewTransform) {
        super(frameLayout, previewTransform);
    }

    @Override
    public final View getPreviewView() {
        return this.textureView;
    }

    @Override
    public final Bitmap getPreviewBitmap() {
        TextureView textureView2 = this.textureView;
        // Returns null before the first bind and while the view has no texture ready.
        if (textureView2 == null || !textureView2.isAvailable()) {
            return null;
        }
        return this.textureView.getBitmap();
    }

    @Override
    public final void restoreSurfaceTexture() {
        // Reattaches only when the view is not already using the pending texture. Clearing both
        // fields afterwards means a repeated call does nothing.
        if (this.surfaceDetached && this.pendingSurfaceTexture != null && this.textureView.getSurfaceTexture() != this.pendingSurfaceTexture) {
            this.textureView.setSurfaceTexture(this.pendingSurfaceTexture);
            this.pendingSurfaceTexture = null;
            this.surfaceDetached = false;
        }
    }

    @Override
    public final void markSurfaceDetached() {
        this.surfaceDetached = true;
    }

    @Override
    public final void bindSurfaceRequest(SurfaceRequest surfaceRequest2, SurfaceCompleter surfaceCompleter) {
        // The new view is laid out at exactly the requested resolution, such as 1280 x 720 px.
        this.previewSize = surfaceRequest2.resolution;
        TextureView textureView2 = new TextureView(this.layout.getContext());
        this.textureView = textureView2;
        textureView2.setLayoutParams(new FrameLayout.LayoutParams(this.previewSize.getWidth(), this.previewSize.getHeight()));
        this.textureView.setSurfaceTextureListener(new SurfaceTextureListenerImpl(this));
        // Removes earlier views first, so the layout only ever holds the current TextureView.
        this.layout.removeAllViews();
        this.layout.addView(this.textureView);
        SurfaceRequest surfaceRequest3 = this.surfaceRequest;
        // An earlier request still pending is declined, so its waiters complete.
        if (surfaceRequest3 != null && !surfaceRequest3.isDone()) {
            surfaceRequest3.willNotProvideSurface();
        }
        // The previous completer is told its surface is unused only when that earlier request is
        // done.
        if (surfaceRequest3 != null && surfaceRequest3.isDone()) {
            SurfaceCompleter surfaceCompleter2 = this.completer;
            if (surfaceCompleter2 != null) {
                surfaceCompleter2.onSurfaceNotInUse();
                this.completer = null;
            }
        }
        // The new request and completer replace the old ones only after the earlier pair has been
        // settled above.
        this.surfaceRequest = surfaceRequest2;
        this.completer = surfaceCompleter;
        Executor mainExecutor = this.textureView.getContext().getMainExecutor();
        // The cancellation listener runs on the main executor and is attached only when the
        // request has a cancellation future.
        ListenerTask listenerTask = new ListenerTask(27, this, surfaceRequest2);
        RequestFuture cancellationFuture = surfaceRequest2.cancellationCompleter.future;
        if (cancellationFuture != null) {
            cancellationFuture.addListener(listenerTask, mainExecutor);
        }
        createSurface();
    }

    @Override
    public final ListenableFuture waitForNextFrame() {
        ResolverBuilder resolverBuilder = new ResolverBuilder();
        // The resolver and the future refer to each other. The future completes only when
        // something resolves it through completerRef, or fails at once if storing the resolver
        // throws.
        resolverBuilder.cancellationFuture = new ResolverTag();
        ResolvableFuture resolvableFuture = new ResolvableFuture(resolverBuilder);
        resolverBuilder.future = resolvableFuture;
        resolverBuilder.tag = CommonUtils.class;
        try {
            this.completerRef.set(resolverBuilder);
            resolverBuilder.tag = "textureViewImpl_waitForNextFrame";
        } catch (Exception e) {
            resolvableFuture.setException(e);
        }
        return resolvableFuture;
    }

    public final void createSurface() {
        if (this.previewSize != null && this.surfaceTexture != null && this.surfaceRequest != null) {
            // Sizes the texture's buffers to the preview size so the camera writes frames at the
            // bound resolution.
            this.surfaceTexture.setDefaultBufferSize(this.previewSize.getWidth(), this.previewSize.getHeight());
            Surface surface = new Surface(this.surfaceTexture);
            SurfaceRequest surfaceRequest2 = this.surfaceRequest;
            ResolvableFuture resolvableFuture = FutureAdapter.getFuture(new SurfaceSupplier(6, this, surface));
            this.surfaceFuture = resolvableFuture;
            // Runs on the main executor once surfaceFuture completes, with the surface and the
            // request it was made for.
            SurfaceCallback surfaceCallback = new SurfaceCallback(this, surface, resolvableFuture, surfaceRequest2, 2);
            Executor mainExecutor = this.textureView.getContext().getMainExecutor();
            resolvableFuture.delegate.addListener(surfaceCallback, mainExecutor);
            // The ready flag is set before notifyReady, so listeners see the implementation as
            // ready.
            this.ready = true;
            notifyReady();
        }
    }
}
