/*
 * Helpers that inject fields into a DisplayReceiptFragment. Each static method writes one
 * dependency into one field. The methods do not depend on each other, but the fragment sees a
 * field only after its method has run.
 */
package di.receipts;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.ui.screens.cabinet.receipts.display.DisplayReceiptFragment;

import app.printer.ui.PrintDialog2;

public abstract class DisplayReceiptFragmentInjector {

    /**
     * Despite its name, this method stores the PrintDialog2 in peripheralsStarter.
     */
    public static void injectReceiptSettings(DisplayReceiptFragment fragment, PrintDialog2 peripheralsStarter) {
        fragment.peripheralsStarter = peripheralsStarter;
    }

    public static void injectPropertiesDataManager(DisplayReceiptFragment fragment, PropertiesDataManager propertiesDataManager) {
        fragment.propertiesDataManager = propertiesDataManager;
    }

    public static void injectConfigurationDataManager(DisplayReceiptFragment fragment, ConfigurationDataManager configurationDataManager) {
        fragment.configurationDataManager = configurationDataManager;
    }

    public static void injectViewModelFactory(DisplayReceiptFragment fragment, ViewModelProvider.Factory viewModelsFactory) {
        fragment.viewModelsFactory = viewModelsFactory;
    }
}
