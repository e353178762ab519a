package app.ui.base;

import app.common.util.SchedulersProvider;

import com.fennerex.application.domain.managers.ConfigurationDataManager;

/**
 * Static setters that assign the fields directly; each call overwrites any earlier value.
 */
public abstract class OfflineNotificationFragmentInjector {
   public static void injectConfigurationDataManager(OfflineNotificationFragment instance, ConfigurationDataManager configurationDataManager) {
      instance.configurationDataManager = configurationDataManager;
   }

   public static void injectSchedulersProvider(OfflineNotificationFragment instance, SchedulersProvider schedulersProvider) {
      instance.schedulersProvider = schedulersProvider;
   }
}
