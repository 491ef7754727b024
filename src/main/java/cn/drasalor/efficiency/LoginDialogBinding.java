/*
 * Concrete binding for a dialog layout with fourteen views and no bound variables. The constructor
 * maps the views into a 14-slot array and passes all of them to DialogBinding, which keeps only
 * the root FrameLayout as contentLayout. invalidateAll sets a single pending bit and requests a
 * rebind. executeBindings later clears that bit without touching any view.
 */
package cn.drasalor.efficiency;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public class LoginDialogBinding extends DialogBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sparseViewIds;
    /**
     * Starts with all bits set, then drops to 1 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public LoginDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: slot 0 is the root FrameLayout, found through its binding tag, and slots
        // 1 to 13 hold the ids listed in sparseViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, sparseViewIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        // One bit is pending after construction. hasPendingBindings reports true until executeBindings clears it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public LoginDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow DialogBinding's parameter order, not slot order. For example,
        // btn_cancel (13) becomes cancelButton, btn_ok (12) becomes confirmButton, and the slot-0
        // root becomes contentLayout, which is the only one DialogBinding stores.
        super(bindingComponent, root, 0
                , (Button) bindings[13]
                , (Button) bindings[12]
                , (TextView) bindings[5]
                , (EditText) bindings[8]
                , (CardView) bindings[1]
                , (LinearLayout) bindings[11]
                , (EditText) bindings[10]
                , (ProgressBar) bindings[2]

                , (FrameLayout) bindings[0]
                , (CardView) bindings[4]
                , (TextView) bindings[7]
                , (EditText) bindings[9]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
        );
        // By this point contentLayout has been assigned by DialogBinding's constructor. Its
        // binding tag is cleared, setRootTag attaches this binding to root, and only then does
        // invalidateAll schedule the first pass.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Id-to-slot map. The slots run from 1 to 13 with no gaps, which matches the array size of
        // 14 given to mapBindings.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.loading, 1);
        sparseViewIds.put(R.id.progressBar, 2);
        sparseViewIds.put(R.id.wait_tips, 3);
        sparseViewIds.put(R.id.sync, 4);
        sparseViewIds.put(R.id.dialog_title, 5);
        sparseViewIds.put(R.id.vercode, 6);
        sparseViewIds.put(R.id.tips, 7);
        sparseViewIds.put(R.id.input, 8);
        sparseViewIds.put(R.id.user, 9);
        sparseViewIds.put(R.id.passwd, 10);
        sparseViewIds.put(R.id.option2, 11);
        sparseViewIds.put(R.id.btn_ok, 12);
        sparseViewIds.put(R.id.btn_cancel, 13);
    }
}
