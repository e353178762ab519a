/*
 * Dagger factory that builds a new FetchProductsUseCase on each get() from whatever
 * ProductsDataManager the provider returns at that time.
 */
package app.products.usecase;

import com.fennerex.application.domain.managers.products.ProductsDataManager;
import com.fennerex.application.domain.usecase.products.FetchProductsUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class FetchProductsUseCaseFactory implements Factory {
    private final Provider provider;

    public FetchProductsUseCaseFactory(Provider provider) {
        this.provider = provider;
    }

    public static FetchProductsUseCaseFactory create(Provider provider) {
        return new FetchProductsUseCaseFactory(provider);
    }

    public static FetchProductsUseCase newInstance(ProductsDataManager productsDataManager) {
        return new FetchProductsUseCase(productsDataManager);
    }

    @Override
    public FetchProductsUseCase get() {
        // The provider is raw, so a value of another type fails only here, with a
        // ClassCastException.
        return newInstance((ProductsDataManager) provider.get());
    }
}
