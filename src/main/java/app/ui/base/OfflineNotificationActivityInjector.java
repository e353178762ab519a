/*
 * Static setters for OfflineNotificationActivity's configurationDataManager and schedulersProvider
 * fields. The configuration manager has to be set before onResume, because the activity's getter
 * throws while that field is unset.
 */
package app.ui.base;

import app.common.util.SchedulersProvider;

import com.fennerex.application.domain.managers.ConfigurationDataManager;

public abstract class OfflineNotificationActivityInjector {
   public static void injectConfigurationDataManager(OfflineNotificationActivity instance, ConfigurationDataManager configurationDataManager) {
      instance.configurationDataManager = configurationDataManager;
   }

   public static void injectSchedulersProvider(OfflineNotificationActivity instance, SchedulersProvider schedulersProvider) {
      instance.schedulersProvider = schedulersProvider;
   }
}
