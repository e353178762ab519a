/*
 * Gives typed access to the views of dialog_pre_payments_filter: four radio buttons, their radio
 * group, an image of id regex and the scrolling root. The single inflate overload builds the tree
 * and passes it to bind. bind checks each required view in turn. It either returns a binding with
 * every field set or throws NullPointerException naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/** View binding for {@code dialog_pre_payments_filter.xml}. */
public final class DialogPrePaymentsFilterBinding implements ViewBinding {
  @NonNull private final NestedScrollView root;

  /**
   * Each button field maps to an id with the radio_button_ prefix, for example buttonPaid to
   * radio_button_paid.
   */
  @NonNull public final RadioButton buttonAllStatuses;

  @NonNull public final RadioButton buttonCancelled;

  @NonNull public final RadioButton buttonPaid;

  @NonNull public final RadioButton buttonPartlyPaid;

  /**
   * Taken from id radio_group_filter.
   */
  @NonNull public final RadioGroup filterGroup;

  @NonNull public final ImageView regexImage;

  /**
   * Same object as root; both come from casting rootView.
   */
  @NonNull public final NestedScrollView scrollView;

  private DialogPrePaymentsFilterBinding(
      @NonNull NestedScrollView root,
      @NonNull RadioButton buttonAllStatuses,
      @NonNull RadioButton buttonCancelled,
      @NonNull RadioButton buttonPaid,
      @NonNull RadioButton buttonPartlyPaid,
      @NonNull RadioGroup filterGroup,
      @NonNull ImageView regexImage,
      @NonNull NestedScrollView scrollView) {
    this.root = root;
    this.buttonAllStatuses = buttonAllStatuses;
    this.buttonCancelled = buttonCancelled;
    this.buttonPaid = buttonPaid;
    this.buttonPartlyPaid = buttonPartlyPaid;
    this.filterGroup = filterGroup;
    this.regexImage = regexImage;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DialogPrePaymentsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater, so parent only provides layout parameters. A
    // true attachToParent needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.dialog_pre_payments_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrePaymentsFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup. If radio_button_paid is absent, the checks stop after the
      // two earlier buttons and the message names radio_button_paid.
      id = R.id.radio_button_all_statuses;
      RadioButton buttonAllStatuses = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllStatuses == null) {
        break missingId;
      }

      id = R.id.radio_button_cancelled;
      RadioButton buttonCancelled = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelled == null) {
        break missingId;
      }

      id = R.id.radio_button_paid;
      RadioButton buttonPaid = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaid == null) {
        break missingId;
      }

      id = R.id.radio_button_partly_paid;
      RadioButton buttonPartlyPaid = ViewBindings.findChildViewById(rootView, id);
      if (buttonPartlyPaid == null) {
        break missingId;
      }

      id = R.id.radio_group_filter;
      RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.regex;
      ImageView regexImage = ViewBindings.findChildViewById(rootView, id);
      if (regexImage == null) {
        break missingId;
      }

      // The root needs no lookup. A rootView that is not a NestedScrollView throws
      // ClassCastException here, after all six lookups have passed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new DialogPrePaymentsFilterBinding((NestedScrollView) rootView, buttonAllStatuses,
          buttonCancelled, buttonPaid, buttonPartlyPaid, filterGroup, regexImage, scrollView);
    }
    // Reached only by a break, with id still holding the failed lookup. getResourceName gives the
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
