/*
 * Static setters that fill the two public dependency fields of BaseAlertDaggerActivity,
 * configurationDataManager and schedulersProvider. Each call replaces the current value, and no
 * null check is made, so the caller decides what is stored.
 */
package app.ui.base;

import app.common.util.SchedulersProvider;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.ui.common.BaseAlertDaggerActivity;

public abstract class BaseAlertActivityInjector {
   public static void injectConfigurationDataManager(BaseAlertDaggerActivity instance, ConfigurationDataManager configurationDataManager) {
      instance.configurationDataManager = configurationDataManager;
   }

   public static void injectSchedulersProvider(BaseAlertDaggerActivity instance, SchedulersProvider schedulersProvider) {
      instance.schedulersProvider = schedulersProvider;
   }
}
