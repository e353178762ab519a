/*
 * Singleton front for the payment screens that forwards every call to PaymentWayFactory.DEFAULT.
 * Its interface methods check the draft and format and pass the rest through. The static helpers
 * either reach DEFAULT's extra screens directly or call INSTANCE's interface methods with z false
 * and no step. Every path therefore ends in the same DefaultPaymentWayFactory.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select;

import app.fragmenttag.FragmentWithTag;

import com.fennerex.application.domain.models.payment.PaymentFormat;
import com.fennerex.application.domain.models.receipt.ReceiptDraft;
import com.fennerex.application.domain.models.receipt.ReceiptPayment;
import com.fennerex.application.ui.screens.cabinet.payment.multi.model.PaymentStep;

import kotlin.jvm.internal.Intrinsics;
public final class PaymentWayFactoryDelegate implements PaymentWayFactory {

    /**
     * INSTANCE is created before factory is assigned in static initialization, so the constructor
     * must not touch factory.
     */
    public static final PaymentWayFactoryDelegate INSTANCE = new PaymentWayFactoryDelegate();
    private static final DefaultPaymentWayFactory factory = PaymentWayFactory.DEFAULT;

    /**
     * Static helpers for the screens outside the interface go to factory directly, which does its
     * own null checks as well.
     */
    public static FragmentWithTag provideForIbanPayment(ReceiptDraft receiptDraft, PaymentFormat paymentFormat) {
        Intrinsics.checkNotNullParameter(receiptDraft, "receipt");
        Intrinsics.checkNotNullParameter(paymentFormat, "paymentFormat");
        return factory.provideForIbanPayment(receiptDraft, paymentFormat);
    }

    public static FragmentWithTag provideForInternetPayment(ReceiptDraft receiptDraft) {
        Intrinsics.checkNotNullParameter(receiptDraft, "receipt");
        return factory.provideForInternetPayment(receiptDraft);
    }

    public static FragmentWithTag provideForPrideTor(ReceiptDraft receiptDraft, PaymentFormat paymentFormat) {
        Intrinsics.checkNotNullParameter(receiptDraft, "receipt");
        Intrinsics.checkNotNullParameter(paymentFormat, "paymentFormat");
        return factory.provideForPrideTor(receiptDraft, paymentFormat);
    }

    public static FragmentWithTag provideForQrPayment(ReceiptDraft receiptDraft) {
        Intrinsics.checkNotNullParameter(receiptDraft, "receipt");
        return factory.provideForQrPayment(receiptDraft);
    }

    /**
     * The single-way forms SelectPaymentTypeFragment calls: no multi-payment flag and no step,
     * since a way chosen there is the whole payment, not a step of a multiple payment.
     */
    public static FragmentWithTag providePaymentWay(ReceiptDraft receiptDraft, PaymentFormat paymentFormat) {
        // Cash.
        return INSTANCE.provideForCashPayment(receiptDraft, paymentFormat, false, null);
    }

    /**
     * Returns the same screen as provideForCheckPayment, because the factory forwards device card
     * payments to default card.
     */
    public static FragmentWithTag provideForCardPayment(ReceiptDraft receiptDraft, PaymentFormat paymentFormat) {
        return INSTANCE.provideForDefaultCardPayment(receiptDraft, paymentFormat, false, null);
    }

    /**
     * A card payment still to be made on the device, as opposed to one entered by hand from the
     * terminal slip, which goes straight to processing.
     */
    public static FragmentWithTag provideForCheckPayment(ReceiptDraft receiptDraft, PaymentFormat paymentFormat) {
        return INSTANCE.provideForDeviceCardPayment(receiptDraft, paymentFormat, false, null);
    }

    /**
     * The other (non-cash, non-card) way, with no receipt payment of its own.
     */
    public static FragmentWithTag provideForMixedPayment(ReceiptDraft receiptDraft, PaymentFormat paymentFormat) {
        // Both the null step and the null receipt payment reach TerminalCashlessPaymentFragment.
        return INSTANCE.provideForOtherPayment(receiptDraft, paymentFormat, false, null, null);
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private PaymentWayFactoryDelegate() {
    }

    /**
     * The interface methods repeat the draft and format checks that factory performs, so a null
     * fails here first with the same parameter names.
     */
    @Override
    public FragmentWithTag provideForDefaultCardPayment(ReceiptDraft receipt, PaymentFormat paymentFormat, boolean z, PaymentStep paymentStep) {
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        Intrinsics.checkNotNullParameter(paymentFormat, "paymentFormat");
        return factory.provideForDefaultCardPayment(receipt, paymentFormat, z, paymentStep);
    }

    @Override
    public FragmentWithTag provideForDeviceCardPayment(ReceiptDraft receipt, PaymentFormat paymentFormat, boolean z, PaymentStep paymentStep) {
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        Intrinsics.checkNotNullParameter(paymentFormat, "paymentFormat");
        return factory.provideForDeviceCardPayment(receipt, paymentFormat, z, paymentStep);
    }

    @Override
    public FragmentWithTag provideForOtherPayment(ReceiptDraft receipt, PaymentFormat paymentFormat, boolean z, PaymentStep paymentStep, ReceiptPayment receiptPayment) {
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        Intrinsics.checkNotNullParameter(paymentFormat, "paymentFormat");
        return factory.provideForOtherPayment(receipt, paymentFormat, z, paymentStep, receiptPayment);
    }

    @Override
    public FragmentWithTag provideForCashPayment(ReceiptDraft receipt, PaymentFormat paymentFormat, boolean z, PaymentStep paymentStep) {
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        Intrinsics.checkNotNullParameter(paymentFormat, "paymentFormat");
        return factory.provideForCashPayment(receipt, paymentFormat, z, paymentStep);
    }
}
