/*
 * Gives typed access to the views of fragment_show_any_file: two included layouts wrapped in
 * BottomMenuBinding and ItemFileBinding, an open button and the NestedScrollView root. inflate
 * builds the tree and hands it to bind. bind checks each id in order, binds the included layouts
 * as it reaches them, and throws NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.in.checkbox.R;

/** View binding for {@code fragment_show_any_file.xml}. */
public final class FragmentShowAnyFileBinding implements ViewBinding {
  @NonNull private final NestedScrollView root;

  /**
   * This and fileLayout are nested bindings, not views. Their roots are the views of id bottomMenu
   * and fileLayout.
   */
  @NonNull public final BottomMenuBinding bottomMenu;

  @NonNull public final ItemFileBinding fileLayout;

  @NonNull public final MaterialButton openButton;

  @NonNull public final NestedScrollView scrollView;

  private FragmentShowAnyFileBinding(
      @NonNull NestedScrollView root,
      @NonNull BottomMenuBinding bottomMenu,
      @NonNull ItemFileBinding fileLayout,
      @NonNull MaterialButton openButton,
      @NonNull NestedScrollView scrollView) {
    this.root = root;
    this.bottomMenu = bottomMenu;
    this.fileLayout = fileLayout;
    this.openButton = openButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentShowAnyFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_show_any_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowAnyFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomMenu;
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // The nested bind runs before fileLayout and openButton are checked. If
      // BottomMenuBinding.bind throws, that exception comes out ahead of any missing-id error for
      // those later views.
      BottomMenuBinding bindingBottomMenu = BottomMenuBinding.bind(bottomMenu);

      id = R.id.fileLayout;
      View fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }
      ItemFileBinding bindingFileLayout = ItemFileBinding.bind(fileLayout);

      id = R.id.openButton;
      MaterialButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      // A rootView that is not a NestedScrollView throws ClassCastException here, after the three
      // lookups have passed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentShowAnyFileBinding((NestedScrollView) rootView, bindingBottomMenu,
          bindingFileLayout, openButton, scrollView);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
