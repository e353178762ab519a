/*
 * Binds the dialog_product_parameters layout, whose root is a ScrollView holding count and price
 * inputs with their TextInputLayouts, a title, an image, a weigh button and an OK button. inflate
 * builds the tree detached and passes it to bind. bind looks up eight children by id, takes the
 * root as scrollContainer by cast, and calls the private constructor. A binding exists only when
 * every lookup succeeds; otherwise bind throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.AmountEditText;
import com.fennerex.application.ui.widgets.ProductCountEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ua.in.checkbox.R;

public final class ProductParametersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProductCountEditText countEditText;

  @NonNull
  public final TextInputLayout countInputLayout;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final AmountEditText priceEditText;

  @NonNull
  public final TextInputLayout priceInputLayout;

  /**
   * Filled from the view with id regex; the field name adds View but refers to that same
   * ImageView.
   */
  @NonNull
  public final ImageView regexView;

  /**
   * The root ScrollView itself, so this field and getRoot() return one object.
   */
  @NonNull
  public final ScrollView scrollContainer;

  /**
   * Filled from the view with id title.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton weighButton;

  private ProductParametersBinding(@NonNull ScrollView rootView,
      @NonNull ProductCountEditText countEditText, @NonNull TextInputLayout countInputLayout,
      @NonNull MaterialButton okButton, @NonNull AmountEditText priceEditText,
      @NonNull TextInputLayout priceInputLayout, @NonNull ImageView regexView,
      @NonNull ScrollView scrollContainer, @NonNull TextView titleText,
      @NonNull ImageButton weighButton) {
    this.rootView = rootView;
    this.countEditText = countEditText;
    this.countInputLayout = countInputLayout;
    this.okButton = okButton;
    this.priceEditText = priceEditText;
    this.priceInputLayout = priceInputLayout;
    this.regexView = regexView;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.weighButton = weighButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ProductParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.dialog_product_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductParametersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.countEditText;
      ProductCountEditText countEditText = ViewBindings.findChildViewById(rootView, id);
      if (countEditText == null) {
        break missingId;
      }

      id = R.id.countInputLayout;
      TextInputLayout countInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countInputLayout == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.priceEditText;
      AmountEditText priceEditText = ViewBindings.findChildViewById(rootView, id);
      if (priceEditText == null) {
        break missingId;
      }

      id = R.id.priceInputLayout;
      TextInputLayout priceInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInputLayout == null) {
        break missingId;
      }

      // The id looked up is regex; a view with that id that is not an ImageView fails the
      // assignment with ClassCastException.
      id = R.id.regex;
      ImageView regexView = ViewBindings.findChildViewById(rootView, id);
      if (regexView == null) {
        break missingId;
      }

      // This cast sits between lookups. If the root is not a ScrollView, ClassCastException is
      // thrown here even when title or weighButton is also missing, so that missing id is never
      // reported.
      ScrollView scrollContainer = (ScrollView) rootView;

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.weighButton;
      ImageButton weighButton = ViewBindings.findChildViewById(rootView, id);
      if (weighButton == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor; the value equals scrollContainer.
      return new ProductParametersBinding((ScrollView) rootView, countEditText, countInputLayout,
          okButton, priceEditText, priceInputLayout, regexView, scrollContainer, titleText,
          weighButton);
    }
    // Reached only through a break, with id holding the resource id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
