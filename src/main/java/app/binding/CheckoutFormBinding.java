/*
 * Wraps one inflated form layout rooted at a CoordinatorLayout and exposes its header, back and
 * close buttons, five bottom-sheet spinners with their FrameLayout containers, one EditText with
 * its TextInputLayout, a form LinearLayout, save and cancel buttons, scroll view, checkbox and
 * title, plus a nested CardButtonsBinding for an included layout. The inflate overloads lead into
 * bind, the only caller of the private constructor, which finds each view by ID in a fixed order
 * and throws on the first missing one. Every field is final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.nestoleh.bottomsheetspinner.BottomSheetSpinner;

import ua.in.checkbox.R;

import app.ui.binding2.CardButtonsBinding;

public final class CheckoutFormBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Same object as rootCoordinator; bind casts the one root view and passes it for both fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * spinnerA to spinnerE map in order to the firstSpinner through fifthSpinner IDs, and each frame
   * to the matching container ID.
   */
  @NonNull
  public final BottomSheetSpinner spinnerA;

  @NonNull
  public final FrameLayout frameA;

  @NonNull
  public final BottomSheetSpinner spinnerB;

  @NonNull
  public final FrameLayout frameB;

  @NonNull
  public final BottomSheetSpinner spinnerC;

  @NonNull
  public final FrameLayout frameC;

  /**
   * Nested binding for the included cardButtons layout; the views inside that include are reached
   * through it, not through fields of this class.
   */
  @NonNull
  public final CardButtonsBinding includedBinding;

  @NonNull
  public final BottomSheetSpinner spinnerD;

  @NonNull
  public final FrameLayout frameD;

  /**
   * Looked up by R.id.formLayout.
   */
  @NonNull
  public final LinearLayout layoutA;

  /**
   * editText and inputLayout are looked up by the secondEditText and secondInputLayout IDs; this
   * binding looks up no firstEditText.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final BottomSheetSpinner spinnerE;

  @NonNull
  public final FrameLayout frameE;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView titleView;

  /**
   * Private so an instance can only come from bind, after every view has been found; the arguments
   * are stored as given, with no further checks.
   */
  private CheckoutFormBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton backButton,
      @NonNull LinearLayout headerLayout, @NonNull BottomSheetSpinner spinnerA,
      @NonNull FrameLayout frameA, @NonNull BottomSheetSpinner spinnerB,
      @NonNull FrameLayout frameB, @NonNull BottomSheetSpinner spinnerC,
      @NonNull FrameLayout frameC, @NonNull CardButtonsBinding includedBinding,
      @NonNull BottomSheetSpinner spinnerD, @NonNull FrameLayout frameD,
      @NonNull LinearLayout layoutA, @NonNull EditText editText,
      @NonNull TextInputLayout inputLayout, @NonNull BottomSheetSpinner spinnerE,
      @NonNull FrameLayout frameE, @NonNull ImageButton closeButton,
      @NonNull CoordinatorLayout rootCoordinator, @NonNull MaterialButton saveButton,
      @NonNull NestedScrollView scrollView, @NonNull MaterialButton cancelButton,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.spinnerA = spinnerA;
    this.frameA = frameA;
    this.spinnerB = spinnerB;
    this.frameB = frameB;
    this.spinnerC = spinnerC;
    this.frameC = frameC;
    this.includedBinding = includedBinding;
    this.spinnerD = spinnerD;
    this.frameD = frameD;
    this.layoutA = layoutA;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.spinnerE = spinnerE;
    this.frameE = frameE;
    this.closeButton = closeButton;
    this.rootCoordinator = rootCoordinator;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.cancelButton = cancelButton;
    this.checkBox = checkBox;
    this.titleView = titleView;
  }

  /**
   * Returns the layout root that bind received, the view a caller attaches or displays.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and the view stays
   * detached.
   */
  @NonNull
  public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than the
    // parent, which is what bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.checkoutForm, parent, false);
    if (attachToParent) {
      // Adding after inflation gives the same tree as attaching during inflation, while root keeps
      // pointing at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child by ID in a fixed order, binds the included layout on the way,
   * and returns a fully populated binding or throws on the first view not found; rootView must be
   * a CoordinatorLayout inflated from this layout.
   */
  @NonNull
  public static CheckoutFormBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be reported by name.
    int id;
    // Labelled block: any break skips the return and falls to the error path with id still holding
    // the ID that failed. Example: if the five spinners are found but R.id.cardButtons is not, id
    // equals R.id.cardButtons at the break and the message names the include.
    missingId: {
      id = R.id.backButton;
      // The cast assumes the view carrying this ID has this type; a view of another type under the
      // same ID raises ClassCastException instead of the missing-view error.
      ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.firstSpinner;
      BottomSheetSpinner spinnerA = (BottomSheetSpinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spinnerA == null) {
        break missingId;
      }

      id = R.id.firstSpinnerContainer;
      FrameLayout frameA = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameA == null) {
        break missingId;
      }

      id = R.id.secondSpinner;
      BottomSheetSpinner spinnerB = (BottomSheetSpinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spinnerB == null) {
        break missingId;
      }

      id = R.id.secondSpinnerContainer;
      FrameLayout frameB = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameB == null) {
        break missingId;
      }

      id = R.id.thirdSpinner;
      BottomSheetSpinner spinnerC = (BottomSheetSpinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spinnerC == null) {
        break missingId;
      }

      id = R.id.thirdSpinnerContainer;
      FrameLayout frameC = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameC == null) {
        break missingId;
      }

      id = R.id.cardButtons;
      // Only the include's root is checked here, as a plain View, since its type comes from the
      // included layout.
      View includedView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // Views inside the include are resolved by CardButtonsBinding.bind; this method's missing-ID
      // message below covers only lookups made in this block.
      CardButtonsBinding includedBinding = CardButtonsBinding.bind(includedView);

      id = R.id.fourthSpinner;
      BottomSheetSpinner spinnerD = (BottomSheetSpinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spinnerD == null) {
        break missingId;
      }

      id = R.id.fourthSpinnerContainer;
      FrameLayout frameD = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameD == null) {
        break missingId;
      }

      id = R.id.formLayout;
      LinearLayout layoutA = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutA == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.secondInputLayout;
      TextInputLayout inputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.fifthSpinner;
      BottomSheetSpinner spinnerE = (BottomSheetSpinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spinnerE == null) {
        break missingId;
      }

      id = R.id.fifthSpinnerContainer;
      FrameLayout frameE = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameE == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is not looked up, so there is no null check; a root that is not a
      // CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.saveButton;
      MaterialButton saveButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments, including the
      // nested binding, are non-null.
      return new CheckoutFormBinding((CoordinatorLayout) rootView, backButton, headerLayout,
          spinnerA, frameA, spinnerB, frameB, spinnerC, frameC, includedBinding, spinnerD, frameD,
          layoutA, editText, inputLayout, spinnerE, frameE, closeButton, rootCoordinator,
          saveButton, scrollView, cancelButton, checkBox, titleView);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported by throwing NullPointerException, never by returning
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
