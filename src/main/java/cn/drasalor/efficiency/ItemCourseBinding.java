/*
 * Binds three colours onto a course editing layout. Each setter stores its value, sets a dirty bit
 * under the object lock, notifies the property and requests a rebind. executeBindings takes and
 * clears the bits atomically, then repaints only the views tied to the bits it saw. The
 * constructor pulls fourteen views out of the layout and ends with invalidateAll, so the first
 * pass applies every colour.
 */
package cn.drasalor.efficiency;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Each bound int sets one dirty bit, and executeBindings uses those bits to pick which views to update.
 * Bit 8 is the full-rebind bit.
 */
public class ItemCourseBinding extends EditProfileBinding {
    /**
     * Null means the layout has no included sub-layouts to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to their slots in the bindings array built by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout containerLayout;

    /**
     * -1 has every bit set, so hasPendingBindings is true until the first pass; the constructor's
     * invalidateAll then replaces it with 8.
     */
    public long dirtyFlags = -1L;

    public final ScrollView scrollView;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 13 are found by id; the remaining slots up to 13 are filled by mapBindings
        // from the layout itself.
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.img1, 11);
        sViewsWithIds.put(R.id.img2, 12);
        sViewsWithIds.put(R.id.img3, 13);
    }

    public ItemCourseBinding(DataBindingComponent component, View view) {
        // 14 is the array size, covering slots 0 to 13 read by the three-argument constructor.
        this(component, view, mapBindings(component, view, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        // The bit is set under the same lock executeBindings uses to clear, and before
        // requestRebind, so the scheduled pass always sees it.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setScrollBackgroundColor(int scrollBackgroundColor) {
        // The field is inherited, since this class does not declare it.
        this.scrollBackgroundColor = scrollBackgroundColor;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen together, so a setter running during this pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int backgroundColor = this.backgroundColor;
        int textColor = this.textColor;
        int scrollBackgroundColor = this.scrollBackgroundColor;

        // 12 is 4 or 8, meaning the scroll colour changed or a full rebind was requested.
        if ((dirtyFlags & 12L) != 0L) {

            TextBindingAdapter.setBackground(this.scrollView, ColorDrawableFactory.create(scrollBackgroundColor));
        }
        // 9 is 1 or 8. Example: after only setBackgroundColor the flags are 1, so this block runs
        // and the text-colour block (mask 10) does not.
        if ((dirtyFlags & 9L) != 0L) {

            TextBindingAdapter.setBackground(this.containerLayout, ColorDrawableFactory.create(backgroundColor));
            TextBindingAdapter.setBackground(this.rootLayout, ColorDrawableFactory.create(backgroundColor));
            TextBindingAdapter.setBackground(this.addTimeText, ColorDrawableFactory.create(backgroundColor));
        }
        // 10 is 2 or 8, meaning the text colour changed or a full rebind was requested.
        if ((dirtyFlags & 10L) != 0L) {

            this.nameEdit.setHintTextColor(textColor);
            this.nameEdit.setTextColor(textColor);
            this.teacherEdit.setHintTextColor(textColor);
            this.teacherEdit.setTextColor(textColor);
            this.addTimeText.setTextColor(textColor);
            this.placeEdit.setHintTextColor(textColor);
            this.placeEdit.setTextColor(textColor);
            this.titleText.setTextColor(textColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including the initial -1 and the 8 from invalidateAll.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because bit 8 alone already triggers all three blocks in
            // executeBindings.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    public ItemCourseBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 0, 1 and 4 to 13 go to the superclass, and slots 2 and 3 are kept here as the
        // scroll view and container.
        super(component, view, 0, (CardView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[11],
                (ImageView) bindings[12], (ImageView) bindings[13], (EditText) bindings[4], (EditText) bindings[6],
                (ConstraintLayout) bindings[0], (TextView) bindings[7], (EditText) bindings[5],
                (LinearLayout) bindings[10], (TextView) bindings[1]);
        this.scrollView = (ScrollView) bindings[2];
        // Tags are cleared on the views from slots 0 to 7; views found by id in slots 8 to 13 are
        // left as they are.
        this.scrollView.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.nameEdit.setTag(null);
        this.teacherEdit.setTag(null);
        this.rootLayout.setTag(null);
        this.addTimeText.setTag(null);
        this.placeEdit.setTag(null);
        this.titleText.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(view);
        // Guarantees the first pass paints all three colours, even when they are still 0.
        invalidateAll();
    }
}
