/*
 * Creates reports presenters for dependency injection. It pulls a data manager and a
 * string-resource source from their providers and passes them to the ReportsPresenter constructor.
 */
package app.ui.reports;

import com.fennerex.application.domain.managers.reports.ReportsDataManager;

import app.bundle.StringResources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportsPresenterFactory implements Factory<ReportsPresenter> {
    private final Provider<ReportsDataManager> reportsDataManagerProvider;
    private final Provider<StringResources> resourceManagerProvider;

    public ReportsPresenterFactory(Provider<ReportsDataManager> reportsDataManagerProvider, Provider<StringResources> resourceManagerProvider) {
        this.reportsDataManagerProvider = reportsDataManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static ReportsPresenterFactory create(Provider<ReportsDataManager> reportsDataManagerProvider, Provider<StringResources> resourceManagerProvider) {
        return new ReportsPresenterFactory(reportsDataManagerProvider, resourceManagerProvider);
    }

    /**
     * Builds a presenter directly from dependencies that are already resolved, without using the
     * providers.
     */
    public static ReportsPresenter newInstance(ReportsDataManager reportsDataManager, StringResources resourceManager) {
        return new ReportsPresenter(reportsDataManager, resourceManager);
    }

    @Override
    public ReportsPresenter get() {
        // Both providers are queried on every call and a new presenter is built each time; whether
        // the dependencies are shared depends on the providers' scopes.
        return newInstance(reportsDataManagerProvider.get(), resourceManagerProvider.get());
    }
}
