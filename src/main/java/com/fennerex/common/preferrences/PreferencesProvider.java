package com.fennerex.common.preferrences;

import android.content.SharedPreferences;

import mp.l_2;

import np.k_2;

import preferences.CommitPreferencesEditor;
import preferences.ApplyPreferencesEditor;

public interface PreferencesProvider {
    void registerListener(l_2 listener);

    PreferencesProviderFactory FACTORY = PreferencesProviderFactory.INSTANCE;

    /**
     * Singleton reached through FACTORY. The private constructor keeps INSTANCE the only instance.
     */
    final class PreferencesProviderFactory {

        static final PreferencesProviderFactory INSTANCE = new PreferencesProviderFactory();

        private PreferencesProviderFactory() {
        }

        /**
         * useApply selects ApplyPreferencesEditor; false selects CommitPreferencesEditor.
         */
        public final PreferencesProvider create(SharedPreferences sharedPreferences, boolean useApply) {
            k_2.f(sharedPreferences, "sharedPreferences");
            return useApply ? new ApplyPreferencesEditor(sharedPreferences) : new CommitPreferencesEditor(sharedPreferences);
        }
    }
}
