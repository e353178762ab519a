/*
 * Sets the public viewModelFactory field of an InternetPaymentFragment to the given factory,
 * replacing any value already there.
 */
package app.payment.internet;

import androidx.lifecycle.ViewModelProvider;
import com.fennerex.application.ui.screens.cabinet.payment.way.online.internet.InternetPaymentFragment;

public abstract class InternetPaymentFragmentInjector {
   public static void injectViewModelFactory(InternetPaymentFragment instance, ViewModelProvider.Factory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }
}
