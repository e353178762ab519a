/*
 * Binds a toolbar title layout, a LinearLayout root with one TextView. It offers only bind, so
 * callers must already hold the inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/**
 * Class for handling the binding of the toolbar title layout.
 */
public final class ToolbarTitleBinding implements ViewBinding {
  private final LinearLayout rv;

  public final TextView toolbarTitle;

  private ToolbarTitleBinding(LinearLayout linearLayout, TextView textView) {
    this.rv = linearLayout;
    this.toolbarTitle = textView;
  }

  /**
   * The title TextView is required, and when it is absent the exception names R.id.toolbarTitle. A
   * root other than LinearLayout fails the cast with ClassCastException.
   */
  public static ToolbarTitleBinding bind(View view) {
    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.toolbarTitle);
    if (textView == null) {
      String str = "Missing required view with ID: ";
      throw new NullPointerException(str.concat(
          view.getResources().getResourceName(R.id.toolbarTitle)));
    }
    return new ToolbarTitleBinding((LinearLayout) view, textView);
  }

  @Override
  public LinearLayout getRoot() {
    return this.rv;
  }

}
