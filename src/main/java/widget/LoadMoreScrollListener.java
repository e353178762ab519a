/*
 * Calls onLoadMore on each scroll event in which the last visible item lies within five positions
 * of the end of the list, as reported by the given LinearLayoutManager.
 */
package widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;

    public LoadMoreScrollListener(LinearLayoutManager linearLayoutManager) {
        Intrinsics.checkNotNullParameter(linearLayoutManager, "layoutManager");
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        int itemCount = this.layoutManager.getItemCount();
        int lastVisiblePosition = this.layoutManager.findLastVisibleItemPosition();
        boolean nearEnd = false;
        // With 20 items the threshold is 15, so a last visible position from 15 to 20 triggers a
        // load. With no items the position is -1 and the threshold is -5, so an empty list also
        // triggers.
        int threshold = itemCount - 5;
        // Load more once the last visible position is within five items of the end
        if (threshold <= lastVisiblePosition && lastVisiblePosition <= itemCount) {
            nearEnd = true;
        }
        // Fires on every scroll event while near the end, so onLoadMore can run many times in a
        // row.
        if (nearEnd) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
