/*
 * Builds app-wide objects on request: each provide method constructs a fresh instance from its
 * arguments, except provideApplicationContext, which returns the application's own application
 * context. Several methods take a Context, so a caller needs one from provideApplicationContext
 * before calling them. The two preference methods also need a JsonConverter supplied from
 * elsewhere.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import com.fennerex.application.CashRegisterApplication;
import com.fennerex.application.domain.managers.NotificationsManager;
import com.fennerex.application.domain.managers.network.NetworkManager;
import com.fennerex.application.util.bus.RxBus;
import com.fennerex.common.preferrences.SharedPreferenceManager;
import app.common.ReplaySignal;
import app.download.FileDownloader;
import app.common.util.SchedulersProvider;
import java.util.Objects;
import json.JsonConverter;

public final class AppModule {

    public RxBus provideRxBus() {
        return new RxBus();
    }

    public ReplaySignal provideDefaultHelper() {
        return new ReplaySignal();
    }

    public NetworkManager provideNetworkManager(Context context) {
        return new NetworkManager(context);
    }

    public Context provideApplicationContext(CashRegisterApplication application) {
        return application.getApplicationContext();
    }

    public NotificationsManager provideNotificationsManager(Context context) {
        return new NotificationsManager(context);
    }

    public SharedPreferenceManager provideDefaultPreferenceManager(Context context,
            JsonConverter jsonConverter) {
        // Reads the package's default preferences file. The null check makes construction fail at
        // once with NullPointerException instead of handing null to the manager.
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        Objects.requireNonNull(shared);
        return new SharedPreferenceManager(shared, jsonConverter);
    }

    public SharedPreferenceManager provideConfigurationPreferenceManager(
            Context context, JsonConverter jsonConverter) {
        // Reads a named file rather than the default one, so this manager keeps its keys apart
        // from the manager returned above.
        return new SharedPreferenceManager(context, "bone_personal_preferences",
                jsonConverter);
    }

    public FileDownloader provideNotificationScheduler(Context context,
            NotificationsManager notificationsManager, SchedulersProvider schedulersProvider) {
        return new FileDownloader(context, notificationsManager,
                schedulersProvider);
    }
}
