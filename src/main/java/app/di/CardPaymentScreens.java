/*
 * Registers a WelmeLorPresenter factory and a CardPaymentFragment injector on the component. The
 * presenter is built from a manager cached with single() and from a terminal errors manager kept
 * in the component's parts map. Both are therefore built at most once per component, however many
 * presenters are made.
 */
package app.di;

import app.errors.di.TerminalErrorsManagerFactory;
import app.factory.WelmeLorManagerFactory;
import app.injection2.ComponentLookup;
import cabinet.welmelor.CardPaymentFragmentInjector;
import cabinet.welmelor.WelmeLorPresenter;
import cabinet.welmelor.WelmeLorViewModelFactory;
import com.fennerex.application.ui.screens.cabinet.payment.way.card.CardPaymentFragment;

import javax.inject.Provider;

/**
 * Card payment through the WelmeLor terminal app: its manager, presenter and fragment. Registered by
 * DaggerAppComponent.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class CardPaymentScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        // single() keeps one manager for this component. Because the provider is held only in this
        // local variable, only the presenter factory below receives it.
        Provider welmeLorManager = c.single(WelmeLorManagerFactory.create(c.apiSelector, c.propertiesDataManager,
                c.profileDataManager, c.schedulers));
        // One instance per component, shared with ServiceInjectors.
        Provider terminalErrorsManager = (Provider) c.parts.computeIfAbsent(TerminalErrorsManagerFactory.class,
                key -> c.single(TerminalErrorsManagerFactory.create(c.propertiesDataManager)));
        c.presenters.put(WelmeLorPresenter.class, WelmeLorViewModelFactory.create(welmeLorManager, c.schedulers, c.stringResources,
                c.propertiesDataManager, terminalErrorsManager));
        c.screen(CardPaymentFragment.class, f -> {
            app.injection2.MvpFragmentInjector.injectMvpFragment(f, c.androidInjector);
            CardPaymentFragmentInjector.injectViewModel(f, (ComponentLookup) c.presentersFactory());
        });
    }
}
