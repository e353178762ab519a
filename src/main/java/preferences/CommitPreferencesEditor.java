package preferences;

import android.content.SharedPreferences;

import com.fennerex.common.preferrences.PreferencesProvider;

import functions.EmailRemoveListener;

public final class CommitPreferencesEditor implements PreferencesProvider {
    private final SharedPreferences sharedPreferences;

    public CommitPreferencesEditor(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void registerListener(EmailRemoveListener function) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        function.invoke(editor);
        // commit() writes synchronously on the calling thread, and its boolean success result is
        // not checked here.
        editor.commit();
    }
}
