/*
 * Concrete binding for a week picker dialog with no bound variables. Construction maps seven
 * views, hands six of them to WeekPickerBinding, keeps the root CardView as rootCard and then
 * calls invalidateAll, which sets dirtyFlags to 1 and requests a rebind. executeBindings only
 * clears the flag, so hasPendingBindings turns false after the first pass and stays false until
 * invalidateAll runs again.
 */
package cn.drasalor.efficiency;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

public class WeekPickerDialogBinding extends WeekPickerBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sparseViewIds;
    /**
     * Starts with all bits set, then drops to 1 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final CardView rootCard;

    public WeekPickerDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 is the root card, matched by its binding tag, and slots 1 to 6 are
        // the ids from sparseViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sparseViewIds));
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
        synchronized (this) {
            // A single bit is enough because no variable has a bit of its own. Any nonzero value
            // makes hasPendingBindings return true.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public WeekPickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cardView is the view with id ok (index 5). startWeekPicker and endWeekPicker are
        // weekPicker1 (3) and weekPicker2 (4). The three text views go to parameters the superclass
        // does not store.
        super(bindingComponent, root, 0
                , (CardView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[1]

                , (WheelPicker) bindings[3]
                , (WheelPicker) bindings[4]
        );
        // Slot 0 is the only one without an id entry. Its binding tag is cleared and setRootTag
        // ties root to this binding before invalidateAll schedules the first pass.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // textView3 at slot 1 is passed as startWeekLabel and textView2 at slot 2 as endWeekLabel,
        // so the slot order is the reverse of the id numbering.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.textView3, 1);
        sparseViewIds.put(R.id.textView2, 2);
        sparseViewIds.put(R.id.weekPicker1, 3);
        sparseViewIds.put(R.id.weekPicker2, 4);
        sparseViewIds.put(R.id.ok, 5);
        sparseViewIds.put(R.id.textView, 6);
    }
}
