/*
 * A static Quirks collection, filled once at class load, answers lookups of a quirk by its class.
 */
package app.camera;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

public abstract class CameraRegistry {

    private static final Quirks registry = new Quirks(QuirkLoader.load());

    public static Quirk getComponent(Class c) {
        return  registry.get(c);
    }
}
