/*
 * Dependency-injection factory for the login use case: get asks the provider for an authorization
 * manager and wraps it in a new use case.
 */
package app.login;

import com.fennerex.application.domain.managers.auth.AuthorizationDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class LoginUseCaseFactory implements Factory {
    private final Provider managerProvider;

    public LoginUseCaseFactory(Provider provider) {
        this.managerProvider = provider;
    }

    public static LoginUseCaseFactory create(Provider provider) {
        return new LoginUseCaseFactory(provider);
    }

    public static LoginUseCase newInstance(AuthorizationDataManager authorizationDataManager) {
        return new LoginUseCase(authorizationDataManager);
    }

    @Override // javax.inject.Provider
    public LoginUseCase get() {
        // Each call creates a new use case and repeats the provider lookup; the cast fails if the
        // provider yields another type.
        return newInstance((AuthorizationDataManager)this.managerProvider.get());
    }
}
