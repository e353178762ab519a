/*
 * Gives callers typed, final references to the sixteen required children of the receipt_payment
 * layout. inflate builds the tree and passes it to bind, which looks up each child by ID in a
 * fixed order. bind throws on the first ID it cannot find and only then casts the root and
 * constructs the binding. Unlike the other receipt bindings in this package, this one keeps no
 * separate scrollView field; the root is reached only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

import com.google.android.material.button.MaterialButton;

public final class ReceiptPaymentBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast from the view handed to bind.
   */
  private final NestedScrollView rootScrollView;

  /**
   * bind casts the action_button view to MaterialButton, so a view of another class under that ID
   * throws ClassCastException.
   */
  public final MaterialButton actionButton;

  /**
   * Bound to action_icon.
   */
  public final ImageView iconImage;

  public final TextView nameText;

  public final TextView dateText;

  public final TextView timeText;

  public final TextView quantityText;

  /**
   * Bound to unit_price_text.
   */
  public final TextView priceText;

  public final TextView totalText;

  public final TextView taxText;

  public final TextView discountText;

  public final TextView subtotalText;

  public final TextView changeText;

  public final TextView noteText;

  /**
   * Bound to lines_layout.
   */
  public final LinearLayout detailsLayout;

  /**
   * Typed as AppCompatImageView, so the status_icon view must be that class or a subclass for the
   * cast in bind to succeed.
   */
  public final AppCompatImageView statusIcon;

  public final TextView statusText;

  /**
   * Private so that only bind creates instances. Most parameters are TextViews, so argument order
   * must match the call in bind exactly or text lands in the wrong view without a compile error.
   */
  private ReceiptPaymentBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull MaterialButton actionButton, @NonNull ImageView iconImage,
      @NonNull TextView nameText, @NonNull TextView dateText, @NonNull TextView timeText,
      @NonNull TextView quantityText, @NonNull TextView priceText, @NonNull TextView totalText,
      @NonNull TextView taxText, @NonNull TextView discountText, @NonNull TextView subtotalText,
      @NonNull TextView changeText, @NonNull TextView noteText, @NonNull LinearLayout detailsLayout,
      @NonNull AppCompatImageView statusIcon, @NonNull TextView statusText) {
    this.rootScrollView = rootScrollView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.quantityText = quantityText;
    this.priceText = priceText;
    this.totalText = totalText;
    this.taxText = taxText;
    this.discountText = discountText;
    this.subtotalText = subtotalText;
    this.changeText = changeText;
    this.noteText = noteText;
    this.detailsLayout = detailsLayout;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ReceiptPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent, if any, only for layout params.
    View root = inflater.inflate(R.layout.receipt_payment, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows the attach, so a failed bind leaves root already added to parent.
    return bind(root);
  }

  /**
   * rootView must contain every required ID and be a NestedScrollView. Otherwise bind throws
   * NullPointerException naming the missing ID, or ClassCastException.
   */
  @NonNull
  public static ReceiptPaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so that the code after the block can name which lookup
      // failed.
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.unit_price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tax_text;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.subtotal_text;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.change_text;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // lines_layout feeds the detailsLayout field.
      id = R.id.lines_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a missing child is reported
      // before a wrong root type.
      return new ReceiptPaymentBinding((NestedScrollView) rootView, actionButton, iconImage,
          nameText, dateText, timeText, quantityText, priceText, totalText, taxText, discountText,
          subtotalText, changeText, noteText, detailsLayout, statusIcon, statusText);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    // getResourceName turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null ensures no caller gets a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
