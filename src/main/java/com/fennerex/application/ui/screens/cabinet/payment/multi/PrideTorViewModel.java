/*
 * Steps through the payments of a receipt draft one at a time and signals when the receipt can be
 * sent. setReceiptDraft and setPaymentFormat set the shared state, refreshPayments or
 * onPaymentStepSuccess run processPayments, and observers of getPaymentSteps, getProgress and
 * getSendReceiptEvents react to what it emits. Each successful step adds its payment to
 * paidPayments, and the next pass matches those entries against the draft's payments to find the
 * first one still unpaid. Once paidPayments has as many entries as the draft has payments, a
 * SendReceiptEvent carries the draft and format onward.
 */
package com.fennerex.application.ui.screens.cabinet.payment.multi;

import androidx.lifecycle.LiveData;
import app.logging.Logger;

import app.navigation.CoroutineViewModel;

import com.fennerex.application.domain.models.payment.PaymentFormat;
import com.fennerex.application.domain.models.receipt.PaymentMethod;
import com.fennerex.application.domain.models.receipt.PaymentType;
import com.fennerex.application.domain.models.receipt.ReceiptDraft;
import com.fennerex.application.domain.models.receipt.ReceiptPayment;
import com.fennerex.application.ui.screens.cabinet.payment.multi.model.PaymentStep;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.fennerex.application.util.livedata.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;
public final class PrideTorViewModel extends CoroutineViewModel {

    /**
     * Stays FullPayment until setPaymentFormat changes it; it is copied into every step and send
     * event emitted after that.
     */
    private PaymentFormat paymentFormat = PaymentFormat.FullPayment.INSTANCE;

    private final SingleLiveEvent paymentSteps = new SingleLiveEvent();
    private final SingleLiveEvent sendReceiptEvents = new SingleLiveEvent();
    private final SingleLiveEvent progress = new SingleLiveEvent();

    private ReceiptDraft receiptDraft;

    /**
     * Payments reported by successful steps, in order; only onPaymentStepSuccess adds to it and
     * nothing in this class removes from it.
     */
    private final List paidPayments = new ArrayList();

    /**
     * Cash maps to Cash and Cashless without a label maps to Card. Every other case, including a
     * null payment or a labelled Cashless payment, maps to Cashless.
     */
    private final PaymentMethod toPaymentMethod(final ReceiptPayment payment) {
        return (payment != null ? payment.getType() : null) == PaymentType.Cash ? PaymentMethod.Cash :
                (payment != null ? payment.getType() : null) == PaymentType.Cashless && payment.getLabel() == null ? PaymentMethod.Card : PaymentMethod.Cashless;
    }

    // Emits the next unpaid payment step, or the send-receipt event once every payment is paid.
    private final void processPayments() {
        ReceiptDraft receiptDraft = this.receiptDraft;
        // With no draft, or a draft with null payments, the pass emits nothing.
        if(receiptDraft != null) {
            final List allPayments = receiptDraft.getPayments();
            if(allPayments != null) {
                Logger.debug("allPayments==" + allPayments);
                // Only counts are compared here; matching by content happens below, so two paid
                // entries finish a two-payment draft whatever their types.
                if(paidPayments.size() == allPayments.size()) {
                    ReceiptDraft receiptDraft2 = this.receiptDraft;
                    if(receiptDraft2 != null) {
                        sendReceiptEvents.setValue(new SendReceiptEvent(receiptDraft2, paymentFormat));
                    }
                    return;
                }
                // Works on a copy so that used-up matches don't shrink paidPayments. Example: a
                // draft of [Cash, Cash, Card] with paid [Cash] matches the first Cash, finds
                // nothing left for the second Cash, and emits a step for that second Cash.
                final List unmatchedPaid = new ArrayList(paidPayments);
                final Iterator paymentIterator = allPayments.iterator();
                // If every draft payment finds a match while the counts differ, the loop runs out
                // having emitted only progress.
                while(paymentIterator.hasNext()) {
                    final ReceiptPayment payment = (ReceiptPayment) paymentIterator.next();
                    final Iterator iterator = unmatchedPaid.iterator();
                    // i serves only as a found flag: it ends at -1 when no paid entry matched, and
                    // otherwise at the matched index.
                    int i = 0;
                    for(; ; ) {
                        if(!iterator.hasNext()) {
                            i = -1;
                            break;
                        }
                        final ReceiptPayment paidPayment = (ReceiptPayment) iterator.next();
                        boolean matches;
                        // A payment counts as paid when some paid entry has the same type and an
                        // equal label; it does not have to be the same instance. Each paid entry is
                        // used up by the first payment it matches.
                        if(paidPayment.getType() == payment.getType() && Intrinsics.areEqual(paidPayment.getLabel(), payment.getLabel())) {
                            matches = true;
                        }
                        else {
                            matches = false;
                        }
                        if(matches) {
                            iterator.remove();
                            break;
                        }
                        ++i;
                    }
                    if(i != -1) {
                        // Progress is the number of paid entries, emitted again for each matched
                        // payment.
                        progress.setValue(paidPayments.size());
                        continue;
                    }
                    ReceiptDraft receiptDraft2 = this.receiptDraft;
                    if(receiptDraft2 != null) {
                        // The first unmatched payment becomes the next step, with its method
                        // derived by toPaymentMethod.
                        paymentSteps.setValue(new PaymentStep(toPaymentMethod(payment), receiptDraft2, paymentFormat, payment));
                    }
                    progress.setValue(paidPayments.size());
                    return;
                }
            }
        }
    }

