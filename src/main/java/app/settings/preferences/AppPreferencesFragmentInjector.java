/*
 * Writes two dependencies into the app preferences fragment: the view model factory, and a
 * ReminderScheduler stored in its closeShiftReminderManager field. Each call overwrites whatever
 * the field held before.
 */
package app.settings.preferences;

import androidx.lifecycle.ViewModelProvider;

import app.receiver.ReminderScheduler;

import com.fennerex.application.ui.screens.settings.app.AppPreferencesFragment;

public abstract class AppPreferencesFragmentInjector {

    public static void injectViewModelFactory(AppPreferencesFragment appPreferencesFragment, ViewModelProvider.Factory appPreferencesViewModelFactory) {
        appPreferencesFragment.viewModelsFactory = appPreferencesViewModelFactory;
    }

    public static void injectPreferences(AppPreferencesFragment appPreferencesFragment, ReminderScheduler reminderManager) {
        appPreferencesFragment.closeShiftReminderManager = reminderManager;
    }
}
