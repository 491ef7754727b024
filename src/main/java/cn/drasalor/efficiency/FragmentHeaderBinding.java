/*
 * Data binding for the timetable header. Each setter stores its value, sets a dirty bit and asks
 * for a rebind. executeBindings then pushes only the marked values onto the title and subtitle.
 * The constructor maps the layout's views into the base class fields and starts with the
 * full-rebind bit set, so the first pass applies everything. Dirty bits are read and cleared under
 * the object's lock.
 */
package cn.drasalor.efficiency;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the timetable header: the week title and the subtitle come from the view model; the
 * title takes titleTextColor as its text colour and the subtitle textColorPrimary.
 */
public class FragmentHeaderBinding extends CourseCardBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 0 to 2, the root, title and subtitle, have no id entry here; they are found by their
     * binding tags, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add, 3);
        sViewsWithIds.put(R.id.setting, 4);
        sViewsWithIds.put(R.id.alarm, 5);
        sViewsWithIds.put(R.id.imageView8, 6);
        sViewsWithIds.put(R.id.img, 7);
        sViewsWithIds.put(R.id.img2, 8);
    }

    // 0x1 titleTextColor, 0x2 textColorPrimary, 0x4 viewModel, 0x8 full rebind
    public long mDirtyFlags = -1L;

    public FragmentHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count, 0 to 8, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }

    public FragmentHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[3], (CardView) bindings[4], (TextView) bindings[1],
                (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (CardView) bindings[5],
                (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x8 is the full-rebind bit, which every mask in executeBindings includes.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTextColorPrimary(int textColorPrimary) {
        this.textColorPrimary = textColorPrimary;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CourseCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseCardViewModel viewModel = this.viewModel;
        // Each mask pairs a property bit with 0x8: 0x9 for the title colour, 0xa for the subtitle
        // colour and 0xc for the view model, so a full rebind runs all three.
        if ((dirtyFlags & 0x9L) != 0) {
            titleText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            subtitleText.setTextColor(textColorPrimary);
        }
        // Week texts are read from the view model only here, when 0x4 or 0x8 is set. A colour
        // setter alone does not refresh them, so a changed week shows only after setViewModel is
        // called again.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            TextAdapter.setText(titleText, viewModel.getWeekText());
            TextAdapter.setText(subtitleText, viewModel.getSubtitle());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any setter's bit, or the initial full-rebind bit, awaits executeBindings.
            return mDirtyFlags != 0;
        }
    }
}
