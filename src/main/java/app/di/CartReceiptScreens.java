/*
 * Puts a CartViewModel2 factory into the component's view model map and registers an injector for
 * NewCartSellReceiptFragment. That injector hands the fragment a view model factory over the same
 * map.
 */
package app.di;

import app.cart.CartViewModel2;
import app.cart.CartViewModelFactory;
import app.cart.NewCartSellReceiptFragmentInjector;
import app.cart.api.CartServiceFactory;
import app.di4.DaggerFragmentMembersInjector;
import com.fennerex.application.ui.screens.cabinet.receipts.sell.cart.NewCartSellReceiptFragment;

/** The cart sell receipt screen and its cart view model. Registered by DaggerAppComponent. */
@SuppressWarnings({"unchecked", "rawtypes"})
final class CartReceiptScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        // The cart service provider is not wrapped in single(), so nothing caches it here; each
        // view model built goes through CartServiceFactory again.
        c.viewModels.put(CartViewModel2.class, CartViewModelFactory.create(CartServiceFactory.create(c.apiSelector), c.schedulers,
                c.stringResources));
        c.screen(NewCartSellReceiptFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector);
            NewCartSellReceiptFragmentInjector.injectViewModelFactory(f, c.viewModelFactory());
        });
    }
}