    public final LiveData<PaymentStep> getPaymentSteps() {
        return (LiveData) paymentSteps;
    }

    public final LiveData<SendReceiptEvent> getSendReceiptEvents() {
        return (LiveData) sendReceiptEvents;
    }

    public final ReceiptDraft getReceiptDraft() {
        return this.receiptDraft;
    }

    public final LiveData<Integer> getProgress() {
        return (LiveData) this.progress;
    }

    public final void onPaymentStepSuccess(PaymentStep paymentStep) {
        Intrinsics.checkNotNullParameter(paymentStep, "paymentStep");
        Logger.debug("onPaymentStepSuccess " + paymentStep);
        // The step's draft replaces the stored one before processing, so the next pass reads the
        // payments as that step left them.
        this.receiptDraft = paymentStep.getReceiptDraft();
        final List payments = paymentStep.getReceiptDraft().getPayments();
        int paymentsSize = 0;
        if(payments != null) {
            paymentsSize = payments.size();
        }
        // A payment is recorded only while fewer are paid than the draft lists, so paidPayments
        // cannot outgrow the draft through this path; a null step payment is skipped.
        if(paymentsSize > paidPayments.size()) {
            final ReceiptPayment payment = paymentStep.getReceiptPayment();
            Logger.debug("paymentStep.paymentReceipt.payments " + paymentStep.getReceiptDraft().getPayments());
            Logger.debug("payment " + payment);
            if(payment != null) {
                paidPayments.add(payment);
            }
        }
        processPayments();
    }

    public final void refreshPayments() {
        // Runs the pass again without recording a payment; with an unchanged draft it emits the
        // same step or send event again.
        processPayments();
    }

    public final void setPaymentFormat(PaymentFormat paymentFormat) {
        Intrinsics.checkNotNullParameter(paymentFormat, "<set-?>");
        this.paymentFormat = paymentFormat;
    }

    public final void setReceiptDraft(ReceiptDraft receiptDraft) {
        // Null is accepted; processPayments then emits nothing until a draft is set or a step
        // succeeds.
        this.receiptDraft = receiptDraft;
    }

    public static final class SendReceiptEvent {
        private final ReceiptDraft receipt;
        private final PaymentFormat paymentFormat;

        /**
         * Both parts must be non-null, which hashCode relies on.
         */
        public SendReceiptEvent(ReceiptDraft draft, PaymentFormat paymentFormat) {
            Intrinsics.checkNotNullParameter(draft, "receipt");
            Intrinsics.checkNotNullParameter(paymentFormat, "paymentFormat");
            receipt = draft;
            this.paymentFormat = paymentFormat;
        }

        public final PaymentFormat getPaymentFormat() {
            return paymentFormat;
        }

        public final ReceiptDraft getReceipt() {
            return receipt;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) return true;
            if(!(other instanceof SendReceiptEvent)) return false;

            SendReceiptEvent sendReceiptEvent = (SendReceiptEvent) other;
            if(!Intrinsics.areEqual(receipt, sendReceiptEvent.receipt)) return false;

            if(!Intrinsics.areEqual(paymentFormat, sendReceiptEvent.paymentFormat)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return receipt.hashCode() * 31 + paymentFormat.hashCode();
        }

        @Override
        public String toString() {
            ReceiptDraft draft = receipt;
            PaymentFormat format = paymentFormat;
            return "SendReceiptEvent(receipt=" + draft + ", paymentFormat=" + format + ")";
        }

    }

}
