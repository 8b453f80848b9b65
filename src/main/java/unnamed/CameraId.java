/*
 * Wraps a camera id string, compares ids by value, takes the hash from the string, and prints an
 * id as CameraId- followed by its value.
 */
package unnamed;

public final class CameraId {
    public final String value;

    public CameraId(String value) {
        this.value = value;
    }

    /**
     * Returns quietly for a non-blank id and otherwise reports an illegal-argument error; the
     * constructor does not call it.
     */
    public static void validate(String id) {
        if (!StringUtils.isBlank(id)) {
            return;
        }
        ErrorReporter.throwIllegalArgument("CameraId cannot be null or blank!");
    }

    public static String formatId(String id) {
        return CommonUtils.concat("CameraId-", id);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CameraId)) {
            return false;
        }
        String otherValue = ((CameraId) obj).value;
        return ObjectsEquality.areEqual(this.value, otherValue);
    }

    @Override
    public final int hashCode() {
        // Requires value to be non-null.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // For the value "front" this returns "CameraId-front".
        return formatId(this.value);
    }
}
