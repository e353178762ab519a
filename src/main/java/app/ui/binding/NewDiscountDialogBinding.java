/*
 * Binds the new-discount dialog layout: inflate builds dialog_new_discount and passes its
 * NestedScrollView root to bind. bind finds each required view by id, stopping at the first
 * missing one with a NullPointerException that names its id. The constructor stores several views
 * twice, once under their layout names and again under shorter names. The aliases pair the mode
 * names with the amount and percent radio buttons, and the type names with the discount and
 * extra-charge buttons.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.fennerex.application.ui.widgets.AmountEditText;
import com.fennerex.application.ui.widgets.FlexRadioGroup;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.in.checkbox.R;

public final class NewDiscountDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final AmountEditText amountEditText;

  @NonNull
  public final TextInputLayout amountInputLayout;

  @NonNull
  public final RadioButton amountRadioButton;

  @NonNull
  public final RadioButton discountRadioButton;

  @NonNull
  public final RadioButton extraChargeRadioButton;

  @NonNull
  public final FlexRadioGroup modeRadioGroup;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final AmountEditText percentEditText;

  @NonNull
  public final TextInputLayout percentInputLayout;

  @NonNull
  public final RadioButton percentRadioButton;

  @NonNull
  public final ImageView regex;

  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final FlexRadioGroup typeRadioGroup;

  /** The same views under the names the discount dialogs use. */
  @NonNull
  public final AmountEditText value;

  /**
   * Same object as percentEditText.
   */
  @NonNull
  public final AmountEditText percent;

  /**
   * Same object as nameEditText.
   */
  @NonNull
  public final EditText text;

  /**
   * Same TextInputLayout as nameInputLayout, despite its name.
   */
  @NonNull
  public final TextInputLayout description;

  /**
   * Same group as modeRadioGroup.
   */
  @NonNull
  public final FlexRadioGroup mode;

  /**
   * Same group as typeRadioGroup.
   */
  @NonNull
  public final FlexRadioGroup type;

  /**
   * Same button as amountRadioButton.
   */
  @NonNull
  public final RadioButton valueMode;

  /**
   * Same button as percentRadioButton.
   */
  @NonNull
  public final RadioButton percentMode;

  /**
   * Same button as discountRadioButton.
   */
  @NonNull
  public final RadioButton discountType;

  /**
   * Same button as extraChargeRadioButton.
   */
  @NonNull
  public final RadioButton extraChargeType;

  /**
   * Same button as addButton, so a listener set through either name lands on the one view.
   */
  @NonNull
  public final MaterialButton submit;

  private NewDiscountDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton addButton, @NonNull AmountEditText amountEditText,
      @NonNull TextInputLayout amountInputLayout, @NonNull RadioButton amountRadioButton,
      @NonNull RadioButton discountRadioButton, @NonNull RadioButton extraChargeRadioButton,
      @NonNull FlexRadioGroup modeRadioGroup, @NonNull EditText nameEditText,
      @NonNull TextInputLayout nameInputLayout, @NonNull AmountEditText percentEditText,
      @NonNull TextInputLayout percentInputLayout, @NonNull RadioButton percentRadioButton,
      @NonNull ImageView regex, @NonNull NestedScrollView rootScroll,
      @NonNull FlexRadioGroup typeRadioGroup) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.amountEditText = amountEditText;
    this.amountInputLayout = amountInputLayout;
    this.amountRadioButton = amountRadioButton;
    this.discountRadioButton = discountRadioButton;
    this.extraChargeRadioButton = extraChargeRadioButton;
    this.modeRadioGroup = modeRadioGroup;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.percentEditText = percentEditText;
    this.percentInputLayout = percentInputLayout;
    this.percentRadioButton = percentRadioButton;
    this.regex = regex;
    this.rootScroll = rootScroll;
    this.typeRadioGroup = typeRadioGroup;
    // Aliases are assigned from the same constructor parameters as the id-named fields, so each
    // alias and its partner always point at one view.
    this.value = amountEditText;
    this.percent = percentEditText;
    this.text = nameEditText;
    this.description = nameInputLayout;
    this.mode = modeRadioGroup;
    this.type = typeRadioGroup;
    this.valueMode = amountRadioButton;
    this.percentMode = percentRadioButton;
    this.discountType = discountRadioButton;
    this.extraChargeType = extraChargeRadioButton;
    this.submit = addButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDiscountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; with attachToParent true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_new_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDiscountDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks past the return to the error code, so leaving this block normally
    // only happens by returning a complete binding.
    missingId: {
      id = R.id.addButton;
      // Lookups run in alphabetical order of id name, so a layout missing several views reports
      // the first in that order, for example addButton before amountEditText.
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.amountEditText;
      AmountEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountInputLayout;
      TextInputLayout amountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountInputLayout == null) {
        break missingId;
      }

      id = R.id.amountRadioButton;
      RadioButton amountRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (amountRadioButton == null) {
        break missingId;
      }

      id = R.id.discountRadioButton;
      RadioButton discountRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (discountRadioButton == null) {
        break missingId;
      }

      id = R.id.extraChargeRadioButton;
      RadioButton extraChargeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (extraChargeRadioButton == null) {
        break missingId;
      }

      id = R.id.modeRadioGroup;
      FlexRadioGroup modeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (modeRadioGroup == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.percentEditText;
      AmountEditText percentEditText = ViewBindings.findChildViewById(rootView, id);
      if (percentEditText == null) {
        break missingId;
      }

      id = R.id.percentInputLayout;
      TextInputLayout percentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentInputLayout == null) {
        break missingId;
      }

      id = R.id.percentRadioButton;
      RadioButton percentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (percentRadioButton == null) {
        break missingId;
      }

      id = R.id.regex;
      ImageView regex = ViewBindings.findChildViewById(rootView, id);
      if (regex == null) {
        break missingId;
      }

      // The cast comes after the regex lookup and before typeRadioGroup's, so a root of the wrong
      // type throws ClassCastException only after the first thirteen views were found.
      NestedScrollView rootScroll = (NestedScrollView) rootView;

      id = R.id.typeRadioGroup;
      FlexRadioGroup typeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioGroup == null) {
        break missingId;
      }

      return new NewDiscountDialogBinding((NestedScrollView) rootView, addButton, amountEditText,
          amountInputLayout, amountRadioButton, discountRadioButton, extraChargeRadioButton,
          modeRadioGroup, nameEditText, nameInputLayout, percentEditText, percentInputLayout,
          percentRadioButton, regex, rootScroll, typeRadioGroup);
    }
    // If only typeRadioGroup is missing, every earlier lookup succeeded and id is
    // R.id.typeRadioGroup, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
