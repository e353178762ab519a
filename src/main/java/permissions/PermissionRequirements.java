/*
 * Builds the list of runtime permissions still missing for notification features by checking the
 * platform level and current grant for each one. The list is wrapped with
 * Permissions.Companion.of, so callers get Empty when nothing is missing.
 */
package permissions;

import android.content.Context;
import android.os.Build;

import com.fennerex.application.ui.util.extensions.PresentationExtensionsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
public final class PermissionRequirements {
    public static final PermissionRequirements INSTANCE = new PermissionRequirements();

    private PermissionRequirements() {
    }

    public final Permissions notificationPermissions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        List permission = CollectionsKt.createListBuilder();
        // Posting notifications is a runtime permission only from API 33 on, so older devices
        // never add it.
        if (Build.VERSION.SDK_INT >= 33
                && !PresentationExtensionsKt.hasPermission(context, "android.permission.POST_NOTIFICATIONS")) {
            permission.add("android.permission.POST_NOTIFICATIONS");
        }
        List permissionList = CollectionsKt.build(permission);
        return Permissions.Companion.of(permissionList);
    }

    public final Permissions alarmAndNotificationPermissions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        List permission = CollectionsKt.createListBuilder();
        // Exact alarm access is checked from API 31 on. On an API 33 device lacking both grants,
        // the list holds the alarm entry first and then the notification entry.
        if (Build.VERSION.SDK_INT >= 31
                && !PresentationExtensionsKt.hasPermission(context, "android.permission.SCHEDULE_EXACT_ALARM")) {
            permission.add("android.permission.SCHEDULE_EXACT_ALARM");
        }
        if (Build.VERSION.SDK_INT >= 33
                && !PresentationExtensionsKt.hasPermission(context, "android.permission.POST_NOTIFICATIONS")) {
            permission.add("android.permission.POST_NOTIFICATIONS");
        }
        List permissionList = CollectionsKt.build(permission);
        return Permissions.Companion.of(permissionList);
    }
}
