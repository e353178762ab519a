/*
 * Binds the views of the fragment_new_cart_sell_receipt layout to typed fields so screen code can
 * reach them without repeated lookups. inflate builds the view tree and hands it to bind. bind
 * finds each required child by id, casts the root to CoordinatorLayout and passes all of them to
 * the private constructor. A binding therefore exists only when every id resolves; otherwise bind
 * throws before any object is made. The fields are final, so a binding keeps pointing at the same
 * views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.in.checkbox.R;

public final class CartSellReceiptBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; it is the same object as the public root
   * field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionToolbar;

  @NonNull
  public final Space buttonsSpace;

  @NonNull
  public final LinearLayout buttonsWrapper;

  @NonNull
  public final RecyclerView cartReceiptRecyclerView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout errorWrapper;

  @NonNull
  public final ConstraintLayout formWrapper;

  @NonNull
  public final LinearLayout receiptButton;

  @NonNull
  public final ImageButton resetButton;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * Not looked up by id but taken from the root itself in bind, so this field and getRoot() refer
   * to one view.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final LinearLayout scanCodesButton;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView totalAmountMessage;

  @NonNull
  public final FrameLayout totalWrapper;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private CartSellReceiptBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionToolbar, @NonNull Space buttonsSpace,
      @NonNull LinearLayout buttonsWrapper, @NonNull RecyclerView cartReceiptRecyclerView,
      @NonNull TextView errorMessage, @NonNull LinearLayout errorWrapper,
      @NonNull ConstraintLayout formWrapper, @NonNull LinearLayout receiptButton,
      @NonNull ImageButton resetButton, @NonNull MaterialButton retryButton,
      @NonNull CoordinatorLayout root, @NonNull LinearLayout scanCodesButton,
      @NonNull TextView toolbarTitle, @NonNull TextView totalAmountMessage,
      @NonNull FrameLayout totalWrapper) {
    this.rootView = rootView;
    this.actionToolbar = actionToolbar;
    this.buttonsSpace = buttonsSpace;
    this.buttonsWrapper = buttonsWrapper;
    this.cartReceiptRecyclerView = cartReceiptRecyclerView;
    this.errorMessage = errorMessage;
    this.errorWrapper = errorWrapper;
    this.formWrapper = formWrapper;
    this.receiptButton = receiptButton;
    this.resetButton = resetButton;
    this.retryButton = retryButton;
    this.root = root;
    this.scanCodesButton = scanCodesButton;
    this.toolbarTitle = toolbarTitle;
    this.totalAmountMessage = totalAmountMessage;
    this.totalWrapper = totalWrapper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * A non-null parent is required when attachToParent is true, because parent.addView is then
   * called on it and a null parent throws NullPointerException.
   */
  @NonNull
  public static CartSellReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, which is what bind needs. The parent, when given, only supplies layout
    // parameters here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_new_cart_sell_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one made by inflate. However, the root
   * must be a CoordinatorLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static CartSellReceiptBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported.
    int id;
    // The labelled block is the exit path. Each failed lookup breaks out with id still holding the
    // resource id that was not found, and reaching the return inside the block means every lookup
    // succeeded. For example, if errorWrapper is absent, the lookups from actionToolbar through
    // errorMessage succeed, id is set to R.id.errorWrapper, and control jumps to the throw after
    // the block.
    missingId: {
      id = R.id.actionToolbar;
      LinearLayout actionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actionToolbar == null) {
        break missingId;
      }

      id = R.id.buttonsSpace;
      Space buttonsSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSpace == null) {
        break missingId;
      }

      id = R.id.buttonsWrapper;
      LinearLayout buttonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWrapper == null) {
        break missingId;
      }

      id = R.id.cartReceiptRecyclerView;
      RecyclerView cartReceiptRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cartReceiptRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorWrapper;
      LinearLayout errorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (errorWrapper == null) {
        break missingId;
      }

      id = R.id.formWrapper;
      ConstraintLayout formWrapper = ViewBindings.findChildViewById(rootView, id);
      if (formWrapper == null) {
        break missingId;
      }

      id = R.id.receiptButton;
      LinearLayout receiptButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptButton == null) {
        break missingId;
      }

      id = R.id.resetButton;
      ImageButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so the root itself is
      // never found by id and is cast directly here instead. A wrong root type fails with
      // ClassCastException at this point, before scanCodesButton and the later ids are checked.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.scanCodesButton;
      LinearLayout scanCodesButton = ViewBindings.findChildViewById(rootView, id);
      if (scanCodesButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.totalAmountMessage;
      TextView totalAmountMessage = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountMessage == null) {
        break missingId;
      }

      id = R.id.totalWrapper;
      FrameLayout totalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalWrapper == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor, giving the same object as root.
      return new CartSellReceiptBinding((CoordinatorLayout) rootView, actionToolbar, buttonsSpace,
          buttonsWrapper, cartReceiptRecyclerView, errorMessage, errorWrapper, formWrapper,
          receiptButton, resetButton, retryButton, root, scanCodesButton, toolbarTitle,
          totalAmountMessage, totalWrapper);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view is reported as an unchecked NullPointerException, which matches the
    // non-null contract of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
