/*
 * Data binding for one timetable week page. The constructor maps the layout's 36 view slots by id
 * and passes the day cards, dates, names, session labels, course grid and header row to the base
 * class. It then gathers every text view to colour into texts. setContentColor stores the colour,
 * sets bit 0x1 and asks for a rebind; executeBindings then paints all gathered texts that colour.
 * The page starts with the full-rebind bit 0x2 set, so a colour given before the first pass is
 * still applied.
 */
package cn.drasalor.efficiency;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one timetable week page: seven day cards with a weekday name and a date each, the
 * header row holding them, and the grid of sessions the courses are placed in. contentColor
 * colours the texts.
 */
public class FragmentScheduleBinding extends ScheduleBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root and has no id entry. Slots 1 to 7 are the day cards, 8 to 14 the dates,
     * 15 the course grid, 16 the header row, 17 to 23 the day names and 24 to 35 the twelve
     * session labels.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.monday_card, 1);
        sViewsWithIds.put(R.id.tuesday_card, 2);
        sViewsWithIds.put(R.id.wednesday_card, 3);
        sViewsWithIds.put(R.id.thursday_card, 4);
        sViewsWithIds.put(R.id.friday_card, 5);
        sViewsWithIds.put(R.id.saturday_card, 6);
        sViewsWithIds.put(R.id.sunday_card, 7);
        sViewsWithIds.put(R.id.monday_date, 8);
        sViewsWithIds.put(R.id.tuesday_date, 9);
        sViewsWithIds.put(R.id.wednesday_date, 10);
        sViewsWithIds.put(R.id.thursday_date, 11);
        sViewsWithIds.put(R.id.friday_date, 12);
        sViewsWithIds.put(R.id.saturday_date, 13);
        sViewsWithIds.put(R.id.sunday_date, 14);
        sViewsWithIds.put(R.id.course_container, 15);
        sViewsWithIds.put(R.id.header_card, 16);
        sViewsWithIds.put(R.id.monday_name, 17);
        sViewsWithIds.put(R.id.tuesday_name, 18);
        sViewsWithIds.put(R.id.wednesday_name, 19);
        sViewsWithIds.put(R.id.thursday_name, 20);
        sViewsWithIds.put(R.id.friday_name, 21);
        sViewsWithIds.put(R.id.saturday_name, 22);
        sViewsWithIds.put(R.id.sunday_name, 23);
        sViewsWithIds.put(R.id.session1, 24);
        sViewsWithIds.put(R.id.session2, 25);
        sViewsWithIds.put(R.id.session3, 26);
        sViewsWithIds.put(R.id.session4, 27);
        sViewsWithIds.put(R.id.session5, 28);
        sViewsWithIds.put(R.id.session6, 29);
        sViewsWithIds.put(R.id.session7, 30);
        sViewsWithIds.put(R.id.session8, 31);
        sViewsWithIds.put(R.id.session9, 32);
        sViewsWithIds.put(R.id.session10, 33);
        sViewsWithIds.put(R.id.session11, 34);
        sViewsWithIds.put(R.id.session12, 35);
    }

    /**
     * 26 views in order: seven dates, twelve session labels and seven day names. The cards, grid
     * and header row are not coloured.
     */
    public final TextView[] texts;
    // 0x1 contentColor, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public FragmentScheduleBinding(DataBindingComponent bindingComponent, View root) {
        // 36 is the slot count, 0 to 35, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, includes, sViewsWithIds));
    }

    public FragmentScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // the grid (slot 15) sits between the Wednesday and Thursday names. Each null leaves a
        // base field without a view, so base-class code reading those fields must allow null.
        super(bindingComponent, root, 0,
                (CardView) bindings[1], (CardView) bindings[2], (CardView) bindings[3], (CardView) bindings[4],
                (CardView) bindings[5], (CardView) bindings[6], (CardView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12],
                (TextView) bindings[13], (TextView) bindings[14], null, null,
                null, null, null, null,
                null, null, (TextView) bindings[24], (TextView) bindings[25],
                (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[29],
                null, (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[32],
                (TextView) bindings[33], (TextView) bindings[34], (TextView) bindings[35], (TextView) bindings[17],
                (TextView) bindings[18], (TextView) bindings[19], (GridLayout) bindings[15], (TextView) bindings[20],
                (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (LinearLayout) bindings[16]);
        // Built after super, because the base constructor is what assigns the fields read here.
        texts = new TextView[]{mondayDate, tuesdayDate, wednesdayDate, thursdayDate, fridayDate, saturdayDate,
                sundayDate, session1, session2, session3, session4, session5, session6, session7, session8,
                session9, session10, session11, session12, mondayName, tuesdayName, wednesdayName, thursdayName,
                fridayName, saturdayName, sundayName};
        setRootTag(root);
        synchronized (this) {
            // Full-rebind bit, so the first executeBindings passes the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setContentColor(Integer contentColor) {
        this.contentColor = contentColor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 passes on either the colour bit or the full-rebind bit. Calling
        // setContentColor(null) sets the bit but paints nothing, so the previous colours stay.
        Integer contentColor = this.contentColor;
        // A colour not set yet leaves the layout's own colours.
        if ((dirtyFlags & 0x3L) != 0 && contentColor != null) {
            for (TextView text : texts) {
                text.setTextColor(contentColor);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while a colour change or the initial full rebind awaits executeBindings.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
