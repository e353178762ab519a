/*
 * Dagger factory that builds a fresh CartService on each get(), taking the ApiSelector from the
 * wrapped provider at that moment; newInstance builds one from a selector already in hand.
 */
package app.cart.api;

import javax.inject.Provider;
import app.zalbevan.ApiSelector;

import dagger.internal.Factory;
public final class CartServiceFactory implements Factory {
    private final Provider provider;

    public CartServiceFactory(Provider provider) {
        this.provider = provider;
    }

    public static CartServiceFactory create(Provider provider) {
        return new CartServiceFactory(provider);
    }

    public static CartService newInstance(ApiSelector apiResolver) {
        return new CartService(apiResolver);
    }

    @Override
    public CartService get() {
        return newInstance((ApiSelector) provider.get());
    }
}
