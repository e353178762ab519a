/*
 * Wraps an inflated scanner screen layout, holding direct references to its close button, two
 * flash buttons, scanner view, progress bar, bottom-sheet background view and fragment container.
 * Callers either hand an existing view tree to bind, or let inflate build one from
 * fragment_barcode_scanner and then bind it. Either way each reference is resolved once, in a
 * fixed order, and the binding fails fast on the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.barcode.CodeScannerView;

import ua.in.checkbox.R;

/**
 * Class for binding items from fragment_barcode_scanner.xml to variables.
 */
public final class BarcodeScannerBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It is the same CoordinatorLayout object that rootLayout holds,
   * because bind passes the cast root view for both.
   */
  private final CoordinatorLayout rv;

  public final View bottomSheetBackground;
  public final ImageView buttonClose;
  public final ImageView buttonFlashOff;
  public final ImageView buttonFlashOn;
  public final CodeScannerView codeScannerView;
  public final ProgressBar loader;
  public final CoordinatorLayout rootLayout;
  public final FragmentContainerView selectedProductsContainer;

  private BarcodeScannerBinding(CoordinatorLayout coordinatorLayout, View view, ImageView imageView,
      ImageView imageView2, ImageView imageView3, CodeScannerView codeScannerView,
      ProgressBar progressBar, CoordinatorLayout coordinatorLayout2,
      FragmentContainerView fragmentContainerView) {
    this.rv = coordinatorLayout;
    this.bottomSheetBackground = view;
    this.buttonClose = imageView;
    this.buttonFlashOff = imageView2;
    this.buttonFlashOn = imageView3;
    this.codeScannerView = codeScannerView;
    this.loader = progressBar;
    this.rootLayout = coordinatorLayout2;
    this.selectedProductsContainer = fragmentContainerView;
  }

  /**
   * Looks up each child ID in turn, nesting each lookup inside the previous success, so only a
   * view tree holding all seven children yields a binding.
   */
  public static BarcodeScannerBinding bind(View view) {
    int i = R.id.bottomSheetBackground;
    View findChildViewById = ViewBindings.findChildViewById(view, i);
    if (findChildViewById != null) {
      i = R.id.button_close;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
      if (imageView != null) {
        i = R.id.button_flash_off;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView2 != null) {
          i = R.id.button_flash_on;
          ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
          if (imageView3 != null) {
            i = R.id.code_scanner_view;
            CodeScannerView codeScannerView = (CodeScannerView) ViewBindings.findChildViewById(view, i);
            if (codeScannerView != null) {
              i = R.id.loader;
              ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
              if (progressBar != null) {
                // The root itself must be a CoordinatorLayout. Any other root type fails here with
                // ClassCastException before the container lookup, not with the missing-ID error.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                i = R.id.selectedProductsContainer;
                FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
                if (fragmentContainerView != null) {
                  return new BarcodeScannerBinding((CoordinatorLayout) view, findChildViewById, imageView,
                      imageView2, imageView3, codeScannerView, progressBar, coordinatorLayout, fragmentContainerView);
                }
              }
            }
          }
        }
      }
    }
    // Reached when any lookup returns null. i still holds the ID of that failed lookup, so if, for
    // example, button_flash_on is absent, the message names that resource and not the earlier ones
    // that were found.
    throw new NullPointerException("Missing required view with ID: ".concat(
        view.getResources().getResourceName(i)));
  }

  public static BarcodeScannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
      boolean z) {
    // Inflates with attach false so the returned view is the layout root itself, which bind needs.
    // When z is true the root is added to viewGroup afterwards instead.
    View inflate = layoutInflater.inflate(R.layout.fragment_barcode_scanner, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  @Override
  public CoordinatorLayout getRoot() {
    return this.rv;
  }
}
