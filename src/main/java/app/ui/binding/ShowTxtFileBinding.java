/*
 * Binds the views of the fragment_show_txt_file layout under a ConstraintLayout root, which is
 * also exposed as contentRoot: a web view, an error view, and an included bottom menu wrapped in
 * BottomMenuBinding. bind stops with a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.LocalizedImprovedWebView;

import ua.in.checkbox.R;

public final class ShowTxtFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding; the menu's views are reached through it.
   */
  @NonNull
  public final BottomMenuBinding bottomMenu;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final LocalizedImprovedWebView webView;

  private ShowTxtFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomMenuBinding bottomMenu, @NonNull LinearLayout errorView,
      @NonNull ConstraintLayout contentRoot, @NonNull LocalizedImprovedWebView webView) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.errorView = errorView;
    this.contentRoot = contentRoot;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowTxtFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null because it receives addView.
    View root = inflater.inflate(R.layout.fragment_show_txt_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowTxtFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomMenu;
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before errorView is looked up.
      BottomMenuBinding binding_bottomMenu = BottomMenuBinding.bind(bottomMenu);

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // A cast rather than a lookup, so a root of another type throws ClassCastException instead
      // of reaching the missing-id message.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.webView;
      LocalizedImprovedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ShowTxtFileBinding((ConstraintLayout) rootView, binding_bottomMenu, errorView,
          contentRoot, webView);
    }
    // For example, a layout with no webView yields a message ending in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
