/*
 * Dagger factory that builds a new FetchGroupsUseCase on each get() from whatever
 * ProductsDataManager the provider returns at that time.
 */
package app.products.usecase;

import com.fennerex.application.domain.managers.products.ProductsDataManager;
import com.fennerex.application.domain.usecase.products.FetchGroupsUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class FetchGroupsUseCaseFactory implements Factory {
    private final Provider provider;

    public FetchGroupsUseCaseFactory(Provider provider) {
        this.provider = provider;
    }

    public static FetchGroupsUseCaseFactory create(Provider provider) {
        return new FetchGroupsUseCaseFactory(provider);
    }

    public static FetchGroupsUseCase newInstance(ProductsDataManager cartDataManager) {
        return new FetchGroupsUseCase(cartDataManager);
    }

    @Override
    public FetchGroupsUseCase get() {
        // The provider is raw, so a value of another type fails only here, with a
        // ClassCastException.
        return newInstance((ProductsDataManager) provider.get());
    }
}
