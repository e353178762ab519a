/*
 * View binding for preview_camera whose root is the parent passed in, not a view created by the
 * layout. inflate places the layout's views into that parent, and bind finds the overlay view and
 * the PreviewView beneath whatever view it is given.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;


import ua.in.checkbox.R;

public final class PreviewCameraBinding implements androidx.viewbinding.ViewBinding {
    public final PreviewView cameraPreview;
    public final View overlayView;
    private final View rootView;

    private PreviewCameraBinding( View rootView,  View overlayView,  PreviewView cameraPreview) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.cameraPreview = cameraPreview;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static PreviewCameraBinding inflate( LayoutInflater layoutInflater,  ViewGroup viewGroup) {
        // The parent is required because the inflated views go into it; null throws
        // NullPointerException with the message "parent".
        if (viewGroup != null) {
            // The two-argument inflate attaches to the given root, so the binding then treats that
            // parent as its root view.
            layoutInflater.inflate(R.layout.preview_camera, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    public static PreviewCameraBinding bind( View view) {
        // i holds the id being looked up, so a missing overlay is reported before the camera
        // preview is checked. If the overlay exists but the preview does not, the message names
        // cameraPreview.
        int i = R.id.overlayView;
        View findChildViewById = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            i = R.id.cameraPreview;
            PreviewView previewView = (PreviewView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (previewView != null) {
                // The root is kept as a plain View, so any view type can be bound as long as both
                // children exist.
                return new PreviewCameraBinding(view, findChildViewById, previewView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
