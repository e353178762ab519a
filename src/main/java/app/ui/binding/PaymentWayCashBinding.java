/*
 * Binds the cash payment screen from fragment_payment_way_cash. A CoordinatorLayout root holds an
 * amount input and its layout, a change card with an amount view and counter, instruction and
 * button containers, a confirm button, a scroll view and a description text. One included section
 * is not stored as a view but as a nested PaymentDetailsBinding built from its own root, so
 * payment-detail views are reached through paymentDetails. bind checks every child in a fixed
 * order and throws on the first absent one; inflate creates the tree and hands its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.AmountEditText;
import com.fennerex.application.ui.widgets.AmountTextView;
import com.fennerex.application.ui.widgets.TextInputLayoutCenterError;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ua.in.checkbox.R;

/**
 * Class for binding items from fragment_payment_way_cash.xml to variables.
 */
public final class PaymentWayCashBinding implements ViewBinding {
  /**
   * Same object as rootLayout; both come from the view given to bind.
   */
  private final CoordinatorLayout rv;

  public final LinearLayout buttonsWrapper;
  public final AmountTextView changeAmount;
  public final LinearLayout changeCounterWrapper;
  public final MaterialCardView changeWrapper;
  public final MaterialButton confirmButton;
  public final AmountEditText editTextAmount;
  public final TextInputLayoutCenterError inputLayoutAmount;
  /**
   * A binding for a sub-layout, not a view. Its views are reached through its own fields, and it
   * is created inside this class's bind.
   */
  public final PaymentDetailsBinding paymentDetails;
  public final LinearLayout returnInstructionWrapper;
  public final CoordinatorLayout rootLayout;
  public final NestedScrollView scrollView;
  public final TextView textDescription;

  /**
   * Arguments are positional and include repeated types, three LinearLayouts and two
   * CoordinatorLayouts, so their order must match the field assignments below.
   */
  private PaymentWayCashBinding(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout,
      AmountTextView amountTextView, LinearLayout linearLayout2, MaterialCardView materialCardView,
      MaterialButton materialButton, AmountEditText amountEditText,
      TextInputLayoutCenterError textInputLayoutCenterError, PaymentDetailsBinding paymentDetailsBinding,
      LinearLayout linearLayout3, CoordinatorLayout coordinatorLayout2, NestedScrollView nestedScrollView,
      TextView textView) {
    this.rv = coordinatorLayout;
    this.buttonsWrapper = linearLayout;
    this.changeAmount = amountTextView;
    this.changeCounterWrapper = linearLayout2;
    this.changeWrapper = materialCardView;
    this.confirmButton = materialButton;
    this.editTextAmount = amountEditText;
    this.inputLayoutAmount = textInputLayoutCenterError;
    this.paymentDetails = paymentDetailsBinding;
    this.returnInstructionWrapper = linearLayout3;
    this.rootLayout = coordinatorLayout2;
    this.scrollView = nestedScrollView;
    this.textDescription = textView;
  }

  public static PaymentWayCashBinding bind(View view) {
    // Declared outside the nesting so it can be assigned once the included section is found and
    // then passed to the constructor.
    PaymentDetailsBinding paymentDetailsBinding;
    int i = R.id.buttonsWrapper;
    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
    if (linearLayout != null) {
      i = R.id.changeAmount;
      AmountTextView amountTextView = (AmountTextView) ViewBindings.findChildViewById(view, i);
      if (amountTextView != null) {
        i = R.id.changeCounterWrapper;
        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout2 != null) {
          i = R.id.changeWrapper;
          MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, i);
          if (materialCardView != null) {
            i = R.id.confirmButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
            if (materialButton != null) {
              i = R.id.edit_text_amount;
              AmountEditText amountEditText = (AmountEditText) ViewBindings.findChildViewById(view, i);
              if (amountEditText != null) {
                i = R.id.input_layout_amount;
                TextInputLayoutCenterError textInputLayoutCenterError = (TextInputLayoutCenterError) ViewBindings.findChildViewById(view, i);
                if (textInputLayoutCenterError != null) {
                  i = R.id.layout_payment_details;
                  // The included payment-details section is fetched as a plain View under
                  // layout_payment_details and wrapped by PaymentDetailsBinding.bind. Any
                  // exception from that call propagates uncaught and stops this bind.
                  View findChildViewById = ViewBindings.findChildViewById(view, i);
                  if (findChildViewById != null) {
                    paymentDetailsBinding = PaymentDetailsBinding.bind(findChildViewById);
                    i = R.id.returnInstructionWrapper;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout3 != null) {
                      // A root that is not a CoordinatorLayout fails here with ClassCastException,
                      // before the scrollView and text_description lookups run.
                      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                      i = R.id.scrollView;
                      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                      if (nestedScrollView != null) {
                        i = R.id.text_description;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                          return new PaymentWayCashBinding((CoordinatorLayout) view, linearLayout,
                              amountTextView, linearLayout2, materialCardView, materialButton, amountEditText,
                              textInputLayoutCenterError, paymentDetailsBinding, linearLayout3, coordinatorLayout,
                              nestedScrollView, textView);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // i holds the ID of the last lookup started. For example, if returnInstructionWrapper is
    // absent the message names it, even though the payment-details section was already bound.
    throw new NullPointerException("Missing required view with ID: ".concat(
        view.getResources().getResourceName(i)));
  }

  public static PaymentWayCashBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
    // Attach is false so the returned view is the screen root. When z is true it is added to
    // viewGroup afterwards, keeping bind on that root.
    View inflate = layoutInflater.inflate(R.layout.fragment_payment_way_cash, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  @Override
  public CoordinatorLayout getRoot() {
    return this.rv;
  }
}
