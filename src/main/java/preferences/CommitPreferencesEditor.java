/*
 * Same edit flow as the apply-based editor: the caller's block fills one editor, and the changes
 * are then saved with commit.
 */
package preferences;

import android.content.SharedPreferences;

import com.fennerex.common.preferrences.PreferencesProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommitPreferencesEditor implements PreferencesProvider {
    private final SharedPreferences sharedPreferences;

    public CommitPreferencesEditor(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void registerListener(Function1<? super SharedPreferences.Editor, Unit> function) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        function.invoke(editor);
        // commit writes synchronously on the calling thread and returns a success flag, which is
        // ignored here.
        editor.commit();
    }
}
