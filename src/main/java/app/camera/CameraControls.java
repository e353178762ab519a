/*
 * Marker interface extending CameraX's Quirk with no members of its own.
 */
package app.camera;

import androidx.camera.core.impl.Quirk;

public interface CameraControls extends Quirk {

}
