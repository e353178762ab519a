package app.ui.base;

import app.injection2.InjectingMvpToolbarActivity;
import app.mvp.MvpPresenterContract;
import app.common.util.SchedulersProvider;

import com.fennerex.application.domain.managers.ConfigurationDataManager;

import kotlin.jvm.internal.Intrinsics;
/**
 * Shows the offline alert on every resume, so configurationDataManager must be injected before
 * onResume runs.
 */
public abstract class OfflineNotificationToolbarActivity extends InjectingMvpToolbarActivity<MvpPresenterContract> {
   public ConfigurationDataManager configurationDataManager;
   public SchedulersProvider schedulersProvider;

   /**
    * Returns the injected manager; when the field is unset, the Intrinsics.throwUninitializedPropertyAccessException branch runs and null is
    * returned.
    */
   public final ConfigurationDataManager getConfigurationDataManager() {
      ConfigurationDataManager manager = this.configurationDataManager;
      if (manager != null) {
         return manager;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("configurationDataManager");
         return null;
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Read again on each resume, so a changed offline setting shows up the next time the screen
      // comes back.
      boolean isOffline = this.getConfigurationDataManager().isOfflineMode();
      String title = this.getString(ua.in.checkbox.R.string.notification_channel_offline_title);
      Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
      this.showOfflineAlert(isOffline, title);
   }
}
