package app.imageloading;

import android.view.View;

/**
 * A drawable callback bound to one View, which getView returns.
 */
public interface ViewTarget extends DrawableCallback {

    View getView();

}
