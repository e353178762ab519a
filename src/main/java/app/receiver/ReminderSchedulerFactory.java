package app.receiver;

import android.content.Context;

import tn.c_2;

import yo.a_2;

/**
 * get() creates a new ReminderScheduler from the provided Context on every call; nothing is
 * cached.
 */
public final class ReminderSchedulerFactory implements c_2 {
   private final a_2 contextProvider;

   public ReminderSchedulerFactory(a_2 contextProvider) {
      this.contextProvider = contextProvider;
   }

   public static ReminderSchedulerFactory create(a_2 contextProvider) {
      return new ReminderSchedulerFactory(contextProvider);
   }

   public static ReminderScheduler newInstance(Context context) {
      return new ReminderScheduler(context);
   }

   @Override
   public ReminderScheduler get() {
      return newInstance((Context)this.contextProvider.get());
   }
}
