package app.di;

import app.di2.RepositoryBindingsModule;
import app.di4.DaggerFragmentMembersInjector;
import com.fennerex.application.ui.screens.cabinet.receipts.sell.standard.NewStandardSellReceiptFragment;
import receipts.NewStandardSellReceiptFragmentInjector;

import static app.di.DaggerAppComponent.g;

/**
 * The new sell receipt screen, which reads the products chosen on the selector screens from the shared positions
 * store (its view model is put by ReceiptScreens). Registered by DaggerAppComponent.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class SellReceiptScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        c.screen(NewStandardSellReceiptFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector);
            NewStandardSellReceiptFragmentInjector.injectViewModelFactory(f, c.viewModelFactory());
            NewStandardSellReceiptFragmentInjector.injectDependency(f, new RepositoryBindingsModule().bindWriteRepository(g(c.fenmeTroStore)));
        });
    }
}
