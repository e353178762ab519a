package app.offline.factories;

import com.fennerex.application.data.network.offline.source.OfflineApiProfile;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;

import app.offline.api.UserApi;

import tn.c_2;

import yo.a_2;

/**
 * Builds an OfflineApiProfile. Both holders are read again on every get() call, never at
 * construction.
 */
public final class ProfileApiFactory implements c_2 {
    private final a_2<UserApi> apiProvider;
    private final a_2<AuthorizationProvider> authProvider;

    public ProfileApiFactory(a_2<UserApi> apiProvider, a_2<AuthorizationProvider> authProvider) {
        this.apiProvider = apiProvider;
        this.authProvider = authProvider;
    }

    @Override
    public OfflineApiProfile get() {
        return createProfile(apiProvider.get(), authProvider.get());
    }

    public static ProfileApiFactory create(a_2<UserApi> apiProvider, a_2<AuthorizationProvider> authProvider) {
        return new ProfileApiFactory(apiProvider, authProvider);
    }

    /**
     * Lets callers that hold the two objects directly skip the holders.
     */
    public static OfflineApiProfile createProfile(UserApi userApi, AuthorizationProvider authorizationProvider) {
        return new OfflineApiProfile(userApi, authorizationProvider);
    }
}
