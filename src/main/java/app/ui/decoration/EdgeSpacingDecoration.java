/*
 * Adds spacing around list items and treats the list's two ends specially. With orientation 1
 * (RecyclerView.VERTICAL) the ends are the top of the first item and the bottom of the last. Any
 * other orientation uses the left and right sides instead. includeEdge decides whether those outer
 * ends also get spacing. The sides across the scroll direction are always spaced.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
   private final boolean includeEdge;
   private final int orientation;
   private final int spacingBottom;
   private final int spacingLeft;
   private final int spacingRight;
   private final int spacingTop;

   /**
    * verticalSpacing sets both top and bottom, and horizontalSpacing sets both right and left.
    */
   public EdgeSpacingDecoration(int verticalSpacing, int horizontalSpacing, int orientation, boolean includeEdge) {
      this(verticalSpacing, horizontalSpacing, verticalSpacing, horizontalSpacing, orientation, includeEdge);
   }

   /**
    * The form Kotlin callers use without includeEdge, which defaults to true as in the
    * default-argument constructor below.
    */
   public EdgeSpacingDecoration(int verticalSpacing, int horizontalSpacing, int orientation) {
      this(verticalSpacing, horizontalSpacing, orientation, true);
   }

   /**
    * The sides are given in top, right, bottom, left order.
    */
   public EdgeSpacingDecoration(int spacingTop, int spacingRight, int spacingBottom, int spacingLeft, int orientation, boolean includeEdge) {
      this.spacingTop = spacingTop;
      this.spacingRight = spacingRight;
      this.spacingBottom = spacingBottom;
      this.spacingLeft = spacingLeft;
      this.orientation = orientation;
      this.includeEdge = includeEdge;
   }

   public EdgeSpacingDecoration(int verticalSpacing, int horizontalSpacing, int orientation, boolean includeEdge, int defaultsMask, DefaultConstructorMarker marker) {
      // Bit 4 defaults orientation to 1 (vertical), and bit 8 defaults includeEdge to true. A mask
      // of 12 applies both defaults.
      this(verticalSpacing, horizontalSpacing, (defaultsMask & 4) != 0 ? 1 : orientation, (defaultsMask & 8) != 0 ? true : includeEdge);
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      int position = parent.getChildAdapterPosition(view);
      int isLast = 0;
      int isFirst;
      if (position == 0) {
         isFirst = 1;
      } else {
         isFirst = 0;
      }

      RecyclerView.Adapter adapter = parent.getAdapter();
      // With no adapter the count is 0, so the last index is -1, which is the same value
      // getChildAdapterPosition returns for a view with no position.
      if (position == (adapter != null ? adapter.getItemCount() : 0) - 1) {
         isLast = 1;
      }

      // Vertical case: the first item's top is spaced only with includeEdge. The bottom is spaced
      // between items and after the last item only with includeEdge. With 3 items, a spacing of 8
      // and no edges, the bottoms are 8, 8 and 0.
      if (this.orientation == 1) {
         if (isFirst != 0 && this.includeEdge) {
            outRect.top = this.spacingTop;
         }

         outRect.left = this.spacingLeft;
         if (isLast == 0 || this.includeEdge) {
            outRect.bottom = this.spacingBottom;
         }

         outRect.right = this.spacingRight;
      } else {
         // Horizontal mirror of the vertical case: the first item's left and the last item's right
         // follow includeEdge.
         if (isFirst != 0 && this.includeEdge) {
            outRect.left = this.spacingLeft;
         }

         outRect.top = this.spacingTop;
         if (isLast == 0 || this.includeEdge) {
            outRect.right = this.spacingRight;
         }

         outRect.bottom = this.spacingBottom;
      }

   }
}
