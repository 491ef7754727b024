/*
 * Binds three integer colors onto a course card layout: card color, text color and background
 * color. Each setter stores its value, sets its own bit in mDirtyFlags (card 1, text 2, background
 * 4) and requests a rebind. executeBindings takes and clears the bits under the object lock and
 * repaints only the groups whose mask matches. Bit 8, set by invalidateAll, matches every mask and
 * so repaints everything.
 */
package cn.drasalor.efficiency;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class CourseCardBinding extends SettingsBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 13 are found by id, and slots 0 to 6 are filled by mapBindings; the size 14
        // below is one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView9, 7);
        sViewsWithIds.put(R.id.jc, 8);
        sViewsWithIds.put(R.id.img, 9);
        sViewsWithIds.put(R.id.week, 10);
        sViewsWithIds.put(R.id.img3, 11);
        sViewsWithIds.put(R.id.delete, 12);
        sViewsWithIds.put(R.id.img2, 13);
    }

    public long mDirtyFlags;
    public final FrameLayout cardFrame;

    public CourseCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
    }

    public CourseCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the superclass's parameter order, not ascending order; a wrong index
        // fails its cast or binds the wrong view.
        super(bindingComponent, root, 0, (CardView) bindings[2], (ConstraintLayout) bindings[3], (CardView) bindings[12], (ImageView) bindings[7], (ImageView) bindings[9], (ImageView) bindings[13], (ImageView) bindings[11], (LinearLayout) bindings[8], (TextView) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[4], (LinearLayout) bindings[10], (TextView) bindings[6]);
        // invalidateAll replaces this all-bits value with 8 before the constructor returns.
        mDirtyFlags = -1;
        cardView.setTag(null);
        cardLayout.setTag(null);
        sectionText.setTag(null);
        // Slot 1 is kept by this class rather than passed to the superclass; executeBindings
        // paints it with the background color.
        cardFrame = (FrameLayout) bindings[1];
        cardFrame.setTag(null);
        rootLayout.setTag(null);
        saveText.setTag(null);
        weekText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCardColor(int cardColor) {
        this.cardColor = cardColor;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        // Worked case: setCardColor and then setTextColor before the rebind runs leave flags 3. 3
        // & 9 is 1 and 3 & 10 is 2, so card and text repaint, while 3 & 12 is 0 and the background
        // is left alone.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The colors are read after the lock is released. A setter running now sets its bit again
        // and requests another rebind, so its value is not lost.
        int cardColor = this.cardColor;
        int textColor = this.textColor;
        int backgroundColor = this.backgroundColor;

        if ((dirtyFlags & 9) != 0) {
            // The int is passed straight through as a color, here and for the card layout
            // background.
            cardView.setCardBackgroundColor(cardColor);
            TextBindingAdapter.setBackground(cardLayout, ColorDrawableFactory.create(cardColor));
        }
        if ((dirtyFlags & 10) != 0) {
            sectionText.setTextColor(textColor);
            saveText.setTextColor(textColor);
            weekText.setTextColor(textColor);
        }
        if ((dirtyFlags & 12) != 0) {
            // each view gets its own drawable
            TextBindingAdapter.setBackground(cardFrame, ColorDrawableFactory.create(backgroundColor));
            TextBindingAdapter.setBackground(rootLayout, ColorDrawableFactory.create(backgroundColor));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs; nothing is lost because 8 matches all three masks in
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }
}
