/*
 * Binds the fragment_init_payment_format layout: a LinearLayout root holding an amount container,
 * input layout and edit text, a continue button, a description text, a service type selector and a
 * nested payment details block. bind resolves each child by id and throws NullPointerException
 * naming the first id it cannot find. inflate inflates against the parent without attaching and
 * adds the root only when asked, then calls bind. The root is exposed twice, through getRoot and
 * as rootContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennerex.application.ui.widgets.AmountEditText;
import com.fennerex.application.ui.widgets.TextInputLayoutCenterError;
import com.fennerex.application.ui.widgets.service.ServiceTypeSelectorView;
import com.google.android.material.button.MaterialButton;

import ua.in.checkbox.R;

public final class InitPaymentFormatBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final AmountEditText editTextAmount;

  @NonNull
  public final TextInputLayoutCenterError inputLayoutAmount;

  @NonNull
  public final PaymentDetailsBinding paymentDetails;

  /**
   * Same object as the root returned by getRoot; no id lookup is made for it.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final ServiceTypeSelectorView serviceTypeSelector;

  /**
   * Private: bind is the only caller and passes only non-null children.
   */
  private InitPaymentFormatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amountContainer, @NonNull MaterialButton buttonContinue,
      @NonNull AmountEditText editTextAmount, @NonNull TextInputLayoutCenterError inputLayoutAmount,
      @NonNull PaymentDetailsBinding paymentDetails, @NonNull LinearLayout rootContainer,
      @NonNull TextView textDescription, @NonNull ServiceTypeSelectorView serviceTypeSelector) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.buttonContinue = buttonContinue;
    this.editTextAmount = editTextAmount;
    this.inputLayoutAmount = inputLayoutAmount;
    this.paymentDetails = paymentDetails;
    this.rootContainer = rootContainer;
    this.textDescription = textDescription;
    this.serviceTypeSelector = serviceTypeSelector;
  }

  // Root view of the inflated layout.
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitPaymentFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_init_payment_format, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitPaymentFormatBinding bind(@NonNull View rootView) {
    int id;
    // The order of the ids here is the order of the checks. When several views are missing, the
    // message names only the first, for example amount_container before button_continue.
    missingId: {
      id = R.id.amount_container;
      LinearLayout amountContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.button_continue;
      MaterialButton buttonContinue = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.edit_text_amount;
      AmountEditText editTextAmount = (AmountEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.input_layout_amount;
      // The input layout and the edit text are both searched from rootView; neither lookup goes
      // through the other view.
      TextInputLayoutCenterError inputLayoutAmount = (TextInputLayoutCenterError) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAmount == null) {
        break missingId;
      }

      id = R.id.layout_payment_details;
      View layoutPaymentDetails = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentDetails == null) {
        break missingId;
      }
      // Children of the nested block are reached through paymentDetails, not through fields of
      // this class.
      PaymentDetailsBinding paymentDetails = PaymentDetailsBinding.bind(layoutPaymentDetails);

      // This cast needs no lookup. A root that is not a LinearLayout throws ClassCastException
      // here, partway through the checks, instead of producing the missing-id message.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.text_description;
      TextView textDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.view_service_type_selector;
      // The id is view_service_type_selector while the field is serviceTypeSelector; search the
      // layout by the id.
      ServiceTypeSelectorView serviceTypeSelector = (ServiceTypeSelectorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeSelector == null) {
        break missingId;
      }

      return new InitPaymentFormatBinding((LinearLayout) rootView, amountContainer, buttonContinue,
          editTextAmount, inputLayoutAmount, paymentDetails, rootContainer, textDescription,
          serviceTypeSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
