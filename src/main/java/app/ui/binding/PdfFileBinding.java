/*
 * Binds the fragment_show_pdf_file layout: a ConstraintLayout root with a nested bottom menu
 * binding, an error view and a PDFView. bind finds the three children by id and wraps the bottom
 * menu view in its own BottomMenuBinding before passing everything to the private constructor. Any
 * missing id stops bind with a NullPointerException naming that id.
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

import com.github.barteksc.pdfviewer.PDFView;

import ua.in.checkbox.R;

public final class PdfFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomMenuBinding bottomMenu;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final PDFView pdfView;

  /**
   * The same object as the private rootView, exposed publicly under this name.
   */
  @NonNull
  public final ConstraintLayout rootView_;

  private PdfFileBinding(@NonNull ConstraintLayout rootView, @NonNull BottomMenuBinding bottomMenu,
      @NonNull LinearLayout errorView, @NonNull PDFView pdfView,
      @NonNull ConstraintLayout rootView_) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.errorView = errorView;
    this.pdfView = pdfView;
    this.rootView_ = rootView_;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back rather than the parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_show_pdf_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfFileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.bottomMenu;
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // The included view is found as a plain View and handed to BottomMenuBinding.bind, so the
      // field holds that binding rather than the view. This call runs before errorView and pdfView
      // are checked.
      BottomMenuBinding bottomMenuBinding = BottomMenuBinding.bind(bottomMenu);

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // Taken by cast, because findChildViewById does not return the root itself; a root of
      // another type throws ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new PdfFileBinding((ConstraintLayout) rootView, bottomMenuBinding, errorView, pdfView,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
