/*
 * Item-touch behaviour for the account list. Swiping stays off until the adapter reports a long
 * press, and turns off again on a press change; dragging is never allowed. A swipe left or right
 * must travel 0.6 of the item's width to count. While swiping, onChildDraw paints backgroundColor
 * into the uncovered strip and fades the item; once the item is back at rest, that strip is erased
 * instead. The class is abstract, leaving onSwiped to subclasses.
 */
package cn.drasalor.efficiency;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeClearCallback extends ItemTouchHelper.Callback {

    /**
     * Set by the adapter's press callbacks: onLongPress() turns swiping on and onPressChanged() turns it
     * off. isItemViewSwipeEnabled simply reports it.
     */
    public boolean swipeEnabled;
    /**
     * Reused for every frame; only its color and bounds are set again on each draw.
     */
    public ColorDrawable background = new ColorDrawable();
    /**
     * A value of 0 is a fully transparent color, so nothing shows behind the item until a subclass
     * sets another color.
     */
    public int backgroundColor = 0;
    /**
     * The CLEAR transfer mode makes any shape drawn with this paint erase the canvas pixels to
     * transparent.
     */
    public Paint clearPaint;

    //设置滑动删除
    public SwipeClearCallback(Context context, AccountBookFragment.ListAdapter adapter) {
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        adapter.setPressListener(new AccountBookFragment.PressCallback() {
            @Override
            public void onPressChanged() {
                swipeEnabled = false;
            }

            @Override
            public void onLongPress() {
                swipeEnabled = true;
            }
        });
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        //由按下状态决定是否允许侧向滑动
        return swipeEnabled;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // Returning false rejects every move, matching the zero drag flags.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 不可拖动，允许左右侧滑
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // ItemTouchHelper reads this as a fraction of the item's size the swipe must pass before
        // it counts.
        return 0.6f;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Get RecyclerView item from the ViewHolder
        View itemView = viewHolder.itemView;
        // 滑出屏幕后弹回
        if (dX == 0 && !isCurrentlyActive) {
            drawClearRect(canvas, itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        // Set its width to dX for swiping effect
        // 设置背景色宽度
        background.setColor(backgroundColor);
        // The strip runs from the right edge back by the swipe distance, which is the area a
        // leftward swipe uncovers. For dX of -200 and a right edge at 1080 it spans 880 to 1080.
        background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        background.draw(canvas);
        // itemView 滑动过程中将它的布局变透明
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The item fades as it travels. On a 1000-pixel-wide item, dX of -600 gives alpha 0.4.
            // Only done while the item is swiped.
            final float alpha = 1.0f - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Erases the given rectangle through clearPaint; the boxed Float arguments are unboxed for
     * drawRect.
     */
    public final void drawClearRect(Canvas canvas, Float left, Float top, Float right, Float bottom) {
        canvas.drawRect(left, top, right, bottom, clearPaint);
    }
}
