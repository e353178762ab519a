/*
 * Supplies GetCachedProfileUseCase instances to Dagger. create wraps a ProfileDataManager
 * provider, and get resolves that provider and hands the manager to newInstance, which builds the
 * use case.
 */
package app.di.profile;

import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.usecase.user.GetCachedProfileUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCachedProfileUseCaseFactory implements Factory {
    private final Provider profileDataManager;

    public GetCachedProfileUseCaseFactory(Provider profileDataManager) {
        this.profileDataManager = profileDataManager;
    }

    public static GetCachedProfileUseCaseFactory create(Provider profileDataManager) {
        return new GetCachedProfileUseCaseFactory(profileDataManager);
    }

    public static GetCachedProfileUseCase newInstance(ProfileDataManager profileDataManager) {
        return new GetCachedProfileUseCase(profileDataManager);
    }

    @Override 
    public GetCachedProfileUseCase get() {
        // A new use case is built on every call, and whether the manager behind it is shared
        // depends on the provider.
        return newInstance((ProfileDataManager) this.profileDataManager.get());
    }
}
