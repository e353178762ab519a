/*
 * Static setters that write AlarmReceiver's four public dependency fields one at a time; each call
 * overwrites its field, and nothing here checks that all four were set.
 */
package app.receiver;

import com.fennerex.application.domain.managers.CashRegisterInfoDataManager;
import com.fennerex.application.domain.managers.NotificationsManager;
import com.fennerex.application.domain.managers.ShiftDataManager;
import com.fennerex.application.ui.reminders.AlarmReceiver;

public abstract class AlarmReceiverInjector {
   public static void injectCashRegisterInfoDataManager(AlarmReceiver instance, CashRegisterInfoDataManager cashRegisterInfoDataManager) {
      instance.cashRegisterInfoDataManager = cashRegisterInfoDataManager;
   }

   /**
    * The ReminderScheduler is stored in the field named closeShiftReminderManager, so search for
    * that name to trace where the receiver uses it.
    */
   public static void injectReminderScheduler(AlarmReceiver instance, ReminderScheduler reminderScheduler) {
      instance.closeShiftReminderManager = reminderScheduler;
   }

   public static void injectNotificationsManager(AlarmReceiver instance, NotificationsManager notificationsManager) {
      instance.notificationsManager = notificationsManager;
   }

   public static void injectShiftDataManager(AlarmReceiver instance, ShiftDataManager shiftDataManager) {
      instance.shiftDataManager = shiftDataManager;
   }
}
