/*
 * Gives callers typed, final references to the required children of the receipt_detail layout, so
 * they avoid repeated ID lookups. inflate builds the view tree and passes it to bind. bind finds
 * each child by ID in a fixed order, throws with the resource name of the first one it cannot
 * find, and otherwise passes every view to the private constructor. The root must be a
 * NestedScrollView. getRoot returns it, and scrollView refers to that same root object rather than
 * to a separate child.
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

import com.fennerex.application.ui.widgets.LoadingView;

public final class ReceiptDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. Callers reach it through getRoot, and scrollView holds the same
   * object.
   */
  private final NestedScrollView rootScrollView;

  public final LinearLayout headerLayout;

  public final LinearLayout titleLayout;

  public final TextView titleText;

  public final LinearLayout summaryLayout;

  public final TextView summaryText;

  public final LinearLayout detailsLayout;

  public final ImageView iconImage;

  /**
   * bind casts the view found under loading_view to this custom widget type, so a view of another
   * class with that ID throws ClassCastException.
   */
  public final LoadingView loadingView;

  public final TextView valueText;

  public final TextView labelText;

  public final LinearLayout actionLayout;

  public final ImageView actionIcon;

  public final LinearLayout contentLayout;

  /**
   * Same object as rootScrollView. bind casts the root itself instead of looking up a child, so
   * this field has no ID of its own and is never null-checked.
   */
  public final NestedScrollView scrollView;

  public final ImageView badgeImage;

  public final LinearLayout buttonLayout;

  public final TextView priceText;

  public final ImageView arrowImage;

  public final LinearLayout footerLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Argument order must match the call in bind exactly, because many parameters share a type
   * and a swapped pair would still compile.
   */
  private ReceiptDetailBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleText, @NonNull LinearLayout summaryLayout,
      @NonNull TextView summaryText, @NonNull LinearLayout detailsLayout,
      @NonNull ImageView iconImage, @NonNull LoadingView loadingView, @NonNull TextView valueText,
      @NonNull TextView labelText, @NonNull LinearLayout actionLayout,
      @NonNull ImageView actionIcon, @NonNull LinearLayout contentLayout,
      @NonNull NestedScrollView scrollView, @NonNull ImageView badgeImage,
      @NonNull LinearLayout buttonLayout, @NonNull TextView priceText, @NonNull ImageView arrowImage,
      @NonNull LinearLayout footerLayout) {
    this.rootScrollView = rootScrollView;
    this.headerLayout = headerLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
    this.detailsLayout = detailsLayout;
    this.iconImage = iconImage;
    this.loadingView = loadingView;
    this.valueText = valueText;
    this.labelText = labelText;
    this.actionLayout = actionLayout;
    this.actionIcon = actionIcon;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.badgeImage = badgeImage;
    this.buttonLayout = buttonLayout;
    this.priceText = priceText;
    this.arrowImage = arrowImage;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view. When parent is null, no params are derived.
    View root = inflater.inflate(R.layout.receipt_detail, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any receipt_detail tree, whether it came from inflate or was inflated elsewhere.
   * rootView must be a NestedScrollView or the casts below throw ClassCastException.
   */
  @NonNull
  public static ReceiptDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so that the code after the block can name the failed
      // child. A lookup added without its own assignment would report the previous ID instead.
      id = R.id.header_layout;
      // findChildViewById returns null when no view with this ID lies under rootView. Its result
      // is cast to the declared type, so a view of another class under this ID throws
      // ClassCastException.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong type throws ClassCastException here
      // unless an earlier child was already missing. No null check is needed because the root
      // itself is the value.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root goes in twice: once as the
      // private root and once again as scrollView.
      return new ReceiptDetailBinding((NestedScrollView) rootView, headerLayout, titleLayout,
          titleText, summaryLayout, summaryText, detailsLayout, iconImage, loadingView, valueText,
          labelText, actionLayout, actionIcon, contentLayout, scrollView, badgeImage, buttonLayout,
          priceText, arrowImage, footerLayout);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    // getResourceName turns that number into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
