/*
 * Concrete binding for a dialog with two WheelPicker views and no bound variables. It maps six
 * views and passes five of them to NumPickerBinding, which keeps the two pickers and the ok card.
 * The root CardView is held here as rootCard. dirtyFlags is set to 1 by invalidateAll at the end
 * of construction and is cleared by executeBindings without any view being written.
 */
package cn.drasalor.efficiency;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

public class YearPickerDialogBinding extends NumPickerBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sparseViewIds;
    /**
     * Starts with all bits set, then drops to 1 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final CardView rootCard;

    public YearPickerDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 through 5: the root card comes from its binding tag and the rest from the
        // ids in sparseViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sparseViewIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass, since no view is updated.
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
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public YearPickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // termPicker is num_picker (index 2) and yearPicker is year_picker (index 3). cardView is the
        // view with id ok (index 4).
        super(bindingComponent, root, 0
                , (WheelPicker) bindings[2]
                , (CardView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (WheelPicker) bindings[3]
        );
        // Runs after super() has stored the pickers. The root's binding tag is cleared and
        // setRootTag ties root to this binding.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // textView8 at slot 1 becomes yearLabel and textView at slot 5 becomes okTextView.
        // NumPickerBinding stores neither of them.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.textView8, 1);
        sparseViewIds.put(R.id.num_picker, 2);
        sparseViewIds.put(R.id.year_picker, 3);
        sparseViewIds.put(R.id.ok, 4);
        sparseViewIds.put(R.id.textView, 5);
    }
}
