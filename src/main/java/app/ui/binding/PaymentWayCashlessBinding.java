/*
 * Binds the cashless payment screen from fragment_payment_way_cashless: a CoordinatorLayout root
 * with a button container, confirm button, payment-type name field and its input layout, a scroll
 * view, and an included payment-details section kept as a nested PaymentDetailsBinding. bind
 * resolves these in a fixed order and throws on the first missing one. inflate builds the tree and
 * passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ua.in.checkbox.R;

/**
 * Class for handling the binding of the cashless payment way layout.
 */
public final class PaymentWayCashlessBinding implements ViewBinding {
  /**
   * Root for getRoot; bind passes the same view for rootLayout too.
   */
  private final CoordinatorLayout rv;

  public final LinearLayout buttonsWrapper;
  public final MaterialButton confirmButton;
  public final PaymentDetailsBinding paymentDetails;
  public final EditText paymentTypeNameEditText;
  public final TextInputLayout paymentTypeNameInputLayout;
  public final CoordinatorLayout rootLayout;
  public final NestedScrollView scrollView;

  private PaymentWayCashlessBinding(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout,
      MaterialButton materialButton, PaymentDetailsBinding paymentDetailsBinding,
      EditText editText, TextInputLayout textInputLayout, CoordinatorLayout coordinatorLayout2,
      NestedScrollView nestedScrollView) {
    this.rv = coordinatorLayout;
    this.buttonsWrapper = linearLayout;
    this.confirmButton = materialButton;
    this.paymentDetails = paymentDetailsBinding;
    this.paymentTypeNameEditText = editText;
    this.paymentTypeNameInputLayout = textInputLayout;
    this.rootLayout = coordinatorLayout2;
    this.scrollView = nestedScrollView;
  }

  /**
   * Each lookup runs only after the previous one succeeded. A binding is returned only when all
   * six children are present and the root casts to CoordinatorLayout.
   */
  public static PaymentWayCashlessBinding bind(View view) {
    PaymentDetailsBinding paymentDetailsBinding;
    int i = R.id.buttonsWrapper;
    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
    if (linearLayout != null) {
      i = R.id.confirmButton;
      MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
      if (materialButton != null) {
        i = R.id.paymentDetails;
        // Here the included section is found under the ID paymentDetails and handed to
        // PaymentDetailsBinding.bind. An exception thrown there leaves this method without
        // reaching the remaining lookups.
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
          paymentDetailsBinding = PaymentDetailsBinding.bind(findChildViewById);
          i = R.id.paymentTypeNameEditText;
          EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
          if (editText != null) {
            i = R.id.paymentTypeNameInputLayout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
            if (textInputLayout != null) {
              // The cast fails with ClassCastException for any other root type, before scrollView
              // is checked.
              CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
              i = R.id.scrollView;
              NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
              if (nestedScrollView != null) {
                return new PaymentWayCashlessBinding((CoordinatorLayout) view, linearLayout, materialButton,
                    paymentDetailsBinding, editText, textInputLayout, coordinatorLayout, nestedScrollView);
              }
            }
          }
        }
      }
    }
    // i names the lookup that returned null; if paymentTypeNameInputLayout is missing, the message
    // names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(
        view.getResources().getResourceName(i)));
  }

  @Override
  public CoordinatorLayout getRoot() {
    return this.rv;
  }

  public static PaymentWayCashlessBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
    // Attaching after inflation, rather than in the inflate call, keeps the screen root and not
    // viewGroup as the view that gets bound.
    View inflate = layoutInflater.inflate(R.layout.fragment_payment_way_cashless, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }
}
