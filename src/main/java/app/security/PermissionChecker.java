/*
 * Wraps a Context to answer permission, package and instant-app questions through the
 * PackageManager and AppOpsManager. Several checks branch on the platform version using Play
 * services' PlatformVersion. NameNotFoundException from package lookups propagates to the caller.
 */
package app.security;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;

public class PermissionChecker {
    protected final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public int checkSelfPermission(String permission) {
        // Returns PERMISSION_GRANTED if either the process calling in over IPC or this process
        // holds the permission.
        return this.context.checkCallingOrSelfPermission(permission);
    }

    public int checkPackagePermission(String permission, String packageName) {
        return this.context.getPackageManager().checkPermission(permission, packageName);
    }

    public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getApplicationLabel2(String packageName) throws PackageManager.NameNotFoundException {
        Context context = this.context;
        // Looks up the ApplicationInfo with flags 0 first, so an unknown package throws
        // NameNotFoundException before any label is read.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        String nameForUid;
        // When the calling uid is this app's own uid, the cached self check in InstantAppDetector
        // gives the answer.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppDetector.isInstantApp2(this.context);
        }
        // Before O, or when the calling uid has no package name, the caller is treated as not an
        // instant app.
        if (!PlatformVersion.isAtLeastO() || (nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid())) == null) {
            return false;
        }
        return this.context.getPackageManager().isInstantApp(nameForUid);
    }

    public final boolean isPackageOfUid(int uid, String packageName) {
        // Before KitKat, the uid's package list is scanned instead; a null package name or a null
        // list gives false.
        if (!PlatformVersion.isAtLeastKitKat()) {
            String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(uid);
            if (packageName != null && packagesForUid != null) {
                for (int i = 0; i < packagesForUid.length; i++) {
                    if (packageName.equals(packagesForUid[i])) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        try {
            // On KitKat and later, checkPackage throws SecurityException when the package does not
            // belong to the uid, and that exception becomes false. Only that exception is caught,
            // so the NullPointerException below escapes to the caller.
            AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService("appops");
            if (appOpsManager != null) {
                appOpsManager.checkPackage(uid, packageName);
                return true;
            }
            throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
        } catch (SecurityException e) {
            return false;
        }
    }
}
