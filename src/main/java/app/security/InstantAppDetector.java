/*
 * Reports whether the app runs as an instant app. The answer is cached per application context in
 * static fields, which are guarded by the class lock.
 */
package app.security;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

public abstract class InstantAppDetector {
    private static Context cachedContext;
    private static Boolean cachedResult;

    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext;
        applicationContext = context.getApplicationContext();
        // Recomputes when nothing is cached or when a different application context is passed;
        // otherwise the stored answer is returned.
        if (cachedContext == null || cachedResult == null || cachedContext != applicationContext) {
            cachedResult = null;
            if (PlatformVersion.isAtLeastO()) {
                cachedResult = applicationContext.getPackageManager().isInstantApp();
            } else {
                // Before Android O there is no platform query, so a successful load of the instant
                // apps runtime class through the caller's class loader counts as yes.
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedResult = Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    cachedResult = Boolean.FALSE;
                }
            }
            cachedContext = applicationContext;
        }
        return cachedResult;
    }
}
