/*
 * Binds the fragment_qr_payment layout: a cancel button, the QR frame and its content layout, a
 * ProgressBar loader, the QR code view and a scroll view. bind checks the ids in a fixed order and
 * throws NullPointerException naming the first one missing. getOpenPageButton works differently
 * from the fields: its view is not resolved in bind but looked up through findViewById on the root
 * each time it is called.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.fennerex.application.ui.widgets.QrCodeView;

import ua.in.checkbox.R;

/**
 * Binds R.layout.fragment_qr_payment. Its CoordinatorLayout root is exposed both through getRoot() and
 * as coordinatorRoot.
 */
public final class QrPaymentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final FrameLayout layoutQr;

  @NonNull
  public final LinearLayout layoutQrContent;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final QrCodeView qrCode;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private: only bind calls it, passing the root twice, as rootView and as coordinatorRoot.
   */
  private QrPaymentBinding(@NonNull CoordinatorLayout rootView, @NonNull Button cancelButton,
      @NonNull FrameLayout layoutQr, @NonNull LinearLayout layoutQrContent,
      @NonNull ProgressBar loader, @NonNull QrCodeView qrCode,
      @NonNull CoordinatorLayout coordinatorRoot, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.layoutQr = layoutQr;
    this.layoutQrContent = layoutQrContent;
    this.loader = loader;
    this.qrCode = qrCode;
    this.coordinatorRoot = coordinatorRoot;
    this.scrollView = scrollView;
  }

  // Root view of the inflated layout.
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /** The button of id button_open_page that opens the payment page. */
  @NonNull
  public Button getOpenPageButton() {
    // button_open_page is not among the ids that bind checks, so its presence is not verified when
    // the binding is created. The search also runs again on every call.
    return rootView.findViewById(R.id.button_open_page);
  }

  @NonNull
  public static QrPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qr_payment, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field cancelButton maps to the id button_cancel.
      id = R.id.button_cancel;
      Button cancelButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.layout_qr;
      FrameLayout layoutQr = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutQr == null) {
        break missingId;
      }

      id = R.id.layout_qr_content;
      LinearLayout layoutQrContent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutQrContent == null) {
        break missingId;
      }

      id = R.id.loader;
      // Here the view with id loader is cast to ProgressBar. The cast must match this layout's
      // declared class or it throws ClassCastException.
      ProgressBar loader = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.qr_code;
      QrCodeView qrCode = (QrCodeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // This cast needs only the root, not a lookup. It throws ClassCastException if the root is
      // not a CoordinatorLayout.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      // The id is written in camelCase, scrollView, unlike the snake_case ids above.
      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new QrPaymentBinding((CoordinatorLayout) rootView, cancelButton, layoutQr,
          layoutQrContent, loader, qrCode, coordinatorRoot, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
