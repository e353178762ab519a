package usbscales;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.peripherals.ui.screens.scales.add.AddUsbScalesActivity;

/**
 * Members injection of AddUsbScalesActivity: writes the view-model factory field directly.
 */
public abstract class AddUsbScalesActivityInjector {

    public static void setViewModelFactory(AddUsbScalesActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
