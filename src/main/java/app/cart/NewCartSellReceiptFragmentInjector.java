/*
 * Sets the public viewModelFactory field of a NewCartSellReceiptFragment to the given factory,
 * overwriting any earlier value.
 */
package app.cart;

import androidx.lifecycle.ViewModelProvider;
import com.fennerex.application.ui.screens.cabinet.receipts.sell.cart.NewCartSellReceiptFragment;

public abstract class NewCartSellReceiptFragmentInjector {
   public static void injectViewModelFactory(NewCartSellReceiptFragment instance, ViewModelProvider.Factory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }
}
