/*
 * Empty Quirk subtype that adds no methods to the CameraX Quirk interface.
 */
package app.camera;

import androidx.camera.core.impl.Quirk;

public interface CameraOperations extends Quirk {

}
