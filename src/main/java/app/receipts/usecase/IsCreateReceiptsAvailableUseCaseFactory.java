/*
 * Dagger factory for IsCreateReceiptsAvailableUseCase; unlike the receipt factories beside it, its
 * provider supplies a ProfileDataManager.
 */
package app.receipts.usecase;

import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.usecase.receipt.IsCreateReceiptsAvailableUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class IsCreateReceiptsAvailableUseCaseFactory implements Factory {
    private final Provider provider;

    public IsCreateReceiptsAvailableUseCaseFactory(Provider provider) {
        this.provider = provider;
    }

    public static IsCreateReceiptsAvailableUseCaseFactory create(Provider provider) {
        return new IsCreateReceiptsAvailableUseCaseFactory(provider);
    }

    /**
     * Builds the use case straight from a profile manager, bypassing the provider.
     */
    public static IsCreateReceiptsAvailableUseCase newInstance(ProfileDataManager profileDataManager) {
        return new IsCreateReceiptsAvailableUseCase(profileDataManager);
    }

    @Override
    public IsCreateReceiptsAvailableUseCase get() {
        return newInstance((ProfileDataManager) this.provider.get());
    }
}
