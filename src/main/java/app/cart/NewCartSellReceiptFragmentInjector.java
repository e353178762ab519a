package app.cart;

import androidx.lifecycle.y_2;

import com.fennerex.application.ui.screens.cabinet.receipts.sell.cart.NewCartSellReceiptFragment;

/**
 * Assigns the fragment's view model factory directly, overwriting any earlier one.
 */
public abstract class NewCartSellReceiptFragmentInjector {
   public static void injectViewModelFactory(NewCartSellReceiptFragment instance, y_2.c_2 viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }
}
