package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ua.in.checkbox.R;

/**
 * item_loader has no bound children, so this binding holds only the root.
 */
public final class LoaderItemBinding implements ViewBinding {
  // The root view for the binding class.
  private final FrameLayout rv;

  private LoaderItemBinding(FrameLayout frameLayout) {
    this.rv = frameLayout;
  }

  @Override
  // Returns the root view of the layout.
  public FrameLayout getRoot() {
    return this.rv;
  }

  // Binds the view to a new LoaderItemBinding instance.
  public static LoaderItemBinding bind(View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    } else {
      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new LoaderItemBinding((FrameLayout) view);
    }
  }

  // Inflates the view using a given LayoutInflater, attaching it to the given ViewGroup if necessary.
  public static LoaderItemBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
    View inflate = layoutInflater.inflate(R.layout.item_loader, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }
}
