/*
 * Quirk implementation whose static support check unconditionally reports true.
 */
package app.camera;

import androidx.camera.core.impl.Quirk;

public class CameraStub implements Quirk {

    static boolean isSupported() {
        return true;
    }
}
