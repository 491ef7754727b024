/*
 * Concrete binding for a picker dialog with three WheelPicker views and no bound variables.
 * Construction maps eight views, passes seven of them to TimePickerBinding, keeps the root
 * CardView as rootCard and then calls invalidateAll. After that, executeBindings only clears
 * dirtyFlags, so the flag just records whether a scheduled pass has run.
 */
package cn.drasalor.efficiency;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

public class JcPickerDialogBinding extends TimePickerBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sparseViewIds;
    /**
     * Starts as -1L, with all bits set, but the constructor's invalidateAll lowers it to 1 before
     * any pass runs.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final CardView rootCard;

    public JcPickerDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array: slot 0 for the root card and slots 1 to 7 for the
        // ids in sparseViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sparseViewIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Taking the lock keeps this clear from interleaving with invalidateAll's write.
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
        // Assigns one pending bit. hasPendingBindings stays true until the next pass clears it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public JcPickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // startSectionPicker is jc_picker1 (index 2), endSectionPicker is jc_picker2 (index 4),
        // weekdayPicker is weekday_picker (index 5), and cardView is ok (index 6).
        super(bindingComponent, root, 0
                , (WheelPicker) bindings[2]
                , (WheelPicker) bindings[4]
                , (CardView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (WheelPicker) bindings[5]
        );
        // bindings[0] is the only slot with no id in sparseViewIds, so it comes from the root's
        // binding tag. Its tag is then cleared, and setRootTag links root to this binding.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Id-to-slot map read by mapBindings. The text views at slots 1, 3 and 7 are passed on,
        // but TimePickerBinding keeps none of them.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.textView8, 1);
        sparseViewIds.put(R.id.jc_picker1, 2);
        sparseViewIds.put(R.id.textView9, 3);
        sparseViewIds.put(R.id.jc_picker2, 4);
        sparseViewIds.put(R.id.weekday_picker, 5);
        sparseViewIds.put(R.id.ok, 6);
        sparseViewIds.put(R.id.textView, 7);
    }
}
