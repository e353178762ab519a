/*
 * Stores a ViewModelProvider.Factory in the viewModelFactory field of an OfflineReceiptsActivity,
 * replacing any earlier value, and does nothing else.
 */
package offline.receipts;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.receipts.offline.OfflineReceiptsActivity;

public abstract class OfflineReceiptsActivityInjector {
    public static void injectViewModelFactory(OfflineReceiptsActivity target, ViewModelProvider.Factory viewModel) {
        target.viewModelFactory = viewModel;
    }

}
