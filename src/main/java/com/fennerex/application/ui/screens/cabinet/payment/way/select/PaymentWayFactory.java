/*
 * Builds the screen for each way of paying a receipt draft, returning the fragment together with
 * its tag as a FragmentWithTag. The interface covers card, device card, other and cash payments.
 * PaymentWayDefaults fills in omitted trailing arguments from a bit mask before calling the
 * interface method. DefaultPaymentWayFactory, the single implementation exposed as DEFAULT,
 * creates the fragments through their companions and also offers IBAN, internet, PrideTor and QR
 * screens outside the interface. Every factory method requires a non-null draft, and each one
 * taking a payment format requires that too; the flag, step and receipt payment pass through
 * unchanged.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select;

import com.fennerex.application.domain.models.payment.PaymentFormat;
import com.fennerex.application.domain.models.receipt.ReceiptDraft;
import com.fennerex.application.domain.models.receipt.ReceiptPayment;
import com.fennerex.application.ui.screens.cabinet.payment.multi.model.PaymentStep;
import com.fennerex.application.ui.screens.cabinet.payment.multi.terminal.TerminalPrideTorFragment;
import com.fennerex.application.ui.screens.cabinet.payment.multi.terminal.cash.TerminalCashPaymentFragment;
import com.fennerex.application.ui.screens.cabinet.payment.multi.terminal.cashless.TerminalCashlessPaymentFragment;
import com.fennerex.application.ui.screens.cabinet.payment.way.card.CardPaymentFragment;
import com.fennerex.application.ui.screens.cabinet.payment.way.iban.IbanPaymentFragment;
import com.fennerex.application.ui.screens.cabinet.payment.way.online.internet.InternetPaymentFragment;
import com.fennerex.application.ui.screens.cabinet.payment.way.online.qr.QrPaymentFragment;

import app.fragmenttag.FragmentWithTag;

import kotlin.jvm.internal.Intrinsics;
public interface PaymentWayFactory {

    /**
     * Typed as the concrete class so that callers can also reach the extra screen methods it adds.
     */
    static DefaultPaymentWayFactory DEFAULT = DefaultPaymentWayFactory.INSTANCE;

    FragmentWithTag provideForDefaultCardPayment(ReceiptDraft receiptDraft, PaymentFormat paymentFormat, boolean z, PaymentStep paymentStep);

    FragmentWithTag provideForDeviceCardPayment(ReceiptDraft receiptDraft, PaymentFormat paymentFormat, boolean z, PaymentStep paymentStep);

    /**
     * Only this way takes the receipt payment being paid, which goes to the cashless terminal
     * screen.
     */
    FragmentWithTag provideForOtherPayment(ReceiptDraft receiptDraft, PaymentFormat paymentFormat, boolean z, PaymentStep paymentStep, ReceiptPayment receiptPayment);

    FragmentWithTag provideForCashPayment(ReceiptDraft receiptDraft, PaymentFormat paymentFormat, boolean z, PaymentStep paymentStep);

    // Bit 4 of the mask defaults z to false, bit 8 the payment step to null, bit 16 the receipt payment to null.
    abstract class PaymentWayDefaults {
        /**
         * A non-null last argument means a super call and always throws. Example: mask 12 sets z
         * to false and the step to null; bits 1 and 2, for the draft and format, are ignored
         * because those have no defaults.
         */
        public static FragmentWithTag provideForDefaultCardPayment$default(PaymentWayFactory paymentWayFactory, ReceiptDraft receiptDraft, PaymentFormat paymentFormat, boolean z, PaymentStep paymentStep, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: provideForDefaultCardPayment");
            }
            if ((i & 4) != 0) {
                z = false;
            }
            if ((i & 8) != 0) {
                paymentStep = null;
            }
            return paymentWayFactory.provideForDefaultCardPayment(receiptDraft, paymentFormat, z, paymentStep);
        }

        public static FragmentWithTag provideForDeviceCardPayment$default(PaymentWayFactory paymentWayFactory, ReceiptDraft receiptDraft, PaymentFormat paymentFormat, boolean z, PaymentStep paymentStep, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: provideForDeviceCardPayment");
            }
            if ((i & 4) != 0) {
                z = false;
            }
            if ((i & 8) != 0) {
                paymentStep = null;
            }
            return paymentWayFactory.provideForDeviceCardPayment(receiptDraft, paymentFormat, z, paymentStep);
        }

        /**
         * Mask 16 alone clears only the receipt payment and keeps the given z and step.
         */
        public static FragmentWithTag provideForOtherPayment$default(PaymentWayFactory paymentWayFactory, ReceiptDraft receiptDraft, PaymentFormat paymentFormat, boolean z, PaymentStep paymentStep, ReceiptPayment receiptPayment, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: provideForOtherPayment");
            }
            if ((i & 4) != 0) {
                z = false;
            }
            if ((i & 8) != 0) {
                paymentStep = null;
            }
            if ((i & 16) != 0) {
                receiptPayment = null;
            }
            return paymentWayFactory.provideForOtherPayment(receiptDraft, paymentFormat, z, paymentStep, receiptPayment);
        }

        public static FragmentWithTag provideForCashPayment$default(PaymentWayFactory paymentWayFactory, ReceiptDraft receiptDraft, PaymentFormat paymentFormat, boolean z, PaymentStep paymentStep, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: provideForCashPayment");
            }
            if ((i & 4) != 0) {
                z = false;
            }
            if ((i & 8) != 0) {
                paymentStep = null;
            }
            return paymentWayFactory.provideForCashPayment(receiptDraft, paymentFormat, z, paymentStep);
        }
    }

    /**
     * Private constructor and a single INSTANCE, so DEFAULT is the only instance.
     */
    final class DefaultPaymentWayFactory implements PaymentWayFactory {

        static final DefaultPaymentWayFactory INSTANCE = new DefaultPaymentWayFactory();

        private DefaultPaymentWayFactory() {
        }

        @Override
        public FragmentWithTag provideForDefaultCardPayment(ReceiptDraft receipt, PaymentFormat paymentFormat, boolean z, PaymentStep paymentStep) {
            Intrinsics.checkNotNullParameter(receipt, "receipt");
            // A null draft or format throws before any fragment is created; a null step is
            // allowed.
            Intrinsics.checkNotNullParameter(paymentFormat, "paymentFormat");
            CardPaymentFragment.Companion companion = CardPaymentFragment.Companion;
            // Here newInstance takes the step before z, unlike the terminal screens, which take z
            // first.
            return new FragmentWithTag(companion.newInstance(receipt, paymentFormat, paymentStep, z), companion.getTag());
        }

        @Override
        public FragmentWithTag provideForDeviceCardPayment(ReceiptDraft receipt, PaymentFormat paymentFormat, boolean z, PaymentStep paymentStep) {
            Intrinsics.checkNotNullParameter(receipt, "receipt");
            Intrinsics.checkNotNullParameter(paymentFormat, "paymentFormat");
            // Device card payments get the same card screen as default ones, so a change to the
            // card screen affects both.
            return provideForDefaultCardPayment(receipt, paymentFormat, z, paymentStep);
        }

        @Override
        public FragmentWithTag provideForOtherPayment(ReceiptDraft receipt, PaymentFormat paymentFormat, boolean z, PaymentStep paymentStep, ReceiptPayment receiptPayment) {
            Intrinsics.checkNotNullParameter(receipt, "receipt");
            Intrinsics.checkNotNullParameter(paymentFormat, "paymentFormat");
            TerminalCashlessPaymentFragment.Companion companion = TerminalCashlessPaymentFragment.Companion;
            // The receipt payment may be null and goes to the cashless terminal screen as is.
            return new FragmentWithTag(companion.newInstance(receipt, paymentFormat, z, paymentStep, receiptPayment), companion.getFragmentTag());
        }

        @Override
        public FragmentWithTag provideForCashPayment(ReceiptDraft receipt, PaymentFormat paymentFormat, boolean z, PaymentStep paymentStep) {
            Intrinsics.checkNotNullParameter(receipt, "receipt");
            Intrinsics.checkNotNullParameter(paymentFormat, "paymentFormat");
            TerminalCashPaymentFragment.Companion companion = TerminalCashPaymentFragment.Companion;
            return new FragmentWithTag(companion.newInstance(receipt, paymentFormat, z, paymentStep), companion.getTag());
        }

        public FragmentWithTag provideForIbanPayment(ReceiptDraft receiptDraft, PaymentFormat paymentFormat) {
            Intrinsics.checkNotNullParameter(receiptDraft, "receipt");
            Intrinsics.checkNotNullParameter(paymentFormat, "paymentFormat");
            IbanPaymentFragment.Companion companion = IbanPaymentFragment.Companion;
            // The tag comes from getFragmentName here, while the other screens use getTag,
            // getFragmentTag or getClassName; each companion supplies its own.
            return new FragmentWithTag(companion.newInstance(receiptDraft, paymentFormat), companion.getFragmentName());
        }

        /**
         * The internet and QR screens take only the draft, with no payment format.
         */
        public FragmentWithTag provideForInternetPayment(ReceiptDraft receiptDraft) {
            Intrinsics.checkNotNullParameter(receiptDraft, "receipt");
            InternetPaymentFragment.Companion companion = InternetPaymentFragment.Companion;
            return new FragmentWithTag(companion.newInstance(receiptDraft), companion.getTag());
        }

        public FragmentWithTag provideForPrideTor(ReceiptDraft receiptDraft, PaymentFormat paymentFormat) {
            Intrinsics.checkNotNullParameter(receiptDraft, "receipt");
            Intrinsics.checkNotNullParameter(paymentFormat, "paymentFormat");
            TerminalPrideTorFragment.Companion companion = TerminalPrideTorFragment.Companion;
            // The PrideTor screen gets the whole draft and format with no step, unlike the
            // per-payment terminal screens.
            return new FragmentWithTag(companion.newInstance(receiptDraft, paymentFormat), companion.getClassName());
        }

        public FragmentWithTag provideForQrPayment(ReceiptDraft receiptDraft) {
            Intrinsics.checkNotNullParameter(receiptDraft, "receipt");
            QrPaymentFragment.Companion companion = QrPaymentFragment.Companion;
            return new FragmentWithTag(companion.newInstance(receiptDraft), companion.getTag());
        }
    }
}
