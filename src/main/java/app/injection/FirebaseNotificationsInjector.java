/*
 * Assigns a NotificationsManager straight into a FirebaseNotificationsService field, which must be
 * public because the service sits in another package.
 */
package app.injection;

import com.fennerex.application.domain.managers.NotificationsManager;
import com.fennerex.application.domain.service.FirebaseNotificationsService;

public abstract class FirebaseNotificationsInjector {

    public static void setNotificationsManager(FirebaseNotificationsService instance, NotificationsManager notificationsManager) {
        instance.notificationsManager = notificationsManager;
    }
}
