/*
 * A jf0 whose f result comes from a fixed Surface (kind 0, wrapped by ri1.d) or from the f field
 * of a kt2 (kind 1). Each constructor sets the kind that matches its source type.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceProvider extends jf0 {
    public final int kind;
    public final Object source;

    public SurfaceProvider(kt2 kt2, Size size) {
        // The kt2 form always passes 34 to the parent, while the Surface form lets the caller
        // choose it.
        super(34, size);
        this.kind = 1;
        this.source = kt2;
    }

    @Override
    public final uf1 f() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ri1.d((Surface) obj);
            default:
                return ((kt2) obj).f;
        }
    }

    public SurfaceProvider(Surface surface, Size size, int i) {
        super(i, size);
        this.kind = 0;
        this.source = surface;
    }
}
