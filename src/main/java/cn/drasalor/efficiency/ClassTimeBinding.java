/*
 * Binds a layout made of a root LinearLayout and a ListView, with no bound variables. mDirtyFlags
 * only records that a rebind is pending: invalidateAll sets it, and executeBindings clears it
 * without touching any view.
 */
package cn.drasalor.efficiency;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public class ClassTimeBinding extends ClassTimeBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the list is found by resource id, at slot 1; slot 0, the root, is filled by
        // mapBindings, which is why the array size below is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classtime_list, 1);
    }

    public long mDirtyFlags;


    public ClassTimeBinding(DataBindingComponent bindingComponent, View root){
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    public ClassTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ListView) bindings[1], (LinearLayout) bindings[0]);
        mDirtyFlags = -1;
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    /**
     * Assigns 1 and requests a rebind, so hasPendingBindings returns true until executeBindings
     * next runs.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
