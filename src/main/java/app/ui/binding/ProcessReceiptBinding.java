/*
 * Binds the receipt-processing screen from activity_process_receipt. Its CoordinatorLayout root
 * holds a status text, a loading view, an error container with message and retry button, a
 * background-continue container and button, a bottom container, a scroll view, and an included
 * payment-details section held as a nested PaymentDetailsBinding. bind checks every child in a
 * fixed order and throws on the first absent one. Of the two inflate overloads, the one-argument
 * form inflates without a parent and never attaches.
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

import com.fennerex.application.ui.widgets.LoadingView;
import com.google.android.material.button.MaterialButton;

import ua.in.checkbox.R;

/**
 * Class for binding items from activity_process_receipt.xml to variables.
 */
public final class ProcessReceiptBinding implements ViewBinding {
  /**
   * Root for getRoot; the same object is also stored in rootLayout.
   */
  private final CoordinatorLayout rv;

  public final LinearLayout bottomWrapper;
  public final MaterialButton continueInBackgroundButton;
  public final LinearLayout doInBackgroundWrapper;
  public final TextView errorMessage;
  public final LinearLayout errorWrapper;
  public final PaymentDetailsBinding paymentDetails;
  public final LoadingView loader;
  public final MaterialButton retryButton;
  public final CoordinatorLayout rootLayout;
  public final NestedScrollView scrollView;
  public final TextView status;

  /**
   * Arguments are positional with repeated types (two MaterialButtons, two TextViews, three
   * LinearLayouts), so their order must match the assignments below.
   */
  private ProcessReceiptBinding(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout,
      MaterialButton materialButton, LinearLayout linearLayout2, TextView textView,
      LinearLayout linearLayout3, PaymentDetailsBinding paymentDetailsBinding,
      LoadingView loadingView, MaterialButton materialButton2, CoordinatorLayout coordinatorLayout2,
      NestedScrollView nestedScrollView, TextView textView2) {
    this.rv = coordinatorLayout;
    this.bottomWrapper = linearLayout;
    this.continueInBackgroundButton = materialButton;
    this.doInBackgroundWrapper = linearLayout2;
    this.errorMessage = textView;
    this.errorWrapper = linearLayout3;
    this.paymentDetails = paymentDetailsBinding;
    this.loader = loadingView;
    this.retryButton = materialButton2;
    this.rootLayout = coordinatorLayout2;
    this.scrollView = nestedScrollView;
    this.status = textView2;
  }

  public static ProcessReceiptBinding bind(View view) {
    // Declared ahead of the nested checks so values found mid-way can reach the constructor call.
    LoadingView loadingView;
    PaymentDetailsBinding paymentDetailsBinding;
    int i = R.id.bottomWrapper;
    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
    if (linearLayout != null) {
      i = R.id.continueInBackgroundButton;
      MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
      if (materialButton != null) {
        i = R.id.doInBackgroundWrapper;
        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout2 != null) {
          i = R.id.errorMessage;
          TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
          if (textView != null) {
            i = R.id.errorWrapper;
            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout3 != null) {
              i = R.id.layout_payment_details;
              // The included section is looked up under layout_payment_details and bound by
              // PaymentDetailsBinding.bind before the loader is checked. An exception from that
              // call propagates out of this method.
              View findChildViewById = ViewBindings.findChildViewById(view, i);
              if (findChildViewById != null) {
                paymentDetailsBinding = PaymentDetailsBinding.bind(findChildViewById);
                i = R.id.loader;
                loadingView = (LoadingView) ViewBindings.findChildViewById(view, i);
                if (loadingView != null) {
                  i = R.id.retryButton;
                  MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
                  if (materialButton2 != null) {
                    // A root that is not a CoordinatorLayout fails here with ClassCastException,
                    // ahead of the scrollView and status lookups.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                    i = R.id.scrollView;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                    if (nestedScrollView != null) {
                      i = R.id.status;
                      TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                      if (textView2 != null) {
                        return new ProcessReceiptBinding((CoordinatorLayout) view, linearLayout, materialButton,
                            linearLayout2, textView, linearLayout3, paymentDetailsBinding, loadingView,
                            materialButton2, coordinatorLayout, nestedScrollView, textView2);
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
    // i holds the ID whose lookup returned null, for example R.id.retryButton when the retry
    // button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(
        view.getResources().getResourceName(i)));
  }

  @Override
  public CoordinatorLayout getRoot() {
    return this.rv;
  }

  /** The button that closes the screen while the receipt goes on in the background. */
  public MaterialButton getCloseButton() {
    // Returns the same instance as the public continueInBackgroundButton field, so both name one
    // view.
    return continueInBackgroundButton;
  }

  public static ProcessReceiptBinding inflate(LayoutInflater layoutInflater) {
    // With a null parent the layout root gets no parent-based layout parameters, and attach stays
    // false, so the root is left detached for the caller to place.
    return inflate(layoutInflater, null, false);
  }

  public static ProcessReceiptBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
    // Attach is false so bind receives the inflated root. When z is true the root is added to
    // viewGroup afterwards.
    View inflate = layoutInflater.inflate(R.layout.activity_process_receipt, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }
}
