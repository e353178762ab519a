/*
 * Wraps one inflated form layout whose root is a CoordinatorLayout and exposes its buttons,
 * header, four bottom-sheet spinners with their FrameLayout containers, three EditText fields with
 * their TextInputLayout wrappers, scroll view, checkbox and title as final fields. Both inflate
 * overloads lead into bind, the only caller of the private constructor, so each field is set once
 * and checked non-null before any caller gets the object. The view tree belongs to whoever holds
 * getRoot(); this object only keeps references into it.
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


public final class CheckoutFormAltBinding implements androidx.viewbinding.ViewBinding {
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
   * spinnerA to spinnerD are looked up by the secondSpinner through fifthSpinner IDs, so field
   * letters and ID ordinals are offset by one; the frames follow the same offset.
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

  @NonNull
  public final EditText textA;

  @NonNull
  public final TextInputLayout layoutA;

  @NonNull
  public final EditText textB;

  @NonNull
  public final TextInputLayout layoutB;

  @NonNull
  public final BottomSheetSpinner spinnerD;

  @NonNull
  public final FrameLayout frameD;

  @NonNull
  public final EditText textC;

  @NonNull
  public final TextInputLayout layoutC;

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
  private CheckoutFormAltBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull LinearLayout headerLayout,
      @NonNull BottomSheetSpinner spinnerA, @NonNull FrameLayout frameA,
      @NonNull BottomSheetSpinner spinnerB, @NonNull FrameLayout frameB,
      @NonNull BottomSheetSpinner spinnerC, @NonNull FrameLayout frameC, @NonNull EditText textA,
      @NonNull TextInputLayout layoutA, @NonNull EditText textB, @NonNull TextInputLayout layoutB,
      @NonNull BottomSheetSpinner spinnerD, @NonNull FrameLayout frameD, @NonNull EditText textC,
      @NonNull TextInputLayout layoutC, @NonNull CoordinatorLayout rootCoordinator,
      @NonNull MaterialButton saveButton, @NonNull NestedScrollView scrollView,
      @NonNull MaterialButton cancelButton, @NonNull AppCompatCheckBox checkBox,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.spinnerA = spinnerA;
    this.frameA = frameA;
    this.spinnerB = spinnerB;
    this.frameB = frameB;
    this.spinnerC = spinnerC;
    this.frameC = frameC;
    this.textA = textA;
    this.layoutA = layoutA;
    this.textB = textB;
    this.layoutB = layoutB;
    this.spinnerD = spinnerD;
    this.frameD = frameD;
    this.textC = textC;
    this.layoutC = layoutC;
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
  public static CheckoutFormAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CheckoutFormAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than the
    // parent, which is what bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.checkoutFormAlt, parent, false);
    if (attachToParent) {
      // Adding after inflation gives the same tree as attaching during inflation, while root keeps
      // pointing at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child by ID in a fixed order and returns a fully populated binding, or
   * throws on the first one not found; rootView must be a CoordinatorLayout inflated from this
   * layout.
   */
  @NonNull
  public static CheckoutFormAltBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be reported by name.
    int id;
    // Labelled block: any break skips the return and falls to the error path with id still holding
    // the ID that failed. Example: if backButton is found but headerLayout is not, id equals
    // R.id.headerLayout at the break and the message names that ID.
    missingId: {
      id = R.id.backButton;
      // The cast assumes the view carrying this ID has this type; a view of another type under the
      // same ID raises ClassCastException instead of the missing-view error.
      ImageButton backButton = (ImageButton)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.secondSpinner;
      BottomSheetSpinner spinnerA = (BottomSheetSpinner)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spinnerA == null) {
        break missingId;
      }

      id = R.id.secondSpinnerContainer;
      FrameLayout frameA = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameA == null) {
        break missingId;
      }

      id = R.id.thirdSpinner;
      BottomSheetSpinner spinnerB = (BottomSheetSpinner)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spinnerB == null) {
        break missingId;
      }

      id = R.id.thirdSpinnerContainer;
      FrameLayout frameB = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameB == null) {
        break missingId;
      }

      id = R.id.fourthSpinner;
      BottomSheetSpinner spinnerC = (BottomSheetSpinner)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spinnerC == null) {
        break missingId;
      }

      id = R.id.fourthSpinnerContainer;
      FrameLayout frameC = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameC == null) {
        break missingId;
      }

      id = R.id.firstEditText;
      EditText textA = (EditText)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.firstInputLayout;
      TextInputLayout layoutA = (TextInputLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutA == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      EditText textB = (EditText)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.secondInputLayout;
      TextInputLayout layoutB = (TextInputLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutB == null) {
        break missingId;
      }

      id = R.id.fifthSpinner;
      BottomSheetSpinner spinnerD = (BottomSheetSpinner)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spinnerD == null) {
        break missingId;
      }

      id = R.id.fifthSpinnerContainer;
      FrameLayout frameD = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameD == null) {
        break missingId;
      }

      id = R.id.thirdEditText;
      EditText textC = (EditText)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = R.id.thirdInputLayout;
      TextInputLayout layoutC = (TextInputLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutC == null) {
        break missingId;
      }

      // The root is not looked up, so there is no null check; a root that is not a
      // CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.saveButton;
      MaterialButton saveButton = (MaterialButton)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = (MaterialButton)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = (AppCompatCheckBox)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      return new CheckoutFormAltBinding((CoordinatorLayout) rootView, backButton, headerLayout,
          spinnerA, frameA, spinnerB, frameB, spinnerC, frameC, textA, layoutA, textB, layoutB,
          spinnerD, frameD, textC, layoutC, rootCoordinator, saveButton, scrollView, cancelButton,
          checkBox, titleView);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported by throwing NullPointerException, never by returning
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
