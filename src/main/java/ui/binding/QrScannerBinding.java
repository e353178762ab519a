package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennerex.application.ui.widgets.QrCodeView;

import resources.Layouts;
import app.resources5.ViewIds;

/**
 * Holds the views of qr_scanner. The root FrameLayout also serves as scanContainer, so both fields
 * refer to the same object.
 */
public final class QrScannerBinding implements androidx.viewbinding.ViewBinding {
    public final TextView hintView;
    public final QrCodeView qrCodeView;
    private final FrameLayout rootView;
    public final FrameLayout scanContainer;
    public final ImageView scanFrame;

    private QrScannerBinding( FrameLayout rootView,  ImageView scanFrame,  FrameLayout scanContainer,
            TextView hintView,  QrCodeView qrCodeView) {
        this.rootView = rootView;
        this.scanFrame = scanFrame;
        this.scanContainer = scanContainer;
        this.hintView = hintView;
        this.qrCodeView = qrCodeView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static QrScannerBinding inflate( LayoutInflater layoutInflater,  ViewGroup viewGroup, boolean z) {
        // Inflating against the parent gives the root that parent's layout params, while attach
        // false keeps the inflated view as the return value. The view is added only when z is
        // true, and a null viewGroup with z true throws on addView.
        View inflate = layoutInflater.inflate(Layouts.qr_scanner, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static QrScannerBinding bind( View view) {
        // i always holds the last id looked up, so the exception below names the first missing
        // view.
        int i = ViewIds.scanFrame;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // The root layout doubles as the scan container.
            FrameLayout frameLayout = (FrameLayout) view;
            i = ViewIds.hintView;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ViewIds.qrCodeView;
                QrCodeView qrCodeView = (QrCodeView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (qrCodeView != null) {
                    // rootView and scanContainer receive the same view. The earlier cast throws
                    // ClassCastException if the root is not a FrameLayout.
                    return new QrScannerBinding(frameLayout, imageView, frameLayout, textView, qrCodeView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
