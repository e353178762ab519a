/*
 * Assigns the given factory to a NewShiftDialog's viewModelsFactory field and does nothing else.
 */
package app.shift2;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.dialogs.shift.NewShiftDialog;

public abstract class NewShiftDialogMembersInjector {

    public static void injectViewModelFactory(NewShiftDialog instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelsFactory = viewModelFactory;
    }
}
