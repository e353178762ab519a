/*
 * A Dagger factory that builds a ReportsDataManager from three providers, which supply an
 * ApiSelector, a SchedulersProvider and OfflineApiReceipts in constructor order. get() asks every
 * provider again on each call and creates a new manager each time. newInstance lets callers build
 * one directly from ready dependencies.
 */
package app.reports;

import app.zalbevan.ApiSelector;

import com.fennerex.application.data.network.offline.source.OfflineApiReceipts;
import com.fennerex.application.domain.managers.reports.ReportsDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.common.util.SchedulersProvider;

public final class ReportsDataManagerFactory implements Factory {
    private final Provider reportsApi;
    private final Provider schedulers;
    private final Provider receipts;

    /**
     * The providers are untyped, so their order must match the casts in get(): first the API
     * selector, then schedulers, then offline receipts.
     */
    public ReportsDataManagerFactory(Provider provider, Provider provider2, Provider provider3) {
        reportsApi = provider;
        schedulers = provider2;
        receipts = provider3;
    }

    public static ReportsDataManagerFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new ReportsDataManagerFactory(provider, provider2, provider3);
    }

    public static ReportsDataManager newInstance(ApiSelector apiSelector, SchedulersProvider schedulersProvider, OfflineApiReceipts offlineApiReceipts) {
        return new ReportsDataManager(apiSelector, schedulersProvider, offlineApiReceipts);
    }

    @Override
    public ReportsDataManager get() {
        // A provider that yields the wrong type fails here with a ClassCastException.
        return newInstance((ApiSelector) reportsApi.get(), (SchedulersProvider) schedulers.get(), (OfflineApiReceipts) receipts.get());
    }
}
