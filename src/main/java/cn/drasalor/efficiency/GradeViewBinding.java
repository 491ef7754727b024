/*
 * Concrete binding for a grade card layout with no bound variables. It finds seven views, passes
 * six of them to ScrollCardBinding and keeps the root ConstraintLayout itself. The only state is
 * dirtyFlags: invalidateAll sets it to 1 during construction, and executeBindings clears it
 * without doing anything else, so hasPendingBindings only reports whether that clearing pass has
 * run.
 */
package cn.drasalor.efficiency;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class GradeViewBinding extends ScrollCardBinding {

    /**
     * With no included layouts, mapBindings has no nested bindings to create.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sparseViewIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll call then replaces it with 1.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public GradeViewBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 7-slot array. Slot 0 has no entry in sparseViewIds,
        // so it is filled from the root's binding tag, and slots 1 to 6 come from the map; the
        // view with id grade, for example, lands in bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sparseViewIds));
    }

    @Override
    public void executeBindings() {
        // Nothing is copied into any view here, so clearing the flags is the whole rebind.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public GradeViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow ScrollCardBinding's parameter order: back (1) is cardView, grade
        // (5) gradeText, grade_view (4) scrollView, imageView (2) backIcon, tip (6) tipText and
        // title (3) titleText. Only cardView and scrollView are stored there.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (TextView) bindings[5]
                , (ScrollView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the binding tag that mapBindings used to find this view. setRootTag then attaches
        // this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This call must come last. It sets dirtyFlags to 1 and calls requestRebind, so the first
        // pass is scheduled only after every field is assigned.
        invalidateAll();
    }

    static {
        // Keys are view ids and values are slots in the bindings array. The ids take slots 1 to 6,
        // which leaves slot 0 for the root.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.back, 1);
        sparseViewIds.put(R.id.imageView, 2);
        sparseViewIds.put(R.id.title, 3);
        sparseViewIds.put(R.id.grade_view, 4);
        sparseViewIds.put(R.id.grade, 5);
        sparseViewIds.put(R.id.tip, 6);
    }
}
