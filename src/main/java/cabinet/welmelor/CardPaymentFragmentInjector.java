/*
 * Sets the presentersFactory field of a CardPaymentFragment to the given ComponentLookup in a
 * single assignment, with no checks.
 */
package cabinet.welmelor;

import com.fennerex.application.ui.screens.cabinet.payment.way.card.CardPaymentFragment;

import app.injection2.ComponentLookup;

public abstract class CardPaymentFragmentInjector {
    public static void injectViewModel(CardPaymentFragment target, ComponentLookup viewModel) {
        target.presentersFactory = viewModel;
    }

}
