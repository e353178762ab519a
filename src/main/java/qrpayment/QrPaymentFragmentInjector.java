/*
 * Writes the given view model factory straight into the QR payment fragment's field, with no null
 * check.
 */
package qrpayment;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.payment.way.online.qr.QrPaymentFragment;

public abstract class QrPaymentFragmentInjector {
    public static void injectFactory(QrPaymentFragment fragment,
            ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
