package recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.ui.adapters.ItemClickListener;

/**
 * Spinner adapter built from view holders. The value shown in the closed spinner is the "section"
 * row (onCreateSectionViewHolder / bindHolderAlt); each row of the drop-down list is an item row
 * (onCreateViewHolder / bindHolder). Holders are kept in the view's tag and reused with the view.
 */
public abstract class SectionedListAdapter extends BaseAdapter {
    private List items;

    public SectionedListAdapter(List items) {
        this.items = items == null ? Collections.emptyList() : items;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, ItemClickListener itemClickListener);

    public abstract RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType);

    /** Binds a row of the drop-down list. */
    public abstract void bindHolder(RecyclerView.ViewHolder holder, int position);

    /** Binds the value shown in the closed spinner. */
    public abstract void bindHolderAlt(RecyclerView.ViewHolder holder, int position);

    /**
     * Replaces the items (null means none) and redraws the spinner.
     */
    public void setItems(List items) {
        this.items = items == null ? Collections.emptyList() : items;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecyclerView.ViewHolder holder = convertView != null && convertView.getTag() instanceof RecyclerView.ViewHolder
                ? (RecyclerView.ViewHolder) convertView.getTag()
                : onCreateSectionViewHolder(parent, 0);
        holder.itemView.setTag(holder);
        bindHolderAlt(holder, position);
        return holder.itemView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        RecyclerView.ViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof RecyclerView.ViewHolder) {
            holder = (RecyclerView.ViewHolder) convertView.getTag();
        } else {
            holder = onCreateViewHolder(parent, 0, (view, clicked) -> { });
            // The drop-down list picks the row itself; a click handler on the row would swallow the
            // click (the holder is not in a RecyclerView, so it has no adapter position to report).
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
            holder.itemView.setTag(holder);
        }
        bindHolder(holder, position);
        return holder.itemView;
    }
}
