/*
 * Defines three request metadata keys, typed Integer, Object and Boolean, each made by
 * MetadataKeys.create under its own name.
 */
package unnamed;

import java.util.HashMap;

/**
 * Extra request metadata keys for the camera pipe.
 */
public abstract class CameraExtraKeys {
    public static final MetadataKey extensionModeKey;
    public static final MetadataKey captureRequestTagKey;
    public static final MetadataKey ignore3AKey;

    static {
        // Reading the registry first forces MetadataKey to initialize before any key is created.
        HashMap registry = MetadataKey.REGISTRY;
        extensionModeKey = MetadataKeys.create(ClassReferences.kotlinClass(Integer.class), "androidx.camera.camera2.pipe.extensionMode");
        captureRequestTagKey = MetadataKeys.create(ClassReferences.kotlinClass(Object.class), "androidx.camera.camera2.pipe.captureRequestTag");
        ignore3AKey = MetadataKeys.create(ClassReferences.kotlinClass(Boolean.class), "androidx.camera.camera2.pipe.ignore3ARequiredParameters");
    }
}
