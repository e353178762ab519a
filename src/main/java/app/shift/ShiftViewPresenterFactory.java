package app.shift;

import app.bundle.StringResources;
import app.schedulers.SchedulersProvider;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.ShiftDataManager;
import com.fennerex.application.ui.widgets.shift.ShiftViewPresenter;

import tn.c_2;

import yo.a_2;

/**
 * Creates a new ShiftViewPresenter on each get(), reading all four providers afresh.
 */
public final class ShiftViewPresenterFactory implements c_2 {
    private final a_2 configManagerProvider;
    private final a_2 profileProvider;
    private final a_2 shiftManagerProvider;
    private final a_2 viewProvider;

    public ShiftViewPresenterFactory(a_2

            shiftManagerProvider, a_2 viewProvider, a_2 configManagerProvider, a_2 profileProvider) {
        this.shiftManagerProvider = shiftManagerProvider;
        this.viewProvider = viewProvider;
        this.configManagerProvider = configManagerProvider;
        this.profileProvider = profileProvider;
    }

    public static ShiftViewPresenterFactory create(a_2
                                                           shiftManagerProvider, a_2 viewProvider, a_2 configManagerProvider, a_2 profileProvider) {
        return new ShiftViewPresenterFactory(shiftManagerProvider, viewProvider, configManagerProvider, profileProvider);
    }

    public static ShiftViewPresenter newInstance(ShiftDataManager shiftDataManager, SchedulersProvider schedulersProvider, ConfigurationDataManager configurationDataManager, StringResources stringResources) {
        return new ShiftViewPresenter(shiftDataManager, schedulersProvider, configurationDataManager, stringResources);
    }

    @Override
    public ShiftViewPresenter get() {
        // Casts follow argument position, not field names. viewProvider must supply a
        // SchedulersProvider and profileProvider a StringResources, otherwise ClassCastException
        // is thrown.
        return newInstance((ShiftDataManager) this.shiftManagerProvider.get(), (SchedulersProvider) this.viewProvider.get(), (ConfigurationDataManager) this.configManagerProvider.get(), (StringResources) this.profileProvider.get());
    }
}
