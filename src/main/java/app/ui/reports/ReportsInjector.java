/*
 * Hands the reports activity its presenters factory by writing it directly into the activity's
 * field.
 */
package app.ui.reports;

import com.fennerex.application.ui.screens.cabinet.reports.ReportsActivity;

import app.injection2.ComponentLookup;

public abstract class ReportsInjector {
    public static void injectView(ReportsActivity activity, app.injection2.PresentersFactory injector) {
        activity.presentersFactory = injector;
    }
}
