/*
 * Value key that pairs a lifecycle owner hash with a camera identity. equals and hashCode both
 * cover the two fields, so the key can be used in hash-based maps.
 */
package unnamed;

public final class CameraCacheKey {
    public final int lifecycleOwnerHash;
    public final CameraIdentity cameraIdentifier;

    public CameraCacheKey(int lifecycleOwnerHash, CameraIdentity cameraIdentifier) {
        this.lifecycleOwnerHash = lifecycleOwnerHash;
        this.cameraIdentifier = cameraIdentifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CameraCacheKey) {
            CameraCacheKey key = (CameraCacheKey) obj;
            // cameraIdentifier must be non-null, because equals, hashCode and toString all
            // dereference it.
            return this.lifecycleOwnerHash == key.lifecycleOwnerHash && this.cameraIdentifier.equals(key.cameraIdentifier);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The owner hash is xored with 1000003 and multiplied by it, then xored with the
        // identity's hash.
        return ((this.lifecycleOwnerHash ^ 1000003) * 1000003) ^ this.cameraIdentifier.hashCode();
    }

    @Override
    public final String toString() {
        return "Key{lifecycleOwnerHash=" + this.lifecycleOwnerHash + ", cameraIdentifier=" + this.cameraIdentifier + "}";
    }
}
