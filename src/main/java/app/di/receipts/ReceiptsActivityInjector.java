/*
 * Sets two fields on the receipts list activity: the view model factory, and the ScreenComponents
 * instance, which is stored in the field named codeScannerStarter.
 */
package app.di.receipts;

import androidx.lifecycle.ViewModelProvider;

import component.ScreenComponents;

import com.fennerex.application.ui.screens.cabinet.receipts.list.ReceiptsActivity;

public abstract class ReceiptsActivityInjector {

    public static void injectViewModelFactory(ReceiptsActivity receiptsActivity, ViewModelProvider.Factory receiptsViewModelFactory) {
        receiptsActivity.viewModelsFactory = receiptsViewModelFactory;
    }

    public static void injectPresenter(ReceiptsActivity receiptsActivity, ScreenComponents screenComponents) {
        receiptsActivity.codeScannerStarter = screenComponents;
    }
}
