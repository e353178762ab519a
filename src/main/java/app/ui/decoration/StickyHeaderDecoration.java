/*
 * Base class for section headers drawn over a RecyclerView. Header view holders come from the
 * adapter delegate and are bound, measured and laid out off-screen, never attached to the list.
 * drawHeader paints such a header onto the canvas directly above a given item. Subclasses decide
 * which positions get a header and whether holders are reused.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.AdapterDelegate;

import kotlin.jvm.internal.Intrinsics;

public abstract class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
   private final AdapterDelegate adapter;

   public StickyHeaderDecoration(AdapterDelegate adapter) {
      super();
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      this.adapter = adapter;
   }

   protected final RecyclerView.ViewHolder createHeaderViewHolder(RecyclerView parent, int position) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder holder = this.adapter.createViewHolder(parent);
      View itemView = holder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      this.adapter.bindHeaderViewHolder(holder, position);
      // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED. Width is fixed to the parent's,
      // while height is left free so the header can take its natural height. getChildMeasureSpec
      // then removes the padding and applies the header's layout params.
      int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), 1073741824);
      int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), 0);
      widthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), itemView.getLayoutParams().width);
      heightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), itemView.getLayoutParams().height);
      itemView.measure(widthSpec, heightSpec);
      // Laid out at the origin because it is never attached; drawHeader positions it by
      // translating the canvas.
      itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
      return holder;
   }

   protected final void drawHeader(Canvas canvas, View itemView, View headerView) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      Intrinsics.checkNotNullParameter(headerView, "headerView");
      // Saving and restoring keep the translation from affecting anything drawn after the header.
      canvas.save();
      int left = itemView.getLeft();
      // This places the header flush above the item, inside the offset reserved for it. An item at
      // y 300 with a 48 px header gets a header drawn from y 252.
      int top = (int)itemView.getY() - headerView.getHeight();
      float x = (float)left;
      float y = (float)top;
      canvas.translate(x, y);
      headerView.setTranslationX(x);
      headerView.setTranslationY(y);
      headerView.draw(canvas);
      canvas.restore();
   }

   protected final AdapterDelegate getAdapter() {
      return this.adapter;
   }

   protected final boolean hasHeader(int position) {
      boolean result;
      // An item id of -1 (RecyclerView.NO_ID) means the item has no header.
      if (this.adapter.getItemId(position) != -1L) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   protected final boolean isValidPosition(int position) {
      boolean result;
      // -1 is RecyclerView.NO_POSITION, which getChildAdapterPosition returns for views with no
      // adapter position.
      if (position != -1) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
