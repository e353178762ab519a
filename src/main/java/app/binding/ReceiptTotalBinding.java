/*
 * Gives callers typed, final references to the thirteen required children of the receipt_total
 * layout. inflate builds the tree and passes it to bind. bind finds each child by ID in a fixed
 * order, throws with the resource name of the first ID it cannot find, and only then casts the
 * root and constructs the binding. The fields are final, so a binding always points at the tree it
 * was created from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binds the receipt_total layout, rooted at a NestedScrollView. priceText comes from
 * unit_price_text and noteText from status_text.
 */
public final class ReceiptTotalBinding implements ViewBinding {
  /**
   * Returned by getRoot. This binding keeps no second reference to the root.
   */
  private final NestedScrollView rootScrollView;

  /**
   * bind casts the action_button view to MaterialButton, so another view class under that ID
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

  public final TextView priceText;

  public final TextView totalText;

  public final TextView taxText;

  public final TextView discountText;

  public final TextView subtotalText;

  /**
   * Bound to lines_layout.
   */
  public final LinearLayout detailsLayout;

  public final TextView noteText;

  /**
   * Private so that instances come only from bind. Argument order must match the call there,
   * because the many TextView parameters can be swapped without a compile error.
   */
  private ReceiptTotalBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull MaterialButton actionButton, @NonNull ImageView iconImage,
      @NonNull TextView nameText, @NonNull TextView dateText, @NonNull TextView timeText,
      @NonNull TextView quantityText, @NonNull TextView priceText, @NonNull TextView totalText,
      @NonNull TextView taxText, @NonNull TextView discountText, @NonNull TextView subtotalText,
      @NonNull LinearLayout detailsLayout, @NonNull TextView noteText) {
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
    this.detailsLayout = detailsLayout;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ReceiptTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.receipt_total, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws while root is already in parent.
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView containing all thirteen IDs, or bind throws.
   */
  @NonNull
  public static ReceiptTotalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that the code after the block reports the exact ID that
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

      id = R.id.lines_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // status_text is the final lookup, so it is reported as missing only when every earlier
      // child was found.
      id = R.id.status_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded, so a missing child is reported before
      // a wrong root type.
      return new ReceiptTotalBinding((NestedScrollView) rootView, actionButton, iconImage, nameText,
          dateText, timeText, quantityText, priceText, totalText, taxText, discountText,
          subtotalText, detailsLayout, noteText);
    }
    // Reached only by a break, with id still holding the ID that was not found. getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // A single missing child fails the whole bind, so no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
