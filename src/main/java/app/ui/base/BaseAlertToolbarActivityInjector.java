/*
 * Static setters for the configurationDataManager and schedulersProvider fields of
 * BaseAlertDaggerToolbarActivity. Each call replaces the field's current value, and neither setter
 * checks its argument for null before storing it.
 */
package app.ui.base;

import app.common.util.SchedulersProvider;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.ui.common.BaseAlertDaggerToolbarActivity;

public abstract class BaseAlertToolbarActivityInjector {
   public static void injectConfigurationDataManager(BaseAlertDaggerToolbarActivity instance, ConfigurationDataManager configurationDataManager) {
      instance.configurationDataManager = configurationDataManager;
   }

   public static void injectSchedulersProvider(BaseAlertDaggerToolbarActivity instance, SchedulersProvider schedulersProvider) {
      instance.schedulersProvider = schedulersProvider;
   }
}
