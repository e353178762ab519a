/*
 * Dagger factory that builds a new ReminderScheduler from its context provider on each get();
 * newInstance builds one from a context directly. A provider value that is not a Context makes the
 * cast in get() throw.
 */
package app.receiver;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class ReminderSchedulerFactory implements Factory {
   private final Provider contextProvider;

   public ReminderSchedulerFactory(Provider contextProvider) {
      this.contextProvider = contextProvider;
   }

   public static ReminderSchedulerFactory create(Provider contextProvider) {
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
