/*
 * Returns the app's external Share folder, creating it if missing, or null when Android reports no
 * external files directory.
 */
package app.sharing;

import com.fennerex.application.CashRegisterApplication;

import java.io.File;

public abstract class ShareDirectory {

    public static File getShareDir() {
        File directory = CashRegisterApplication.j().getExternalFilesDir("Share");
        if (directory == null) {
            return null;
        }

        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
