/*
 * A Dagger factory that creates a new ShiftViewPresenter on every get() call. Each call pulls one
 * value from each of the four providers and casts it to the type of the matching constructor
 * parameter. newInstance builds the presenter from dependencies the caller has already resolved.
 */
package app.shift;

import app.bundle.StringResources;
import app.common.util.SchedulersProvider;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.ShiftDataManager;
import com.fennerex.application.ui.widgets.shift.ShiftViewPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class ShiftViewPresenterFactory implements Factory {
    private final Provider configManagerProvider;
    private final Provider profileProvider;
    private final Provider shiftManagerProvider;
    private final Provider viewProvider;

    /**
     * The order of the constructor arguments must match the casts in get. The value from
     * viewProvider is cast to SchedulersProvider and the value from profileProvider to
     * StringResources, so a provider of another type causes ClassCastException.
     */
    public ShiftViewPresenterFactory(Provider

            shiftManagerProvider, Provider viewProvider, Provider configManagerProvider, Provider profileProvider) {
        this.shiftManagerProvider = shiftManagerProvider;
        this.viewProvider = viewProvider;
        this.configManagerProvider = configManagerProvider;
        this.profileProvider = profileProvider;
    }

    public static ShiftViewPresenterFactory create(Provider
                                                           shiftManagerProvider, Provider viewProvider, Provider configManagerProvider, Provider profileProvider) {
        return new ShiftViewPresenterFactory(shiftManagerProvider, viewProvider, configManagerProvider, profileProvider);
    }

    public static ShiftViewPresenter newInstance(ShiftDataManager shiftDataManager, SchedulersProvider schedulersProvider, ConfigurationDataManager configurationDataManager, StringResources stringResources) {
        return new ShiftViewPresenter(shiftDataManager, schedulersProvider, configurationDataManager, stringResources);
    }

    @Override
    public ShiftViewPresenter get() {
        // The values are passed as shift manager, schedulers, configuration manager, then string
        // resources, matching the constructor parameters of ShiftViewPresenter.
        return newInstance((ShiftDataManager) this.shiftManagerProvider.get(), (SchedulersProvider) this.viewProvider.get(), (ConfigurationDataManager) this.configManagerProvider.get(), (StringResources) this.profileProvider.get());
    }
}
