/*
 * Supplies ObservableProfileUseCase instances to Dagger, building each from the ProfileDataManager
 * its provider returns at the moment get is called.
 */
package app.di.profile;

import com.fennerex.application.domain.managers.ProfileDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObservableProfileUseCaseFactory implements Factory {
    private final Provider profileDataManagerProvider;

    public ObservableProfileUseCaseFactory(Provider profileDataManagerProvider) {
        this.profileDataManagerProvider = profileDataManagerProvider;
    }

    public static ObservableProfileUseCaseFactory create(Provider profileDataManagerProvider) {
        return new ObservableProfileUseCaseFactory(profileDataManagerProvider);
    }

    /**
     * Static entry for callers that already hold a manager, and the use case's constructor rejects
     * a null one.
     */
    public static ObservableProfileUseCase newInstance(ProfileDataManager profileDataManager) {
        return new ObservableProfileUseCase(profileDataManager);
    }

    @Override 
    public ObservableProfileUseCase get() {
        return newInstance((ProfileDataManager) this.profileDataManagerProvider.get());
    }
}
