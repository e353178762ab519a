/*
 * Binds the file-downloading fragment layout: inflate builds fragment_file_downloading and hands
 * its NestedScrollView root to bind. bind resolves each required view by id and wraps two included
 * sub-layouts in their own bindings, CardButtonsBinding for the error card and ItemFileBinding for
 * the file row. The first missing id ends the lookup with a NullPointerException naming that id. A
 * successful bind leaves every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.ui.binding2.CardButtonsBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.in.checkbox.R;

public final class FileDownloadingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardButtonsBinding errorLayout;

  @NonNull
  public final ItemFileBinding fileLayout;

  /**
   * Looked up under R.id.loadingProgress, not under an id matching this field's name.
   */
  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout loadingWrapper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView rootScroll;

  private FileDownloadingBinding(@NonNull NestedScrollView rootView,
      @NonNull CardButtonsBinding errorLayout, @NonNull ItemFileBinding fileLayout,
      @NonNull TextView loadingText, @NonNull LinearLayout loadingWrapper,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView rootScroll) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.fileLayout = fileLayout;
    this.loadingText = loadingText;
    this.loadingWrapper = loadingWrapper;
    this.progressBar = progressBar;
    this.rootScroll = rootScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FileDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; with attachToParent true the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_file_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileDownloadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Nested bindings are created as soon as their container is found, so an exception from
      // CardButtonsBinding.bind or ItemFileBinding.bind escapes before the later views are
      // checked.
      CardButtonsBinding errorBinding = CardButtonsBinding.bind(errorLayout);

      id = R.id.fileLayout;
      View fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }
      ItemFileBinding fileBinding = ItemFileBinding.bind(fileLayout);

      id = R.id.loadingProgress;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loadingWrapper;
      LinearLayout loadingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loadingWrapper == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootScroll is the same object as rootView; the cast throws ClassCastException if the root
      // is not a NestedScrollView.
      NestedScrollView rootScroll = (NestedScrollView) rootView;

      return new FileDownloadingBinding((NestedScrollView) rootView, errorBinding, fileBinding,
          loadingText, loadingWrapper, progressBar, rootScroll);
    }
    // Reached only through a break, with id still holding the last view looked up, for example
    // R.id.progressBar when only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
