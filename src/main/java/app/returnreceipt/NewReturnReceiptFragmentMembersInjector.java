/*
 * Static setters that inject dependencies into a NewReturnReceiptFragment by writing its fields
 * directly, so those fields must be accessible from this package. Each setter writes a different
 * field, so they can run in any order.
 */
package app.returnreceipt;

import androidx.lifecycle.ViewModelProvider;

import component.ScreenComponents;

import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager;
import com.fennerex.application.ui.screens.cabinet.receipts.returns.NewReturnReceiptFragment;

import app.common.util.SchedulersProvider;

public abstract class NewReturnReceiptFragmentMembersInjector {

    public static void injectScreenComponents(NewReturnReceiptFragment instance,
            ScreenComponents screenComponents) {
        // ScreenComponents lands in the field named codeScannerStarter.
        instance.codeScannerStarter = screenComponents;
    }

    public static void injectReceiptsDataManager(NewReturnReceiptFragment instance,
            ReceiptsDataManager receiptsDataManager) {
        instance.receiptsDataManager = receiptsDataManager;
    }

    public static void injectSchedulersProvider(NewReturnReceiptFragment instance,
            SchedulersProvider schedulersProvider) {
        // The SchedulersProvider is stored in the field named barcodeHelper.
        instance.barcodeHelper = schedulersProvider;
    }

    public static void injectViewModelFactory(NewReturnReceiptFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelsFactory = viewModelFactory;
    }
}
