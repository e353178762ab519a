package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.adapters.ItemClickListener;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Spinner adapter whose rows are BaseListViewHolders: the open drop-down shows the clickable rows,
 * the closed spinner shows the plain row of the selected item.
 */
public abstract class BaseListAdapter extends SectionedListAdapter {

   public BaseListAdapter(List items) {
      super(items);
   }

   /**
    * If bit 0 of mask is set, items is replaced by null (an empty list).
    */
   public BaseListAdapter(List items, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : items);
   }

   public abstract BaseListViewHolder createClickableHolder(ViewGroup parent, int itemType, OnListItemClickListener itemClickListener);

   public abstract BaseListViewHolder createPlainHolder(ViewGroup parent, int itemType);

   public abstract void bindClickableItem(BaseListViewHolder holder, int position);

   public abstract void bindPlainItem(BaseListViewHolder holder, int position);

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, ItemClickListener itemClickListener) {
      OnListItemClickListener listener = itemClickListener instanceof OnListItemClickListener
              ? (OnListItemClickListener) itemClickListener
              : itemClickListener::onItemClick;
      return createClickableHolder(parent, viewType, listener);
   }

   @Override
   public RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType) {
      return createPlainHolder(parent, viewType);
   }

   @Override
   public void bindHolder(RecyclerView.ViewHolder holder, int position) {
      bindClickableItem((BaseListViewHolder) holder, position);
   }

   @Override
   public void bindHolderAlt(RecyclerView.ViewHolder holder, int position) {
      bindPlainItem((BaseListViewHolder) holder, position);
   }
}
