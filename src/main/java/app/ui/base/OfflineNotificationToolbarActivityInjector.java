/*
 * Field injection for OfflineNotificationToolbarActivity: each setter writes one public field of
 * the given activity. configurationDataManager must be set before onResume, where
 * getConfigurationDataManager reads it.
 */
package app.ui.base;

import app.common.util.SchedulersProvider;

import com.fennerex.application.domain.managers.ConfigurationDataManager;

/**
 * Static setters that assign the fields directly; each call overwrites any earlier value.
 */
public abstract class OfflineNotificationToolbarActivityInjector {
   public static void injectConfigurationDataManager(OfflineNotificationToolbarActivity instance, ConfigurationDataManager configurationDataManager) {
      instance.configurationDataManager = configurationDataManager;
   }

   public static void injectSchedulersProvider(OfflineNotificationToolbarActivity instance, SchedulersProvider schedulersProvider) {
      instance.schedulersProvider = schedulersProvider;
   }
}
