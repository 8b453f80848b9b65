/*
 * An immutable set of transform values for a named group. The flags bit mask replaces chosen
 * arguments with defaults: an empty name, zero offsets, rotation and shear, unit scales, and
 * EmptyString.INSTANCE for items. For example, flags 48 (bits 16 and 32) forces both scales to 1.0
 * whatever was passed in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StyleParams {
    public final String name;
    public final float offsetX;
    public final float offsetY;
    public final float rotation;
    public final float scaleX;
    public final float scaleY;
    public final float shearX;
    public final float shearY;
    public final List items;
    public final ArrayList children;


    public StyleParams(String name, float offsetX, float offsetY, float rotation, float scaleX, float scaleY, float shearX, float shearY, List items, int flags) {


        String resolvedName = (flags & 1) != 0 ? "" : name;
        float resolvedOffsetX = (flags & 2) != 0 ? 0.0F : offsetX;
        float resolvedOffsetY = (flags & 4) != 0 ? 0.0F : offsetY;
        float resolvedRotation = (flags & 8) != 0 ? 0.0F : rotation;
        float resolvedScaleX = (flags & 16) != 0 ? 1.0F : scaleX;
        float resolvedScaleY = (flags & 32) != 0 ? 1.0F : scaleY;
        float resolvedShearX = (flags & 64) != 0 ? 0.0F : shearX;
        float resolvedShearY = (flags & 128) != 0 ? 0.0F : shearY;
        List resolvedItems;
        // Bit 256 ignores the items argument entirely and stores EmptyString.INSTANCE instead.
        if ((flags & 256) != 0) {
            int fillType = VectorDefaults.FILL_TYPE;
            resolvedItems = EmptyString.INSTANCE;
        } else {
            resolvedItems = items;
        }


        // Each instance gets its own new, empty children list, which is never taken from the
        // arguments.
        ArrayList initializedChildren = new ArrayList();

        this.name = resolvedName;
        this.offsetX = resolvedOffsetX;
        this.offsetY = resolvedOffsetY;
        this.rotation = resolvedRotation;
        this.scaleX = resolvedScaleX;
        this.scaleY = resolvedScaleY;
        this.shearX = resolvedShearX;
        this.shearY = resolvedShearY;
        this.items = resolvedItems;
        this.children = initializedChildren;
    }

}
