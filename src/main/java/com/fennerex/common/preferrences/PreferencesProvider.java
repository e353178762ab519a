/*
 * Builds PreferencesProvider objects over a SharedPreferences instance through the shared FACTORY
 * singleton, whose create method picks one of two editor classes by a boolean flag. The interface
 * itself only exposes registerListener, which takes a function that receives a
 * SharedPreferences.Editor.
 */
package com.fennerex.common.preferrences;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import preferences.CommitPreferencesEditor;
import preferences.ApplyPreferencesEditor;

public interface PreferencesProvider {
    void registerListener(Function1<? super SharedPreferences.Editor, Unit> listener);

    PreferencesProviderFactory FACTORY = PreferencesProviderFactory.INSTANCE;

    final class PreferencesProviderFactory {

        static final PreferencesProviderFactory INSTANCE = new PreferencesProviderFactory();

        private PreferencesProviderFactory() {
        }

        /**
         * commit selects CommitPreferencesEditor; false selects ApplyPreferencesEditor.
         */
        public final PreferencesProvider create(SharedPreferences sharedPreferences, boolean commit) {
            // Throws if sharedPreferences is null, before either editor is constructed.
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            return commit ? new CommitPreferencesEditor(sharedPreferences) : new ApplyPreferencesEditor(sharedPreferences);
        }
    }
}
