/*
 * Adapts shared preferences to the preferences provider interface: the caller's block writes its
 * edits to one editor, and the changes are then saved with apply.
 */
package preferences;

import android.content.SharedPreferences;

import com.fennerex.common.preferrences.PreferencesProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyPreferencesEditor implements PreferencesProvider {
    private final SharedPreferences sharedPreferences;

    public ApplyPreferencesEditor(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void registerListener(Function1<? super SharedPreferences.Editor, Unit> function) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        function.invoke(editor);
        // apply updates the in-memory values at once and writes to disk asynchronously.
        editor.apply();
    }
}
