/*
 * Immutable pair of an optional camera state and an optional error code, with value equality; a
 * bit mask in the constructor can force either field to null.
 */
package unnamed;

public final class OpenCameraResult {
    public final CameraState cameraState;
    public final CameraErrorCode errorCode;

    public OpenCameraResult(CameraState cameraState, CameraErrorCode errorCode, int defaults) {
        // Bit 1 of defaults nulls cameraState and bit 2 nulls errorCode, whatever was passed.
        // defaults = 3 gives both fields null; defaults = 0 keeps both arguments.
        CameraState state = (defaults & 1) != 0 ? null : cameraState;
        CameraErrorCode code = (defaults & 2) != 0 ? null : errorCode;
        this.cameraState = state;
        this.errorCode = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenCameraResult)) {
            return false;
        }
        OpenCameraResult other = (OpenCameraResult) obj;
        if (!ObjectsEquality.areEqual(this.cameraState, other.cameraState)) {
            return false;
        }
        return ObjectsEquality.areEqual(this.errorCode, other.errorCode);
    }

    @Override
    public final int hashCode() {
        CameraState state = this.cameraState;
        // errorCode is hashed by its int code field: with no state and code 5 the result is 0 * 31
        // + 5 = 5.
        int result = (state == null ? 0 : state.hashCode()) * 31;
        CameraErrorCode code = this.errorCode;
        return result + (code != null ? Integer.hashCode(code.code) : 0);
    }

    @Override
    public final String toString() {
        return "OpenCameraResult(cameraState=" + this.cameraState + ", errorCode=" + this.errorCode + ")";
    }
}
