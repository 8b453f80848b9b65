/*
 * Marker interface that extends FunctionMarker and declares no members of its own.
 */
package unnamed;

public interface CameraCallback extends FunctionMarker {}
