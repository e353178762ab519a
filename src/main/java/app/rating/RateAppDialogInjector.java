/*
 * Sets the feedback data manager field on a rate-app dialog directly, so an injector can supply it
 * after the dialog is created.
 */
package app.rating;

import com.fennerex.application.domain.managers.FeedbackDataManager;
import com.fennerex.application.ui.dialogs.rate_app.RateAppDialog;

public abstract class RateAppDialogInjector {

    public static void injectFeedbackManager(RateAppDialog rateAppDialog, FeedbackDataManager feedbackDataManager) {
        rateAppDialog.feedbackDataManager = feedbackDataManager;
    }
}
