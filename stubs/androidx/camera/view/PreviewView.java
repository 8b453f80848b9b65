// Stand-in for androidx.camera.view.PreviewView (CameraX is served by no registry here): the view and its
// getSurfaceProvider, as ScanScreen calls them. It shows the stand-in camera's frame (a Bitmap) in an ImageView.
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final ImageView image;

    public PreviewView(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return frame -> post(() -> image.setImageBitmap(frame));
    }
}
