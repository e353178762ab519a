/*
 * Wraps the Android NotificationChannel constructor, passing id, name and importance through
 * unchanged.
 */
package app.factory;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {
    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
