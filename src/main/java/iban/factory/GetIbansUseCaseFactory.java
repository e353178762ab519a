/*
 * Builds GetIbansUseCase instances for Dagger. On each call, get reads an ApiService and a
 * ProfileDataManager from the two providers and passes them to newInstance, so every call yields a
 * new use case.
 */
package iban.factory;

import app.api2.ApiService;

import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.usecase.iban.GetIbansUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIbansUseCaseFactory implements Factory {
    private final Provider apiProvider;
    private final Provider managerProvider;

    public GetIbansUseCaseFactory(Provider apiProvider, Provider managerProvider) {
        this.apiProvider = apiProvider;
        this.managerProvider = managerProvider;
    }

    public static GetIbansUseCaseFactory create(Provider apiProvider, Provider managerProvider) {
        return new GetIbansUseCaseFactory(apiProvider, managerProvider);
    }

    public static GetIbansUseCase newInstance(ApiService api2Service, ProfileDataManager profileDataManager) {
        return new GetIbansUseCase(api2Service, profileDataManager);
    }

    @Override
    public GetIbansUseCase get() {
        // The providers are raw, so each result is cast; a provider that returns another type
        // fails here with ClassCastException.
        return newInstance((ApiService) this.apiProvider.get(), (ProfileDataManager) this.managerProvider.get());
    }
}
