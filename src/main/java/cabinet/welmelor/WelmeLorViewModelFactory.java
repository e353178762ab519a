/*
 * Dagger factory that builds WelmeLorPresenter instances from five providers: a WelmeLorManager, a
 * SchedulersProvider, StringResources, a PropertiesDataManager and a TerminalErrorListener. The
 * static create wraps the providers in a factory, and createInstance builds a presenter from
 * values that are already resolved. get joins the two by resolving every provider on each call.
 */
package cabinet.welmelor;

import androidx.annotation.NonNull;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.WelmeLorManager;

import app.bundle.StringResources;

import app.common.util.SchedulersProvider;

import dagger.internal.Factory;

import app.errors.di.TerminalErrorListener;

import javax.inject.Provider;

public final class WelmeLorViewModelFactory implements Factory<WelmeLorPresenter> {
    private final Provider<WelmeLorManager> welmeLorManagerProvider;
    /**
     * Despite its name, useCaseProvider holds the SchedulersProvider provider, which get passes
     * second. gatewayProvider holds the StringResources provider and tokenProvider the
     * TerminalErrorListener provider, so the argument order in get depends on this mapping.
     */
    private final Provider<SchedulersProvider> useCaseProvider;
    private final Provider<StringResources> gatewayProvider;
    private final Provider<PropertiesDataManager> propertiesManagerProvider;
    private final Provider<TerminalErrorListener> tokenProvider;

    public WelmeLorViewModelFactory(
            Provider<WelmeLorManager> welmeLorManagerProvider,
            Provider<SchedulersProvider> schedulersProvider,
            Provider<StringResources> gatewayProvider,
            Provider<PropertiesDataManager> pdmProvider,
            Provider<TerminalErrorListener> terminalUseCaseProvider) {

        // Each provider is stored as given, with no null check, so a null provider only fails
        // later, when get dereferences it.
        this.welmeLorManagerProvider = welmeLorManagerProvider;
        this.useCaseProvider = schedulersProvider;
        this.gatewayProvider = gatewayProvider;
        this.propertiesManagerProvider = pdmProvider;
        this.tokenProvider = terminalUseCaseProvider;
    }

    public static WelmeLorViewModelFactory create(
            Provider<WelmeLorManager> welmeLorManagerProvider,
            Provider<SchedulersProvider> schedulersProvider,
            Provider<StringResources> gatewayProvider,
            Provider<PropertiesDataManager> propertiesDataManagerProvider,
            Provider<TerminalErrorListener> terminalErrorListener) {

        return new WelmeLorViewModelFactory(
                welmeLorManagerProvider,
                schedulersProvider,
                gatewayProvider,
                propertiesDataManagerProvider,
                terminalErrorListener);
    }

    /**
     * Needs no factory instance and does nothing beyond calling the constructor, so callers that
     * already hold resolved values can bypass the providers.
     */
    public static WelmeLorPresenter createInstance(
            WelmeLorManager welmeLorManager,
            SchedulersProvider schedulersProvider,
            StringResources gateway,
            PropertiesDataManager pdm,
            TerminalErrorListener terminalUseCase) {

        return new WelmeLorPresenter(welmeLorManager, schedulersProvider, gateway, pdm, terminalUseCase);
    }

    @NonNull
    @Override
    public WelmeLorPresenter get() {
        // Each call reads every provider once and builds a new presenter. The arguments follow the
        // order of the WelmeLorPresenter constructor.
        return createInstance(
                welmeLorManagerProvider.get(),
                useCaseProvider.get(),
                gatewayProvider.get(),
                propertiesManagerProvider.get(),
                tokenProvider.get()
        );
    }
}
