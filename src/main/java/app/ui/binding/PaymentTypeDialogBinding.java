/*
 * Binds the payment-type selection dialog: a LinearLayout root with a title, an icon and a
 * RecyclerView for the menu. inflate() builds dialog_select_payment_type detached, and bind()
 * resolves the three children by ID, throwing with the name of the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ua.in.checkbox.R;

public final class PaymentTypeDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final ImageView regexIcon;

  @NonNull
  public final TextView title;

  private PaymentTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView menuRecyclerView, @NonNull ImageView regexIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.menuRecyclerView = menuRecyclerView;
    this.regexIcon = regexIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the dialog's own root; it is added by hand when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      // The field is regexIcon but the layout ID is regex; renaming the ID in the layout means
      // changing this lookup, not the field.
      id = R.id.regex;
      ImageView regexIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regexIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PaymentTypeDialogBinding((LinearLayout) rootView, menuRecyclerView, regexIcon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
