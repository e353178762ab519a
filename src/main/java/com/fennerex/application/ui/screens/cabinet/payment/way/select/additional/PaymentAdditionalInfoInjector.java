/*
 * Writes the supplied factory straight into the fragment's factory field, which therefore cannot
 * be private.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select.additional;

public abstract class PaymentAdditionalInfoInjector {

    public static void injectPresenterFactory(PaymentAdditionalInfoFragment fragment,
        PaymentAdditionalInfoViewModel.Factory factory) {
        fragment.factory = factory;
    }
}
