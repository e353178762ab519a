/*
 * Sticky header decoration that builds one header view holder per header id and reuses it on later
 * passes. getItemOffsets reserves the header's height above the first item of each section.
 * onDrawOver then draws the header into that space for every attached child that starts a section.
 * Both methods go through getHeaderViewHolder, so a header is bound and measured only the first
 * time its id is seen.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.LongSparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.AdapterDelegate;

import kotlin.jvm.internal.Intrinsics;

public final class CachedStickyHeaderDecoration extends StickyHeaderDecoration {
   /**
    * Keyed by the adapter item id, which serves as the header id. Entries are never removed here,
    * so a header keeps its first binding for as long as its id is unchanged.
    */
   private final LongSparseArray headerCache = new LongSparseArray();

   public CachedStickyHeaderDecoration(AdapterDelegate adapter) {
      super(adapter);
      Intrinsics.checkNotNullParameter(adapter, "adapter");
   }

   /**
    * On a miss, createHeaderViewHolder binds and measures a new holder, and it is stored under the
    * id before being returned.
    */
   private final RecyclerView.ViewHolder getHeaderViewHolder(RecyclerView parent, int position) {
      long headerId = this.getAdapter().getItemId(position);
      RecyclerView.ViewHolder holder;
      Object cached;
      if (this.headerCache.get(headerId) != null) {
         cached = this.headerCache.get(headerId);
         Intrinsics.checkNotNull(cached);
         holder = (RecyclerView.ViewHolder)cached;
      } else {
         holder = this.createHeaderViewHolder(parent, position);
         this.headerCache.put(headerId, holder);
      }

      return holder;
   }

   private final boolean isFirstInSection(int position) {
      boolean result;
      // A section starts where an item has a header and either is position 0 or has a different id
      // from the item before. With ids 5, 5, 7, positions 0 and 2 start sections.
      if (this.hasHeader(position) && (position == 0 || this.getAdapter().getItemId(position) != this.getAdapter().getItemId(position - 1))) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      int position = parent.getChildAdapterPosition(view);
      int headerHeight;
      if (this.isValidPosition(position) && this.isFirstInSection(position)) {
         View headerView = this.getHeaderViewHolder(parent, position).itemView;
         Intrinsics.checkNotNullExpressionValue(headerView, "itemView");
         // This height is valid because createHeaderViewHolder already laid the view out at its
         // measured size.
         headerHeight = headerView.getHeight();
      } else {
         headerHeight = 0;
      }

      // Only the top offset is used, so items inside a section get no extra gap.
      outRect.set(0, headerHeight, 0, 0);
   }

   @Override
   public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      int childCount = parent.getChildCount();

      // Only attached children are visited, so headers are drawn just for section starts that are
      // currently on screen.
      for(int i = 0; i < childCount; ++i) {
         View child = parent.getChildAt(i);
         int position = parent.getChildAdapterPosition(child);
         if (this.isValidPosition(position) && this.isFirstInSection(position)) {
            View headerView = this.getHeaderViewHolder(parent, position).itemView;
            Intrinsics.checkNotNullExpressionValue(headerView, "itemView");
            Intrinsics.checkNotNull(child);
            this.drawHeader(canvas, child, headerView);
         }
      }

   }
}
