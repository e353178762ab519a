/*
 * Registers the cash-in and cash-out receipt fragments, which share one assisted factory provider
 * built at registration from strings, the active shift and the profile. Neither has an entry in
 * the view model map: each injection fills base members, then calls get() on the shared provider
 * and casts the raw result to SelsaBexViewModel.AssistedFactory.
 */
package app.di;

import app.di4.DaggerFragmentMembersInjector;
import com.fennerex.application.ui.screens.cabinet.receipts.service.SelsaBexViewModel;
import com.fennerex.application.ui.screens.cabinet.receipts.service.SelsaBexViewModelFactoryImpl;
import com.fennerex.application.ui.screens.cabinet.receipts.service.ServiceInReceiptFragment;
import com.fennerex.application.ui.screens.cabinet.receipts.service.ServiceInReceiptFragmentInjector;
import com.fennerex.application.ui.screens.cabinet.receipts.service.ServiceOutReceiptFragment;
import com.fennerex.application.ui.screens.cabinet.receipts.service.ServiceOutReceiptFragmentInjector;
import selsabex.SelsaBexViewModelFactory;

import javax.inject.Provider;

/**
 * The cash-in and cash-out receipt screens, which build their view model through the assisted factory for the
 * receipt type. Registered by DaggerAppComponent.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ServiceInOutScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        // Created once here and captured by both lambdas, so both screens draw from the same
        // provider object.
        Provider assistedFactory = SelsaBexViewModelFactoryImpl.provider(
                SelsaBexViewModelFactory.create(c.stringResources, c.activeShift, c.observableProfile));
        c.screen(ServiceInReceiptFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector);
            // The raw provider makes this cast necessary; the two fragments differ only in their
            // injector class.
            ServiceInReceiptFragmentInjector.injectViewModelFactory(f, (SelsaBexViewModel.AssistedFactory) assistedFactory.get());
        });
        c.screen(ServiceOutReceiptFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector);
            ServiceOutReceiptFragmentInjector.injectViewModelFactory(f, (SelsaBexViewModel.AssistedFactory) assistedFactory.get());
        });
    }
}
