package app.factory;

import com.fennerex.application.domain.managers.FeedbackDataManager;
import com.fennerex.common.preferrences.SharedPreferenceManager;

import tn.c_2;
import yo.a_2;

/**
 * Each get() builds a new FeedbackDataManager from whatever the preferences dependency returns at
 * that moment.
 */
public final class FeedbackDataManagerFactory implements c_2<FeedbackDataManager> {
    private final a_2<SharedPreferenceManager> preferencesProvider;

    public FeedbackDataManagerFactory(a_2<SharedPreferenceManager> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static FeedbackDataManagerFactory create(a_2<SharedPreferenceManager> preferencesProvider) {
        return new FeedbackDataManagerFactory(preferencesProvider);
    }

    public static FeedbackDataManager provide(SharedPreferenceManager preferencesProvider) {
        return new FeedbackDataManager(preferencesProvider);
    }

    @Override
    public FeedbackDataManager get() {
        // Nothing is cached, so two calls give two distinct managers.
        return provide(preferencesProvider.get());
    }
}
