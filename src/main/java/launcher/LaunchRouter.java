/*
 * Chooses the first screen to open at launch from the configuration manager's first-launch and
 * demo flags and the authorization provider's login state.
 */
package launcher;

import android.content.Context;
import android.content.Intent;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.ui.screens.auth.signin.SignInActivity;
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity;
import com.fennerex.application.ui.screens.onboarding.OnBoardingActivity;

public final class LaunchRouter {
    private final Context context;
    private final AuthorizationProvider authorizationProvider;
    private final ConfigurationDataManager configurationDataManager;

    public LaunchRouter(Context context, AuthorizationProvider authorizationProvider,
            ConfigurationDataManager configurationDataManager) {
        this.context = context;
        this.authorizationProvider = authorizationProvider;
        this.configurationDataManager = configurationDataManager;
    }

    public final Intent createLaunchIntent() {
        // First launch always opens onboarding. Otherwise the cabinet opens only for a logged-in
        // user when demo is not allowed. Every other case goes to sign-in, including a logged-in
        // user with demo allowed.
        return configurationDataManager.isFirstLaunch() ? OnBoardingActivity.Companion.createIntent(context)
                : authorizationProvider.isLoggedIn() && !configurationDataManager.isDemoAllowed()
                        ? CabinetSpaceActivity.Companion.createIntent(context)
                        : SignInActivity.Companion.createIntent(context);
    }
}
