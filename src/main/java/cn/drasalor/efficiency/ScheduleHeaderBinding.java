/*
 * Concrete binding that keeps the root ConstraintLayout's background in step with one inherited
 * variable, backgroundColor. setBackgroundColor stores the value, sets bit 0x1 and schedules a
 * rebind, while invalidateAll sets bit 0x2 instead. executeBindings snapshots and clears the bits
 * under the lock, then rebuilds the background if either bit was set.
 */
package cn.drasalor.efficiency;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public class ScheduleHeaderBinding extends CMainBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sparseViewIds;
    // 0x1: backgroundColor changed, 0x2: full rebind pending
    public long dirtyFlags = -1L;

    public ScheduleHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 for the root layout, found by its binding tag, and slots 1 and 2 for
        // the ids in sparseViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sparseViewIds));
    }

    @Override
    public void setBackgroundColor(Integer backgroundColor) {
        // The value is stored outside the lock, and only the flag update is synchronized. Because
        // executeBindings reads the field again, several calls before one pass lead to a single
        // update that uses the last value.
        this.backgroundColor = backgroundColor;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one synchronized block. A setter call that arrives
        // after this block sets a fresh bit and gets its own pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer backgroundColor = this.backgroundColor;

        // The mask 0x3 means backgroundColor changed (0x1) or a full rebind (0x2). Either one
        // redraws the root background. A null backgroundColor is passed on as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setBackground(this.rootLayout, ColorDrawableFactory.create(backgroundColor));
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
            // This assigns rather than ORs, so it replaces any pending 0x1. Nothing is lost,
            // because the 0x3 mask in executeBindings also redraws the background for 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public ScheduleHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // fragment_header (1), the root layout (0) and schedule (2) are passed in CMainBinding's
        // parameter order. Slot 0 comes from the root's binding tag because it has no id entry.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]

                , (ConstraintLayout) bindings[0]
                , (ViewPager) bindings[2]
        );
        // Clears the root layout's binding tag, then setRootTag links root to this binding.
        // invalidateAll runs last, so the first pass paints the initial background.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Only slots 1 and 2 appear here; slot 0 is found by its tag.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.fragment_header, 1);
        sparseViewIds.put(R.id.schedule, 2);
    }
}
