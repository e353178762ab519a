/*
 * Swipe-to-delete callback for ItemTouchHelper: items can only be swiped left and never dragged,
 * and the swipe threshold is 70 percent of the item's width. While an item moves, onChildDraw
 * paints a colored background over the strip the item uncovers on its right, plus a delete icon
 * centered vertically near the right edge. What a finished swipe does is left to subclasses
 * through onSwiped.
 */
package app.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.common.extensions.DimensionsKt;
import app.dialogs.DrawableUtils;
import ua.in.checkbox.R;


import kotlin.jvm.internal.Intrinsics;
public abstract class SwipeActionDecoration extends ItemTouchHelper.SimpleCallback {
    /**
     * PorterDuff CLEAR mode makes anything drawn with this paint erase pixels to transparent
     * instead of painting a color.
     */
    private final Paint clearPaint;
    private final ColorDrawable background;
    private final int backgroundColor;
    private final Drawable deleteIcon;
    private final int iconMargin;
    private final int iconSize;

    public SwipeActionDecoration(Context context) {
        // 0 drag directions and swipe flag 4, which is ItemTouchHelper.LEFT; getMovementFlags
        // returns the same pair.
        super(0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint;
        this.background = new ColorDrawable();
        this.backgroundColor = ContextCompat.getColor(context, R.color.swipeBackground);
        this.deleteIcon = DrawableUtils.instance.getTintedDrawable(R.drawable.deleteIcon, -1, context);
        // Both values are 24 dp in pixels. The icon's width comes from iconMargin and its height
        // from iconSize, so the icon stays square only while the two are equal.
        this.iconMargin = DimensionsKt.dpToPx(24);
        this.iconSize = DimensionsKt.dpToPx(24);
    }

    private final void drawBackground(Canvas canvas, float left, float top, float right, float bottom) {
        canvas.drawRect(left, top, right, bottom, this.clearPaint);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return ItemTouchHelper.Callback.makeMovementFlags(0, 4);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return 0.7F;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        int itemHeight = itemView.getHeight();
        // An item at zero offset that the user is no longer touching counts as settled; that
        // branch erases the strip from the right edge shifted by dX up to the right edge, instead
        // of painting the background.
        boolean isCanceled = dX == 0.0F && !isCurrentlyActive;
        if (isCanceled) {
            float left = (float) itemView.getRight() + dX;
            int top = itemView.getTop();
            int right = itemView.getRight();
            int bottom = itemView.getBottom();
            this.drawBackground(canvas, left, (float) top, (float) right, (float) bottom);
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        } else {
            this.background.setColor(this.backgroundColor);
            // dX is negative during a left swipe, so the background spans from right + dX to
            // right; with right 1080 and dX -300, it covers 780 to 1080.
            this.background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            this.background.draw(canvas);
            // With an item height of 168 px and an icon size of 72 px, the gap is 48, so the
            // icon's top sits 48 below the item's top. With right at 1080 and a 72 px margin, the
            // icon spans 960 to 1032.
            int deleteIconTop = itemView.getTop() + (itemHeight - this.iconSize) / 2;
            int deleteIconOffset = (itemHeight - this.iconSize) / 2;
            int deleteIconLeft = itemView.getRight() - deleteIconOffset - this.iconMargin;
            int deleteIconRight = itemView.getRight() - deleteIconOffset;
            int deleteIconBottom = this.iconSize + deleteIconTop;
            this.deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
            this.deleteIcon.draw(canvas);
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(viewHolder1, "viewHolder1");
        // Always reports that no move happened, so items are never reordered.
        return false;
    }
}
