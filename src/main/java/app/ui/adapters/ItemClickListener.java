/*
 * Receives the clicked view and its adapter position.
 */
package app.ui.adapters;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
