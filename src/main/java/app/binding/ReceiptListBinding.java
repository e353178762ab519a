/*
 * Gives callers typed, final references to the required children of the receipt_list layout.
 * inflate creates the tree and delegates to bind, which looks up each child by ID in a fixed order
 * and throws naming the first ID it cannot find. Five fields are bound to IDs whose names differ
 * from the field names, so each such field notes its ID below. The root NestedScrollView is held
 * both as the private root and as scrollView.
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

public final class ReceiptListBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and also held as scrollView.
   */
  private final NestedScrollView rootScrollView;

  public final LinearLayout headerLayout;

  public final LinearLayout titleLayout;

  public final TextView titleText;

  public final LinearLayout summaryLayout;

  public final ImageView iconImage;

  public final LoadingView loadingView;

  /**
   * Bound to value_text.
   */
  public final TextView statusText;

  /**
   * Bound to action_icon, not arrow_image.
   */
  public final ImageView arrowImage;

  /**
   * Bound to content_layout.
   */
  public final LinearLayout listLayout;

  /**
   * Same object as rootScrollView, taken by casting the root rather than by an ID lookup.
   */
  public final NestedScrollView scrollView;

  public final ImageView badgeImage;

  /**
   * Bound to items_layout. The content_layout view is stored in listLayout instead.
   */
  public final LinearLayout contentLayout;

  public final TextView priceText;

  /**
   * Bound to arrow_image. arrowImage and actionIcon each hold the view whose ID carries the
   * other's name, so choosing between them by name reaches the other view.
   */
  public final ImageView actionIcon;

  public final LinearLayout footerLayout;

  /**
   * Private so that only bind creates instances. Argument order must match the call in bind, since
   * same-typed parameters can be swapped without a compile error.
   */
  private ReceiptListBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleText, @NonNull LinearLayout summaryLayout,
      @NonNull ImageView iconImage, @NonNull LoadingView loadingView, @NonNull TextView statusText,
      @NonNull ImageView arrowImage, @NonNull LinearLayout listLayout,
      @NonNull NestedScrollView scrollView, @NonNull ImageView badgeImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView priceText,
      @NonNull ImageView actionIcon, @NonNull LinearLayout footerLayout) {
    this.rootScrollView = rootScrollView;
    this.headerLayout = headerLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.summaryLayout = summaryLayout;
    this.iconImage = iconImage;
    this.loadingView = loadingView;
    this.statusText = statusText;
    this.arrowImage = arrowImage;
    this.listLayout = listLayout;
    this.scrollView = scrollView;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.priceText = priceText;
    this.actionIcon = actionIcon;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ReceiptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params. A null parent is allowed
    // here.
    View root = inflater.inflate(R.layout.receipt_list, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws while root is already in parent.
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView holding every required ID. Otherwise the casts throw
   * ClassCastException or the missing-view path throws NullPointerException.
   */
  @NonNull
  public static ReceiptListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly the lookup that
      // failed.
      id = R.id.header_layout;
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
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.action_icon;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // The root is cast here between lookups, with no null check because it is the argument
      // itself. A wrong root type fails here unless an earlier child was missing.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // items_layout, not content_layout, feeds the contentLayout field.
      id = R.id.items_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new ReceiptListBinding((NestedScrollView) rootView, headerLayout, titleLayout,
          titleText, summaryLayout, iconImage, loadingView, statusText, arrowImage, listLayout,
          scrollView, badgeImage, contentLayout, priceText, actionIcon, footerLayout);
    }
    // Only reached by a break, so id holds the ID that was not found. getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: one missing child fails the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
