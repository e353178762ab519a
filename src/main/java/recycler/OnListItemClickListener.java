package recycler;

import app.ui.adapters.ItemClickListener;

/**
 * Click callback of the rows of a BaseListAdapter; called with the row's view and its adapter
 * position.
 */
public interface OnListItemClickListener extends ItemClickListener {
}
