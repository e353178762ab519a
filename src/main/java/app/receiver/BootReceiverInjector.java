/*
 * Static setters for BootReceiver's public fields; injectReminderScheduler stores its argument in
 * closeShiftReminderManager, and each call overwrites the previous value.
 */
package app.receiver;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.ui.reminders.BootReceiver;

public abstract class BootReceiverInjector {
   public static void injectReminderScheduler(BootReceiver instance, ReminderScheduler reminderScheduler) {
      instance.closeShiftReminderManager = reminderScheduler;
   }

   public static void injectPropertiesDataManager(BootReceiver instance, PropertiesDataManager propertiesDataManager) {
      instance.propertiesDataManager = propertiesDataManager;
   }
}
