/*
 * View binding for the qr_scanner layout, whose root is a FrameLayout. bind looks up the scan
 * frame image, the hint text, and the QrCodeView in that order and fails on the first one missing.
 * It then stores them with the root in public fields, and inflate builds the tree and passes its
 * root to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennerex.application.ui.widgets.QrCodeView;


import ua.in.checkbox.R;

public final class QrScannerBinding implements androidx.viewbinding.ViewBinding {
    public final TextView hintView;
    public final QrCodeView viewQrCode;
    /**
     * This is the same FrameLayout instance as scanContainer.
     */
    private final FrameLayout rootView;
    public final FrameLayout scanContainer;
    /**
     * Holds the ImageView with id scanFrame.
     */
    public final ImageView imageLogo;

    private QrScannerBinding( FrameLayout rootView,  ImageView imageLogo,  FrameLayout scanContainer,
            TextView hintView,  QrCodeView viewQrCode) {
        this.rootView = rootView;
        this.imageLogo = imageLogo;
        this.scanContainer = scanContainer;
        this.hintView = hintView;
        this.viewQrCode = viewQrCode;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static QrScannerBinding inflate( LayoutInflater layoutInflater,  ViewGroup viewGroup, boolean z) {
        // Inflated detached and added only when z is true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.qr_scanner, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static QrScannerBinding bind( View view) {
        // i follows each lookup, so if scanFrame and hintView exist but qrCodeView does not, the
        // message names qrCodeView.
        int i = R.id.scanFrame;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // The root layout doubles as the scan container.
            FrameLayout frameLayout = (FrameLayout) view;
            i = R.id.hintView;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.qrCodeView;
                QrCodeView viewQrCode = (QrCodeView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (viewQrCode != null) {
                    // imageLogo receives the scanFrame image, and the root cast requires the bound
                    // view to be a FrameLayout.
                    return new QrScannerBinding(frameLayout, imageView, frameLayout, textView, viewQrCode);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
