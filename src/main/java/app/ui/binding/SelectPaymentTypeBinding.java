/*
 * Binds the fragment_select_payment_type layout: a CoordinatorLayout root, a scroll view, a
 * buttons row with a continue button, and five nested blocks wrapped by their own bindings
 * (ContactInfoBinding, PaymentDetailsBinding, PrePaymentSwitchBinding, NoInfoBinding and
 * PaymentSelectorBinding). Three views are optional: their lookups have no null check, so their
 * fields can be null and callers must test them. Every other id is required; bind stops at the
 * first missing one and throws NullPointerException with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import ua.in.checkbox.R;

public final class SelectPaymentTypeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Null when the layout in use has no add_epz_info_button; check before use.
   */
  @Nullable
  public final TextView addEpzInfoButton;

  /**
   * Wraps the view with id additionalInfoWrapper; the field and the id have different names.
   */
  @NonNull
  public final ContactInfoBinding additionalInfo;

  @NonNull
  public final LinearLayout buttonsWrapper;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * May be null, because bind stores the lookup result without checking it.
   */
  @Nullable
  public final FrameLayout layoutAdditionalInfo;

  /**
   * May be null as well, for the same reason.
   */
  @Nullable
  public final LinearLayout layoutPaymentAdditionalOptions;

  @NonNull
  public final PaymentDetailsBinding paymentDetails;

  @NonNull
  public final PrePaymentSwitchBinding prePaymentWrapper;

  /**
   * Wraps the view with id noAdditionalInfoWrapper.
   */
  @NonNull
  public final NoInfoBinding noAdditionalInfo;

  /**
   * Keeps the id's name, paymentTypeWrapper, although it holds a PaymentSelectorBinding rather
   * than the view.
   */
  @NonNull
  public final PaymentSelectorBinding paymentTypeWrapper;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final NestedScrollView scrollView;

  private SelectPaymentTypeBinding(@NonNull CoordinatorLayout rootView,
      @Nullable TextView addEpzInfoButton, @NonNull ContactInfoBinding additionalInfo,
      @NonNull LinearLayout buttonsWrapper, @NonNull MaterialButton continueButton,
      @Nullable FrameLayout layoutAdditionalInfo,
      @Nullable LinearLayout layoutPaymentAdditionalOptions,
      @NonNull PaymentDetailsBinding paymentDetails,
      @NonNull PrePaymentSwitchBinding prePaymentWrapper, @NonNull NoInfoBinding noAdditionalInfo,
      @NonNull PaymentSelectorBinding paymentTypeWrapper,
      @NonNull CoordinatorLayout coordinatorRoot, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.addEpzInfoButton = addEpzInfoButton;
    this.additionalInfo = additionalInfo;
    this.buttonsWrapper = buttonsWrapper;
    this.continueButton = continueButton;
    this.layoutAdditionalInfo = layoutAdditionalInfo;
    this.layoutPaymentAdditionalOptions = layoutPaymentAdditionalOptions;
    this.paymentDetails = paymentDetails;
    this.prePaymentWrapper = prePaymentWrapper;
    this.noAdditionalInfo = noAdditionalInfo;
    this.paymentTypeWrapper = paymentTypeWrapper;
    this.coordinatorRoot = coordinatorRoot;
    this.scrollView = scrollView;
  }

  // Root view of the inflated layout.
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaymentTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional: not present in every layout variant.
      id = R.id.add_epz_info_button;
      // The result is stored as found, possibly null, and there is no break, so a missing optional
      // view never produces the missing-id message.
      TextView addEpzInfoButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

      // From here id names a required view again, so a break reports this one rather than the
      // optional id before it.
      id = R.id.additionalInfoWrapper;
      View additionalInfoWrapper = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoWrapper == null) {
        break missingId;
      }
      ContactInfoBinding additionalInfo = ContactInfoBinding.bind(additionalInfoWrapper);

      id = R.id.buttonsWrapper;
      LinearLayout buttonsWrapper = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonsWrapper == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Optional views.
      id = R.id.layout_additional_info;
      // Neither this lookup nor the next one breaks. The next required id assignment replaces id
      // before any check, so these two ids are never reported.
      FrameLayout layoutAdditionalInfo = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

      id = R.id.layout_payment_additional_options;
      LinearLayout layoutPaymentAdditionalOptions = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

      id = R.id.layout_payment_details;
      View layoutPaymentDetails = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentDetails == null) {
        break missingId;
      }
      PaymentDetailsBinding paymentDetails = PaymentDetailsBinding.bind(layoutPaymentDetails);

      // The view with id layout_pre_payment_wrapper is wrapped; the field is named
      // prePaymentWrapper.
      id = R.id.layout_pre_payment_wrapper;
      View layoutPrePaymentWrapper = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutPrePaymentWrapper == null) {
        break missingId;
      }
      PrePaymentSwitchBinding prePaymentWrapper = PrePaymentSwitchBinding.bind(layoutPrePaymentWrapper);

      id = R.id.noAdditionalInfoWrapper;
      View noAdditionalInfoWrapper = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noAdditionalInfoWrapper == null) {
        break missingId;
      }
      NoInfoBinding noAdditionalInfo = NoInfoBinding.bind(noAdditionalInfoWrapper);

      id = R.id.paymentTypeWrapper;
      View paymentTypeWrapper = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeWrapper == null) {
        break missingId;
      }
      // This local holds the binding, while paymentTypeWrapper is the view it wraps. The
      // constructor receives the binding.
      PaymentSelectorBinding paymentTypeWrapperBinding = PaymentSelectorBinding.bind(paymentTypeWrapper);

      // This cast needs only the root and throws ClassCastException if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The three optional values pass through as found. The rest are non-null because each
      // required lookup above breaks out on null.
      return new SelectPaymentTypeBinding((CoordinatorLayout) rootView, addEpzInfoButton,
          additionalInfo, buttonsWrapper, continueButton, layoutAdditionalInfo,
          layoutPaymentAdditionalOptions, paymentDetails, prePaymentWrapper, noAdditionalInfo,
          paymentTypeWrapperBinding, coordinatorRoot, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
