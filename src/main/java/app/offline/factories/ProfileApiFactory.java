/*
 * Dagger factory that builds an OfflineApiProfile from a UserApi and an AuthorizationProvider. get
 * reads both Providers on each call and passes them to createProfile, which constructs a new
 * instance every time; create only wraps the two providers.
 */
package app.offline.factories;

import com.fennerex.application.data.network.offline.source.OfflineApiProfile;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;

import app.offline.api.UserApi;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class ProfileApiFactory implements Factory {
    private final Provider<UserApi> apiProvider;
    private final Provider<AuthorizationProvider> authProvider;

    public ProfileApiFactory(Provider<UserApi> apiProvider, Provider<AuthorizationProvider> authProvider) {
        this.apiProvider = apiProvider;
        this.authProvider = authProvider;
    }

    @Override
    public OfflineApiProfile get() {
        return createProfile(apiProvider.get(), authProvider.get());
    }

    public static ProfileApiFactory create(Provider<UserApi> apiProvider, Provider<AuthorizationProvider> authProvider) {
        return new ProfileApiFactory(apiProvider, authProvider);
    }

    /**
     * Usable without Dagger when both dependencies are already at hand.
     */
    public static OfflineApiProfile createProfile(UserApi userApi, AuthorizationProvider authorizationProvider) {
        return new OfflineApiProfile(userApi, authorizationProvider);
    }
}
