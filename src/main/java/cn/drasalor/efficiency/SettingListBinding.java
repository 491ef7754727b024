/*
 * Concrete binding that drives two inherited variables into views: backgroundColor becomes the
 * root layout's background and titleTextColor becomes titleText's text colour. Each setter stores
 * its value, sets its own dirty bit and requests a rebind, while invalidateAll sets a third bit
 * that stands for both. executeBindings takes and clears the bits under the lock, then updates
 * only the views whose own bit, or the full-rebind bit, was set.
 */
package cn.drasalor.efficiency;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class SettingListBinding extends SettingListBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sparseViewIds;
    // 0x1: backgroundColor changed, 0x2: titleTextColor changed, 0x4: full rebind pending
    public long dirtyFlags = -1L;

    public SettingListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots. The root layout at slot 0 and titleText at slot 1 are found through binding
        // tags, since neither has an entry in sparseViewIds; slots 2 to 4 come from that map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sparseViewIds));
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // The value is stored before the flag is raised and is read again in executeBindings.
        // Several calls before one pass therefore collapse into a single update that uses the last
        // value.
        this.backgroundColor = backgroundColor;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTitleTextColor(int titleTextColor) {
        // Sets only bit 0x2, so a pass that follows this call alone leaves the background
        // untouched.
        this.titleTextColor = titleTextColor;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        // Example: after construction the flags are 0x4, so both masks match and both views are
        // set. A later setTitleTextColor call alone leaves 0x2, which matches 0x6 but not 0x5, so
        // only the text colour is rewritten.
        long dirtyFlags = 0;
        int backgroundColor = 0;
        int titleTextColor = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        backgroundColor = this.backgroundColor;
        titleTextColor = this.titleTextColor;

        // The mask 0x5 means backgroundColor changed (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setBackground(this.rootLayout, ColorDrawableFactory.create(backgroundColor));
        }
        // The mask 0x6 means titleTextColor changed (0x2) or a full rebind (0x4). The value
        // becomes titleText's text colour, not a background.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleText.setTextColor(titleTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4 is in both masks, so any earlier 0x1 or 0x2 is
            // still covered.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public SettingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In SettingListBindingBase's parameter order: back (2) is the CardView, imageView (3) the
        // ImageView, slot 0 the root ConstraintLayout, setting_list (4) the FrameLayout and slot 1
        // titleText.
        super(bindingComponent, root, 0
                , (CardView) bindings[2]
                , (ImageView) bindings[3]

                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[4]
                , (TextView) bindings[1]
        );
        // Both tag-found views lose their binding tags here. These are the two slots that
        // mapBindings filled from tags rather than ids.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // There are no entries for slots 0 and 1, because those two views are located by tag.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.back, 2);
        sparseViewIds.put(R.id.imageView, 3);
        sparseViewIds.put(R.id.setting_list, 4);
    }
}
