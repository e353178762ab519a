/*
 * Gives every item the same spacing on all four sides. Neighbours are therefore separated by twice
 * the value: with 8 px, items sit 16 px apart and 8 px from the list edges.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
   private final int spacing;

   public SpacingDecoration(int spacing) {
      this.spacing = spacing;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      int spacing = this.spacing;
      outRect.top = spacing;
      outRect.right = spacing;
      outRect.bottom = spacing;
      outRect.left = spacing;
   }
}
