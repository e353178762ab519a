package recycler;

import android.view.View;

import app.ui.adapters.ClickableViewHolder;

/**
 * Row holder of a BaseListAdapter. With a listener the whole row is clickable; without one (the
 * plain rows) it is not.
 */
public abstract class BaseListViewHolder extends ClickableViewHolder {

   public BaseListViewHolder(View itemView, OnListItemClickListener itemClickListener) {
      super(itemView, itemClickListener);
   }
}
