package app.camera;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;

import java.util.List;

/**
 * Loads the quirks that apply to the device the app runs on, as CameraX detects them.
 */
final class QuirkLoader {
    private QuirkLoader() {
    }

    static List<Quirk> load() {
        return DeviceQuirks.getAll().getAll(Quirk.class);
    }
}
