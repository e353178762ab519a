/*
 * Member injector that writes the given ComponentLookup straight into the activity's
 * presentersFactory field, with no checks or other work.
 */
package app.offline.di;

import com.fennerex.application.ui.screens.cabinet.reports.offline.OfflineReportsActivity;

import app.injection2.ComponentLookup;

public abstract class OfflineReportsActivityInjector {
    public static void injectPresenter(OfflineReportsActivity injectPresenter, ComponentLookup presenterFactory) {
        injectPresenter.presentersFactory = presenterFactory;
    }
}
