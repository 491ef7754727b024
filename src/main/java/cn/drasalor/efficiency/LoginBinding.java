/*
 * Binds the login layout, which has no bound variables: it locates the seven input and display
 * views plus the root and hands the seven to LoginBindingBase. The dirty flag only lets the
 * library ask whether a rebind is pending; executeBindings clears it and updates no views.
 */
package cn.drasalor.efficiency;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LoginBinding extends LoginBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Each view id gets its own slot, 1 to 7; the root occupies slot 0, so mapBindings below
        // is given a size of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vercode, 1);
        sViewsWithIds.put(R.id.tips, 2);
        sViewsWithIds.put(R.id.input, 3);
        sViewsWithIds.put(R.id.user, 4);
        sViewsWithIds.put(R.id.passwd, 5);
        sViewsWithIds.put(R.id.query, 6);
        sViewsWithIds.put(R.id.selectXq, 7);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given above. For example, R.id.user was put at 4 and
        // bindings[4] becomes user; changing one index without the other binds the wrong view or
        // fails the cast.
        super(bindingComponent, root, 0, (EditText) bindings[3], (EditText) bindings[5],
                (Button) bindings[6], (TextView) bindings[7], (TextView) bindings[2],
                (EditText) bindings[4], (ImageView) bindings[1]);
        // Replaced by 1 in invalidateAll, so hasPendingBindings stays true until the first
        // executeBindings.
        mDirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
