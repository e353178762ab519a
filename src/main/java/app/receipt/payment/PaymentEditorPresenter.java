/*
 * Holds a receipt draft, a payment format, a selected payment and an editing flag, all set from
 * outside, and rewrites the draft's payment list on save. In edit mode savePayment finds the
 * selected payment in the list by type, label and value, and swaps in a copy that carries the new
 * label. Otherwise it replaces the whole list with one cashless payment whose amount
 * ReceiptCalculator derives from the draft and the format. The draft must be set before
 * savePayment, which dereferences it. A save ends by showing the summary, while notifyChanged
 * shows the details.
 */
package app.receipt.payment;

import com.fennerex.application.domain.models.payment.PaymentFormat;
import com.fennerex.application.domain.models.payment.PaymentItem;
import com.fennerex.application.domain.models.receipt.PaymentMethod;
import com.fennerex.application.domain.models.receipt.ReceiptDraft;
import com.fennerex.application.domain.models.receipt.ReceiptPayment;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.receipt.calc.ReceiptCalculator;
import app.view.BasePresenter;

/**
 * Edits the payments of a receipt draft. Every change is pushed to the view through runOnView.
 */
public final class PaymentEditorPresenter extends BasePresenter<PaymentEditorCallbacks> {

    /**
     * Settable directly or through setReceipt; savePayment dereferences it on both branches, so it
     * must be non-null by then.
     */
    public ReceiptDraft receipt;
    /**
     * Defaults to full payment; only the non-edit branch of savePayment uses it to compute the
     * amount, and both render methods pass it to the view.
     */
    private PaymentFormat format = PaymentFormat.FullPayment.INSTANCE;

    /**
     * Matched against list entries by equal type, label and value rather than by reference, so it
     * can be an equal copy of an entry.
     */
    private ReceiptPayment selectedPayment;
    /**
     * Picks the savePayment branch: true replaces only the matched entry, false replaces the whole
     * list.
     */
    private boolean editing;

    public ReceiptPayment getSelectedPayment() {
        return selectedPayment;
    }

    public ReceiptDraft getReceipt() {
        return receipt;
    }

    public void savePayment(String label) {
        if (editing) {
            // -1 means no match; in that case the list is left unchanged but the view is still
            // refreshed below.
            int selectedIndex = -1;
            List<ReceiptPayment> payments = getReceipt().getPayments();
            // A null list in edit mode skips the search, so nothing is changed.
            if (payments != null) {
                Iterator<ReceiptPayment> iterator = payments.iterator();
                int i = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    ReceiptPayment item = iterator.next();
                    // Type and value are compared with == and label with a null-safe equality; the
                    // first entry matching all three wins, so with duplicates the earliest one is
                    // replaced. A null selected payment matches nothing.
                    if (selectedPayment != null && selectedPayment.getType() == item.getType()) {
                        if (selectedPayment != null && Intrinsics.areEqual(selectedPayment.getLabel(), item.getLabel())) {
                            if (selectedPayment != null && selectedPayment.getValue() == item.getValue()) {
                                selectedIndex = i;
                                break;
                            }
                        }
                    }
                    i++;
                }
            }
            if (selectedIndex >= 0) {
                List<ReceiptPayment> tmpPayment = getReceipt().getPayments();
                if (tmpPayment == null)
                    return;
                // This local shadows the field; from here on, selectedPayment is the list entry at
                // the matched index, and its fields feed the replacement.
                ReceiptPayment selectedPayment = tmpPayment.get(selectedIndex);
                if (selectedPayment == null)
                    return;
                List<ReceiptPayment> payments2 = getReceipt().getPayments();
                if (payments2 == null)
                    return;
                // Works on a mutable copy so the draft's own list is not changed in place; the
                // copy is then set back on the draft.
                List<ReceiptPayment> updatedPayments = CollectionsKt.toMutableList(payments2);
                if (updatedPayments == null)
                    return;
                // The replacement keeps type, value, card mask, RRN, auth code, payment system,
                // owner name and terminal. It takes the new label when one is given, and a null
                // label keeps the old one. The remaining fields become null and the last flag
                // false.
                updatedPayments.set(selectedIndex, new ReceiptPayment(
                        selectedPayment.getType(),
                        selectedPayment.getValue(),
                        label == null ? selectedPayment.getLabel() : label,
                        selectedPayment.getCardMask(),
                        selectedPayment.getRrn(),
                        null,
                        selectedPayment.getAuthCode(),
                        selectedPayment.getPaymentSystem(),
                        selectedPayment.getOwnerName(),
                        selectedPayment.getTerminal(),
                        null, null, null, null, null,
                        false));

                getReceipt().setPayments(updatedPayments);
            }
        } else {
            // Non-edit mode discards any existing payments: for example, a draft with two payments
            // ends up with one cashless payment whose amount the calculator gives for the current
            // format.
            ReceiptCalculator calculator = ReceiptCalculator.INSTANCE;
            PaymentItem payment = new PaymentItem(
                    PaymentMethod.Cashless,
                    calculator.getPaymentAmount(getReceipt(), format),
                    label);

            getReceipt().setPayments(CollectionsKt.listOf(payment.asReceiptPayment()));
        }
        // Every path that gets here, including a failed match or a null list, ends by showing the
        // summary.
        runOnView(this::renderPaymentOfFormat);
    }

    /**
     * Used by notifyChanged; shows the detailed view rather than the summary.
     */
    private void renderPayment(PaymentEditorCallbacks callbacks) {
        callbacks.showPaymentDetails(getReceipt(), format);
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setSelectedPayment(ReceiptPayment selectedPayment) {
        this.selectedPayment = selectedPayment;
    }

    public void setFormat(PaymentFormat format) {
        this.format = format;
    }

    public void setReceipt(ReceiptDraft receipt) {
        this.receipt = receipt;
    }

    /**
     * Re-renders the details without touching the draft; use it after changing the draft or format
     * through the setters.
     */
    public void notifyChanged() {
        runOnView(this::renderPayment);
    }

    private void renderPaymentOfFormat(PaymentEditorCallbacks callbacks) {
        callbacks.showPaymentSummary(getReceipt(), format);
    }
}
