/*
 * Holds direct references to the children of the fragment_iban_payment layout, whose root is a
 * NestedScrollView, so callers reach them without repeated lookups. inflate builds the view tree
 * unattached, optionally adds it to a parent, and hands it to bind. bind looks up every child by
 * id in a fixed order and, at the first one not found, throws NullPointerException naming that
 * id's resource. The view with id layout_payment_details is not kept as a plain view but wrapped
 * by PaymentDetailsBinding.bind, so its own children are resolved in the same pass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.fennerex.application.ui.widgets.LoadingView;
import com.fennerex.application.ui.widgets.QrCodeView;
import com.google.android.material.checkbox.MaterialCheckBox;

import ua.in.checkbox.R;

public final class IbanPaymentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView buttonCopy;

  @NonNull
  public final Button buttonPaid;

  @NonNull
  public final MaterialCheckBox checkboxPaid;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final LinearLayout layoutBoxNumber;

  @NonNull
  public final LinearLayout layoutChangeRecipient;

  @NonNull
  public final LinearLayout layoutGenerateQrCode;

  @NonNull
  public final LinearLayout layoutPaid;

  /**
   * Holds a nested binding, not a view. bind wraps the view with id layout_payment_details, so the
   * field name and the id differ.
   */
  @NonNull
  public final PaymentDetailsBinding paymentDetails;

  @NonNull
  public final LinearLayout layoutPaymentInfo;

  @NonNull
  public final LinearLayout layoutPurpose;

  @NonNull
  public final LinearLayout layoutQrCode;

  @NonNull
  public final FrameLayout layoutQrCodeContainer;

  @NonNull
  public final LoadingView loader;

  @NonNull
  public final QrCodeView qrCode;

  @NonNull
  public final TextView textChangeRecipient;

  @NonNull
  public final TextView textEdrpou;

  @NonNull
  public final TextView textIban;

  @NonNull
  public final TextView textPurpose;

  @NonNull
  public final TextView textRecipient;

  /**
   * Private: instances come only from bind, which has already checked each required argument for
   * null.
   */
  private IbanPaymentBinding(@NonNull NestedScrollView rootView, @NonNull ImageView buttonClose,
      @NonNull ImageView buttonCopy, @NonNull Button buttonPaid,
      @NonNull MaterialCheckBox checkboxPaid, @NonNull ImageView imageArrow,
      @NonNull LinearLayout layoutBoxNumber, @NonNull LinearLayout layoutChangeRecipient,
      @NonNull LinearLayout layoutGenerateQrCode, @NonNull LinearLayout layoutPaid,
      @NonNull PaymentDetailsBinding paymentDetails, @NonNull LinearLayout layoutPaymentInfo,
      @NonNull LinearLayout layoutPurpose, @NonNull LinearLayout layoutQrCode,
      @NonNull FrameLayout layoutQrCodeContainer, @NonNull LoadingView loader,
      @NonNull QrCodeView qrCode, @NonNull TextView textChangeRecipient,
      @NonNull TextView textEdrpou, @NonNull TextView textIban, @NonNull TextView textPurpose,
      @NonNull TextView textRecipient) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonCopy = buttonCopy;
    this.buttonPaid = buttonPaid;
    this.checkboxPaid = checkboxPaid;
    this.imageArrow = imageArrow;
    this.layoutBoxNumber = layoutBoxNumber;
    this.layoutChangeRecipient = layoutChangeRecipient;
    this.layoutGenerateQrCode = layoutGenerateQrCode;
    this.layoutPaid = layoutPaid;
    this.paymentDetails = paymentDetails;
    this.layoutPaymentInfo = layoutPaymentInfo;
    this.layoutPurpose = layoutPurpose;
    this.layoutQrCode = layoutQrCode;
    this.layoutQrCodeContainer = layoutQrCodeContainer;
    this.loader = loader;
    this.qrCode = qrCode;
    this.textChangeRecipient = textChangeRecipient;
    this.textEdrpou = textEdrpou;
    this.textIban = textIban;
    this.textPurpose = textPurpose;
    this.textRecipient = textRecipient;
  }

  // Root view of the inflated layout.
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IbanPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets parent generate layout params
    // for the root. Attaching is done separately with addView.
    View root = inflater.inflate(R.layout.fragment_iban_payment, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbanPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view. Only the first missing
    // view in this order is reported, and later ones are not checked.
    missingId: {
      id = R.id.button_close;
      // findChildViewById searches below rootView by id. A view of another class at this id makes
      // the cast throw ClassCastException before the null check is reached.
      ImageView buttonClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_copy;
      ImageView buttonCopy = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.button_paid;
      Button buttonPaid = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonPaid == null) {
        break missingId;
      }

      id = R.id.checkbox_paid;
      MaterialCheckBox checkboxPaid = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkboxPaid == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.layout_box_number;
      LinearLayout layoutBoxNumber = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxNumber == null) {
        break missingId;
      }

      id = R.id.layout_change_recipient;
      LinearLayout layoutChangeRecipient = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeRecipient == null) {
        break missingId;
      }

      id = R.id.layout_generate_qr_code;
      LinearLayout layoutGenerateQrCode = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutGenerateQrCode == null) {
        break missingId;
      }

      id = R.id.layout_paid;
      LinearLayout layoutPaid = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutPaid == null) {
        break missingId;
      }

      id = R.id.layout_payment_details;
      // Kept as a plain View because it is needed only as the root of the nested
      // PaymentDetailsBinding.
      View layoutPaymentDetails = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentDetails == null) {
        break missingId;
      }
      // If PaymentDetailsBinding.bind throws, the exception leaves this method and the lookups
      // after it never run.
      PaymentDetailsBinding paymentDetails = PaymentDetailsBinding.bind(layoutPaymentDetails);

      id = R.id.layout_payment_info;
      LinearLayout layoutPaymentInfo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentInfo == null) {
        break missingId;
      }

      id = R.id.layout_purpose;
      LinearLayout layoutPurpose = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutPurpose == null) {
        break missingId;
      }

      id = R.id.layout_qr_code;
      LinearLayout layoutQrCode = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCode == null) {
        break missingId;
      }

      id = R.id.layout_qr_code_container;
      FrameLayout layoutQrCodeContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCodeContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      LoadingView loader = (LoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.qr_code;
      QrCodeView qrCode = (QrCodeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.text_change_recipient;
      TextView textChangeRecipient = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textChangeRecipient == null) {
        break missingId;
      }

      id = R.id.text_edrpou;
      TextView textEdrpou = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textEdrpou == null) {
        break missingId;
      }

      id = R.id.text_iban;
      TextView textIban = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textIban == null) {
        break missingId;
      }

      id = R.id.text_purpose;
      TextView textPurpose = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textPurpose == null) {
        break missingId;
      }

      id = R.id.text_recipient;
      TextView textRecipient = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textRecipient == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all lookups. A root of another type
      // fails with ClassCastException even when every child was found.
      return new IbanPaymentBinding((NestedScrollView) rootView, buttonClose, buttonCopy, buttonPaid,
          checkboxPaid, imageArrow, layoutBoxNumber, layoutChangeRecipient, layoutGenerateQrCode,
          layoutPaid, paymentDetails, layoutPaymentInfo, layoutPurpose, layoutQrCode,
          layoutQrCodeContainer, loader, qrCode, textChangeRecipient, textEdrpou, textIban,
          textPurpose, textRecipient);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
