/*
 * Binds three colours (background, text, title) onto the views of a card item layout. The
 * constructor takes the views that mapBindings collects into 15 slots and passes them to the
 * parent in a fixed order. It then clears their tags and schedules a first full bind. Each setter
 * stores its value and marks one dirty bit. executeBindings later takes a snapshot of the bits,
 * clears them, and reapplies only the view groups whose bit, or the full-rebind bit 0x8, is set.
 * Views change only when executeBindings runs, never inside a setter.
 */
package cn.drasalor.efficiency;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class MainLayoutBinding extends CardItemBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Only slots 8 to 14 are listed here;
     * slots 0 to 7 are the other views the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // values flag
    public long mDirtyFlags = -1L;
    public int mBackgroundColor;
    public int mTextColor;
    public int mTitleTextColor;
    static {
        sViewsWithIds.put(R.id.img1, 8);
        sViewsWithIds.put(R.id.img2, 9);
        sViewsWithIds.put(R.id.img3, 10);
        sViewsWithIds.put(R.id.imageView11, 11);
        sViewsWithIds.put(R.id.imageView12, 12);
        sViewsWithIds.put(R.id.back, 13);
        sViewsWithIds.put(R.id.imageView, 14);
    }

    public MainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * The slot order decides which parent field each view fills; for example slot 13 (id back)
     * becomes the CardView argument and slot 0 the root ConstraintLayout. A wrong index would cast
     * the wrong view or throw ClassCastException.
     */
    public MainLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[13]
                , (TextView) bindings[1]
                , (ImageView) bindings[14]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        this.deleteView.setTag(null);
        this.nameView.setTag(null);
        this.teacherView.setTag(null);
        this.placeView.setTag(null);
        this.rootLayout.setTag(null);
        this.sectionsView.setTag(null);
        this.titleView.setTag(null);
        this.weeksView.setTag(null);
        setRootTag(root);
        // The first full bind applies all three colours, even though the fields still hold their
        // int default 0.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any single-property bits are dropped. Nothing is
                // lost, because executeBindings treats 0x8 as covering all three groups.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // The background setter uses bit 0x1, text 0x2 and title 0x4. Each one notifies observers
        // with its own property id and then asks for a rebind.
        this.mBackgroundColor = backgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTitleTextColor(int titleTextColor) {
        this.mTitleTextColor = titleTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are read and cleared under the same lock the setters use. A setter that runs after
        // the snapshot keeps its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask is one property bit plus 0x8. After only setTextColor, the flags are 0x2:
        // 0x9&0x2 is 0, 0xa&0x2 is 2 and 0xc&0x2 is 0, so only the six text colours are reapplied.
        int backgroundColor = this.mBackgroundColor;
        int textColor = this.mTextColor;
        int titleTextColor = this.mTitleTextColor;
        // Set when backgroundColor changed or on a full rebind.
        if ((0x9L & dirtyFlags) != 0) {
            // Each view gets its own drawable from the factory instead of one shared between
            // deleteView and rootLayout.
            TextBindingAdapter.setBackground(this.deleteView, ColorDrawableFactory.create(backgroundColor));
            TextBindingAdapter.setBackground(this.rootLayout, ColorDrawableFactory.create(backgroundColor));
        }
        // Set when textColor changed or on a full rebind.
        if ((0xaL & dirtyFlags) != 0) {
            this.deleteView.setTextColor(textColor);
            this.nameView.setTextColor(textColor);
            this.teacherView.setTextColor(textColor);
            this.placeView.setTextColor(textColor);
            this.sectionsView.setTextColor(textColor);
            this.weeksView.setTextColor(textColor);
        }
        // Set when titleTextColor changed or on a full rebind.
        if ((0xcL & dirtyFlags) != 0) {
            this.titleView.setTextColor(titleTextColor);
        }
    }
}
