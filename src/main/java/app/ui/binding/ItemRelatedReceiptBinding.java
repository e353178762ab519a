/*
 * Binds one related-receipt row from item_related_receipt, giving typed access to its amount,
 * date, fiscal number and payment type texts and a guideline. inflate produces the row, attaches
 * it when asked and delegates to bind. bind checks the five children in order and throws with the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.fennerex.application.ui.widgets.AmountTextView;

import ua.in.checkbox.R;

public final class ItemRelatedReceiptBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An AmountTextView, found under R.id.text_amount; bind casts to this type, so a plain
     * TextView under that id fails with ClassCastException.
     */
    @NonNull
    public final AmountTextView amountText;

    @NonNull
    public final TextView dateText;

    /**
     * Found under R.id.guideline1.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView fiscalNumberText;

    @NonNull
    public final TextView paymentTypeText;

    private ItemRelatedReceiptBinding(@NonNull LinearLayout rootView,
                                      @NonNull Guideline guideline,
                                      @NonNull AmountTextView amountText,
                                      @NonNull TextView dateText,
                                      @NonNull TextView fiscalNumberText,
                                      @NonNull TextView paymentTypeText) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.amountText = amountText;
        this.dateText = dateText;
        this.fiscalNumberText = fiscalNumberText;
        this.paymentTypeText = paymentTypeText;
    }

    @NonNull
    public static ItemRelatedReceiptBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; the order is guideline1, text_amount, text_date,
        // text_fiscal_number, text_payment_type. If text_date and text_payment_type are both
        // absent, the message names text_date because checking stops there.
        int id;
        missingId:
        {
            id = R.id.guideline1;
            Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
                id = R.id.text_amount;
                AmountTextView amountText = (AmountTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (amountText != null) {
                    id = R.id.text_date;
                    TextView dateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (dateText != null) {
                        id = R.id.text_fiscal_number;
                        TextView fiscalNumberText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (fiscalNumberText != null) {
                            id = R.id.text_payment_type;
                            TextView paymentTypeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (paymentTypeText != null) {
                                // The root must be a LinearLayout; another type throws
                                // ClassCastException here, and only after all five children were
                                // found.
                                return new ItemRelatedReceiptBinding((LinearLayout) rootView, guideline, amountText,
                                        dateText, fiscalNumberText, paymentTypeText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemRelatedReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // Here root is the parent, used for layout params only; when attachToRoot is true it must
        // be non-null, or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.item_related_receipt, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
