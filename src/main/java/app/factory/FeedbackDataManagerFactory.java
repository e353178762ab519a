/*
 * Builds a FeedbackDataManager whose only dependency is a SharedPreferenceManager. create and the
 * constructor only store the provider, so nothing is resolved until get() runs. get() then
 * resolves the provider and hands the result to provide, which constructs a new manager on every
 * call.
 */
package app.factory;

import com.fennerex.application.domain.managers.FeedbackDataManager;
import com.fennerex.common.preferrences.SharedPreferenceManager;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class FeedbackDataManagerFactory implements Factory<FeedbackDataManager> {
    private final Provider<SharedPreferenceManager> preferencesProvider;

    public FeedbackDataManagerFactory(Provider<SharedPreferenceManager> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static FeedbackDataManagerFactory create(Provider<SharedPreferenceManager> preferencesProvider) {
        return new FeedbackDataManagerFactory(preferencesProvider);
    }

    public static FeedbackDataManager provide(SharedPreferenceManager preferencesProvider) {
        return new FeedbackDataManager(preferencesProvider);
    }

    @Override
    public FeedbackDataManager get() {
        return provide(preferencesProvider.get());
    }
}
