package app.payment.internet;

import androidx.lifecycle.y_2;

import com.fennerex.application.ui.screens.cabinet.payment.way.online.internet.InternetPaymentFragment;

/**
 * Assigns the fragment's view model factory directly, overwriting any earlier one.
 */
public abstract class InternetPaymentFragmentInjector {
   public static void injectViewModelFactory(InternetPaymentFragment instance, y_2.c_2 viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }
}
