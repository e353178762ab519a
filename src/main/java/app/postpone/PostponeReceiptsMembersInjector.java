/*
 * Assigns the given factory to a PostponeReceiptsActivity's viewModelsFactory field and does
 * nothing else.
 */
package app.postpone;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.receipts.postpone.PostponeReceiptsActivity;

public abstract class PostponeReceiptsMembersInjector  {

    public static void injectViewModelFactory(PostponeReceiptsActivity instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelsFactory = viewModelFactory;
    }
}
