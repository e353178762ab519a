/*
 * Delegate contract: create holders for a parent, bind header holders by position, supply item
 * ids.
 */
package app.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface AdapterDelegate {
    long getItemId(int position);

    void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    RecyclerView.ViewHolder createViewHolder(ViewGroup container);
}
