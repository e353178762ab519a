/*
 * Builds NewShiftDialogViewModel for Dagger from eight providers: string resources, configuration,
 * four shift use cases, a SyncRensaTroUseCase and a DeviceZReportRunner. The providers are fixed
 * at construction, through either the constructor or newInstance. get() asks each provider for a
 * value and passes all eight, in constructor order, to the static create, which calls the view
 * model constructor. Several field names do not describe their types, so the position of each
 * value decides which dependency lands where, not its name. Each get() builds a new view model.
 */
package app.shift2;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.usecase.shift.CloseShiftUseCase;
import com.fennerex.application.domain.usecase.shift.GetActiveShiftUseCase;
import com.fennerex.application.domain.usecase.shift.GetShiftUseCase;
import com.fennerex.application.domain.usecase.shift.OpenShiftUseCase;
import com.fennerex.application.ui.dialogs.shift.NewShiftDialogViewModel;

import app.bundle.StringResources;
import zreport.DeviceZReportRunner;
import app.rensatro.SyncRensaTroUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Factory responsible for instantiating {@link NewShiftDialogViewModel} instances.*/
public final class NewShiftDialogViewModelFactory implements Factory<NewShiftDialogViewModel> {

    /**
     * Holds StringResources, not a Context, and fills the view model's first argument.
     */
    private final Provider<StringResources>
            contextProvider;

    /**
     * Supplies the ConfigurationDataManager for the second argument.
     */
    private final Provider<ConfigurationDataManager>
            configProvider;

    /**
     * The four shift providers fill arguments three to six in the order active, close, open, get.
     */
    private final Provider<GetActiveShiftUseCase>
            activeShiftProvider;

    private final Provider<CloseShiftUseCase>
            closeShiftProvider;

    private final Provider<OpenShiftUseCase>
            openShiftProvider;

    private final Provider<GetShiftUseCase>
            getShiftProvider;

    /**
     * This provider supplies the SyncRensaTroUseCase that fills the seventh view model
     * argument.
     */
    private final Provider<SyncRensaTroUseCase> resourcesProvider;

    /**
     * Supplies the DeviceZReportRunner that fills the eighth and last view model argument.
     */
    private final Provider<DeviceZReportRunner> eventsProvider;

    public NewShiftDialogViewModelFactory(
            Provider<StringResources> contextProvider,
            Provider<ConfigurationDataManager> configProvider,
            Provider<GetActiveShiftUseCase> activeShiftProvider,
            Provider<CloseShiftUseCase> closeShiftProvider,
            Provider<OpenShiftUseCase> openShiftProvider,
            Provider<GetShiftUseCase> getShiftProvider,
            Provider<SyncRensaTroUseCase> resourcesProvider,
            Provider<DeviceZReportRunner> eventsProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.activeShiftProvider = activeShiftProvider;
        this.closeShiftProvider = closeShiftProvider;
        this.openShiftProvider = openShiftProvider;
        this.getShiftProvider = getShiftProvider;
        this.resourcesProvider = resourcesProvider;
        this.eventsProvider = eventsProvider;
    }

    public static NewShiftDialogViewModelFactory newInstance(
            Provider<StringResources> contextProvider,
            Provider<ConfigurationDataManager> configProvider,
            Provider<GetActiveShiftUseCase> activeShiftProvider,
            Provider<CloseShiftUseCase> closeShiftProvider,
            Provider<OpenShiftUseCase> openShiftProvider,
            Provider<GetShiftUseCase> getShiftProvider,
            Provider<SyncRensaTroUseCase> resourcesProvider,
            Provider<DeviceZReportRunner> eventsProvider) {
        return new NewShiftDialogViewModelFactory(contextProvider, configProvider, activeShiftProvider,
                closeShiftProvider, openShiftProvider, getShiftProvider, resourcesProvider, eventsProvider);
    }

    /**
     * Takes plain instances, so the view model can be built without providers; the parameter order
     * must match the NewShiftDialogViewModel constructor.
     */
    public static NewShiftDialogViewModel create(
            StringResources context,
            ConfigurationDataManager config,
            GetActiveShiftUseCase activeShift,
            CloseShiftUseCase closeShift,
            OpenShiftUseCase openShift,
            GetShiftUseCase getShift,
            SyncRensaTroUseCase resources,
            DeviceZReportRunner events) {
        return new NewShiftDialogViewModel(context, config, activeShift, closeShift, openShift, getShift,
                resources, events);
    }

    @Override
    public NewShiftDialogViewModel get() {
        // Each provider is asked once per call, left to right, so providers that create new
        // objects give every view model its own instances.
        return create(contextProvider.get(), configProvider.get(), activeShiftProvider.get(), closeShiftProvider.get(),
                openShiftProvider.get(), getShiftProvider.get(), resourcesProvider.get(), eventsProvider.get());
    }
}
