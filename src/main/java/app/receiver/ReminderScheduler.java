/*
 * Schedules and cancels a broadcast to AlarmReceiver through the system AlarmManager.
 * scheduleReminder computes the next 23:30 target and sets an exact, idle-allowed alarm when exact
 * alarms are permitted, or otherwise an inexact one aimed earlier. cancelReminder cancels a
 * PendingIntent built with the same request code and receiver class. Both methods only log when
 * the alarm service is unavailable.
 */
package app.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.AlarmManagerCompat;

import app.logging.Logger;

import com.fennerex.application.ui.reminders.AlarmReceiver;

import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class ReminderScheduler {
   public static final ReminderSchedulerCompanion Companion = new ReminderSchedulerCompanion(null);
   private final Context context;

   public ReminderScheduler(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   public final void scheduleReminder() {
      // The service is looked up by name and checked with instanceof, so a null or unexpected
      // service falls into the logged branch instead of failing a cast.
      Object systemService = this.context.getSystemService("alarm");
      AlarmManager alarmManager = null;
      if (systemService instanceof AlarmManager) {
         alarmManager = (AlarmManager)systemService;
      }

      if (alarmManager == null) {
         Logger.info("Alarm manager is null while starting reminder");
      } else {
         Intent alarmIntent = new Intent(this.context.getApplicationContext(), AlarmReceiver.class);
         PendingIntent pendingIntent = PendingIntent.getBroadcast(
            this.context.getApplicationContext(), 123, alarmIntent, 201326592
         );
         // Reminder fires at 23:30; moved to the next day when less than a minute is left.
         Calendar calendar = Calendar.getInstance(Locale.getDefault());
         // Only hour and minute are set, so the target keeps the current seconds and milliseconds.
         calendar.set(11, 23);
         calendar.set(12, 30);
         Intrinsics.checkNotNullExpressionValue(calendar, "apply(...)");
         Calendar now = Calendar.getInstance(Locale.getDefault());
         now.add(12, 1);
         // Example: at 22:00, now plus one minute is 22:01, which is before 23:30, so today is
         // kept; at 23:45 the difference is positive and the target becomes 23:30 tomorrow.
         if (now.getTimeInMillis() - calendar.getTimeInMillis() > 0L) {
            calendar.add(5, 1);
         }

         try {
            boolean canScheduleExactly = true;
            // Below API 31 there is no exact-alarm check, so exact scheduling is assumed to be
            // allowed.
            if (Build.VERSION.SDK_INT >= 31) {
               canScheduleExactly = alarmManager.canScheduleExactAlarms();
            }

            if (canScheduleExactly) {
               AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, 0, calendar.getTimeInMillis(), pendingIntent);
            } else {
               // Inexact alarms may be late, so aim ten minutes earlier but not sooner than in a minute.
               Calendar alarmTime = Calendar.getInstance(Locale.getDefault());
               alarmTime.add(12, 1);
               long earliestTime = alarmTime.getTimeInMillis();
               calendar.add(12, -10);
               // Example: at 23:25 the target is today at 23:30, and ten minutes earlier is 23:20,
               // which has already passed, so max picks 23:26.
               AlarmManagerCompat.setAndAllowWhileIdle(alarmManager, 0, Math.max(earliestTime, calendar.getTimeInMillis()), pendingIntent);
            }
         } catch (SecurityException e) {
            // A denied alarm call only produces a log entry; the method returns without scheduling
            // anything and without throwing.
            Logger.logWarningWithMessage(e, "Security exception while showing notification!");
         }
      }
   }

   public final void cancelReminder() {
      Object systemService = this.context.getSystemService("alarm");
      AlarmManager alarmManager = null;
      if (systemService instanceof AlarmManager) {
         alarmManager = (AlarmManager)systemService;
      }

      if (alarmManager == null) {
         Logger.info("Alarm manager is null while stopping reminder");
      } else {
         Intent alarmIntent = new Intent(this.context, AlarmReceiver.class);
         // This PendingIntent is built from this.context with a different flag value, but uses the
         // same request code and AlarmReceiver target as scheduling.
         PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, 123, alarmIntent, 67108864);
         alarmManager.cancel(pendingIntent);
      }
   }

   public static final class ReminderSchedulerCompanion {
      private ReminderSchedulerCompanion() {
      }

      public ReminderSchedulerCompanion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
