/*
 * Wraps an ImageFrame, forwards every read to the delegate, and lets listeners hear when the frame
 * is closed. Listeners are kept in a set guarded by lock, so adding the same listener twice
 * registers it once.
 */
package unnamed;

import android.media.Image;

import java.util.HashSet;

public abstract class ObservableImageProxy implements ImageFrame {
   public final ImageFrame delegate;
   public final Object lock;
   public final HashSet<ImageListener> listeners;

   public ObservableImageProxy(ImageFrame delegate) {
      this.delegate = delegate;
      this.lock = new Object();
      this.listeners = new HashSet<>();
   }

   @Override
   public int getWidth() {
      return this.delegate.getWidth();
   }

   @Override
   public int getHeight() {
      return this.delegate.getHeight();
   }

   @Override
   public final int getFormat() {
      return this.delegate.getFormat();
   }

   @Override
   public final Image getImage() {
      return this.delegate.getImage();
   }

   public final void addListener(ImageListener listener) {
      synchronized (this.lock) {
         this.listeners.add(listener);
      }
   }

   @Override
   public void close() {
      // The delegate is closed before any listener runs. Each listener receives this proxy, not
      // the delegate, and a listener added during notification is not called this time.
      this.delegate.close();
      HashSet<ImageListener> snapshot;
      // Copy under the lock so listeners are notified without holding it.
      synchronized (this.lock) {
         snapshot = new HashSet<>(this.listeners);
      }

      for (ImageListener l : snapshot) {
         l.onImageClosed(this);
      }
   }

   @Override
   public ByteBufferPlane[] getPlanes() {
      return this.delegate.getPlanes();
   }

   @Override
   public ProgressSnapshot getMetadata() {
      return this.delegate.getMetadata();
   }
}
