/*
 * Holds typed references to the views of the fragment_new_return_receipt layout, rooted in a
 * ConstraintLayout. bind finds each required child by id. Two included sections, the action
 * toolbar and the total area, are found as plain views and wrapped in ActionToolbarBinding and
 * ReceiptButtonBinding. The toolbar's nested bind runs before any other view is looked up. Any
 * missing id ends in a NullPointerException naming it, and the root is also exposed as
 * contentRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.ImprovedAutoCompleteTextView;
import com.fennerex.application.ui.widgets.ScrollTopShadow;

import ua.in.checkbox.R;

public final class ReturnReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding; the toolbar's own views are reached through it rather than through a View
   * field here.
   */
  @NonNull
  public final ActionToolbarBinding actionToolbar;

  /**
   * Here an ImageView under button_add_discount, whereas DefaultSellReceiptBinding reads the same
   * id as a LinearLayout, so each layout must give that id the type its binding casts to.
   */
  @NonNull
  public final ImageView discountButton;

  @NonNull
  public final LinearLayout instructionWrapper;

  /**
   * Filled from layout_buttons_wrapper, not from buttonsWrapper as in the sell receipt binding.
   */
  @NonNull
  public final LinearLayout buttonsWrapper;

  @NonNull
  public final LinearLayout dateSelectorLayout;

  @NonNull
  public final LinearLayout noDataWrapper;

  @NonNull
  public final ProgressBar productsLoader;

  @NonNull
  public final RecyclerView productsRecyclerView;

  /**
   * Same object as rootView, so both fields refer to the one root.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ImageButton scanQrButton;

  @NonNull
  public final ImprovedAutoCompleteTextView searchView;

  @NonNull
  public final FrameLayout searchWrapper;

  @NonNull
  public final ScrollTopShadow shadow;

  /**
   * Filled from text_date_range.
   */
  @NonNull
  public final TextView dateRangeText;

  @NonNull
  public final ReceiptButtonBinding totalWrapper;

  private ReturnReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionToolbarBinding actionToolbar, @NonNull ImageView discountButton,
      @NonNull LinearLayout instructionWrapper, @NonNull LinearLayout buttonsWrapper,
      @NonNull LinearLayout dateSelectorLayout, @NonNull LinearLayout noDataWrapper,
      @NonNull ProgressBar productsLoader, @NonNull RecyclerView productsRecyclerView,
      @NonNull ConstraintLayout contentRoot, @NonNull ImageButton scanQrButton,
      @NonNull ImprovedAutoCompleteTextView searchView, @NonNull FrameLayout searchWrapper,
      @NonNull ScrollTopShadow shadow, @NonNull TextView dateRangeText,
      @NonNull ReceiptButtonBinding totalWrapper) {
    this.rootView = rootView;
    this.actionToolbar = actionToolbar;
    this.discountButton = discountButton;
    this.instructionWrapper = instructionWrapper;
    this.buttonsWrapper = buttonsWrapper;
    this.dateSelectorLayout = dateSelectorLayout;
    this.noDataWrapper = noDataWrapper;
    this.productsLoader = productsLoader;
    this.productsRecyclerView = productsRecyclerView;
    this.contentRoot = contentRoot;
    this.scanQrButton = scanQrButton;
    this.searchView = searchView;
    this.searchWrapper = searchWrapper;
    this.shadow = shadow;
    this.dateRangeText = dateRangeText;
    this.totalWrapper = totalWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null because it receives addView.
    View root = inflater.inflate(R.layout.fragment_new_return_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnReceiptBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a null result that breaks out of this labeled
    // block leads to an error naming that view.
    missingId: {
      id = R.id.actionToolbar;
      View actionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actionToolbar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the toolbar is found, ahead of the discount button lookup.
      ActionToolbarBinding binding_actionToolbar = ActionToolbarBinding.bind(actionToolbar);

      id = R.id.button_add_discount;
      ImageView discountButton = ViewBindings.findChildViewById(rootView, id);
      if (discountButton == null) {
        break missingId;
      }

      id = R.id.instructionWrapper;
      LinearLayout instructionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (instructionWrapper == null) {
        break missingId;
      }

      id = R.id.layout_buttons_wrapper;
      LinearLayout buttonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWrapper == null) {
        break missingId;
      }

      id = R.id.layout_date_selector;
      LinearLayout dateSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectorLayout == null) {
        break missingId;
      }

      id = R.id.noDataWrapper;
      LinearLayout noDataWrapper = ViewBindings.findChildViewById(rootView, id);
      if (noDataWrapper == null) {
        break missingId;
      }

      id = R.id.productsLoader;
      ProgressBar productsLoader = ViewBindings.findChildViewById(rootView, id);
      if (productsLoader == null) {
        break missingId;
      }

      id = R.id.productsRecyclerView;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so id is unchanged and a root of another type throws
      // ClassCastException.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.scanQrButton;
      ImageButton scanQrButton = ViewBindings.findChildViewById(rootView, id);
      if (scanQrButton == null) {
        break missingId;
      }

      id = R.id.searchView;
      // findChildViewById returns its generic type, so the result is assigned straight to the
      // custom widget type; a view of another class under this id would fail with
      // ClassCastException.
      ImprovedAutoCompleteTextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchWrapper;
      FrameLayout searchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchWrapper == null) {
        break missingId;
      }

      id = R.id.shadow;
      ScrollTopShadow shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.text_date_range;
      TextView dateRangeText = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeText == null) {
        break missingId;
      }

      id = R.id.totalWrapper;
      View totalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalWrapper == null) {
        break missingId;
      }
      // The total area's nested bind runs last, after every other view has been found.
      ReceiptButtonBinding binding_totalWrapper = ReceiptButtonBinding.bind(totalWrapper);

      return new ReturnReceiptBinding((ConstraintLayout) rootView, binding_actionToolbar,
          discountButton, instructionWrapper, buttonsWrapper, dateSelectorLayout, noDataWrapper,
          productsLoader, productsRecyclerView, contentRoot, scanQrButton, searchView, searchWrapper,
          shadow, dateRangeText, binding_totalWrapper);
    }
    // For example, a layout without shadow yields a message ending in id/shadow, the full resource
    // name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
