package cn.drasalor.efficiency;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the schedule layout: seven CardViews, many TextViews, a GridLayout and a LinearLayout,
 * all fixed at construction.
 */
public abstract class ScheduleBindingBase extends ViewDataBinding {

    public final CardView cardView1;
    public final CardView cardView2;
    public final CardView cardView3;
    public final CardView cardView4;
    public final CardView cardView5;
    public final CardView cardView6;
    public final CardView cardView7;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView23;
    public final TextView textView24;
    public final TextView textView25;
    public final TextView textView26;
    public final TextView textView27;
    public final TextView textView28;
    public final TextView textView30;
    public final TextView textView31;
    public final TextView textView32;
    public final TextView textView33;
    public final TextView textView34;
    public final TextView textView35;
    public final TextView textView36;
    public final TextView textView37;
    public final TextView textView38;
    public final GridLayout gridLayout;
    public final TextView textView39;
    public final TextView textView40;
    public final TextView textView41;
    public final TextView textView42;
    public final LinearLayout linearLayout;
    public final TextView textView8;
    public final TextView textView9;
    /**
     * Boxed, so it can be null; unboxing it without a check throws NullPointerException.
     */
    public Integer value;
    /** The views under the names the week page uses. */
    public final LinearLayout headerCard;
    public final GridLayout courseContainer;
    public final CardView mondayCard, tuesdayCard, wednesdayCard, thursdayCard, fridayCard, saturdayCard, sundayCard;
    public final TextView mondayDate, tuesdayDate, wednesdayDate, thursdayDate, fridayDate, saturdayDate, sundayDate;

    /**
     * Nearly every argument is a TextView, so the compiler cannot catch two swapped positions;
     * callers must pass views in exactly this order, textView8 through textView42 by number.
     */
    public ScheduleBindingBase(Object bindingComponent, View root, int localFieldCount, CardView cardView1, CardView cardView2,
                               CardView cardView3, CardView cardView4, CardView cardView5,
                               CardView cardView6, CardView cardView7, TextView textView8,
                               TextView textView9, TextView textView10,
                               TextView textView11, TextView textView12, TextView textView13,
                               TextView textView14, TextView textView15, TextView textView16,
                               TextView textView17, TextView textView18, TextView textView19,
                               TextView textView20, TextView textView21, TextView textView22,
                               TextView textView23, TextView textView24, TextView textView25,
                               TextView textView26, TextView textView27, TextView textView28,
                               TextView textView29, TextView textView30, TextView textView31,
                               TextView textView32, TextView textView33, TextView textView34,
                               TextView textView35, TextView textView36, TextView textView37,
                               TextView textView38, GridLayout gridLayout, TextView textView39,
                               TextView textView40, TextView textView41, TextView textView42,
                               LinearLayout linearLayout) {

        super(bindingComponent, root, localFieldCount);
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.cardView5 = cardView5;
        this.cardView6 = cardView6;
        this.cardView7 = cardView7;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.gridLayout = gridLayout;
        this.textView39 = textView39;
        this.textView40 = textView40;
        this.textView41 = textView41;
        this.textView42 = textView42;
        this.linearLayout = linearLayout;
        // textView8 and textView9 are assigned last although they come first in the argument list;
        // the order of these assignments has no effect.
        this.textView8 = textView8;
        this.textView9 = textView9;
        headerCard = linearLayout;
        courseContainer = gridLayout;
        mondayCard = cardView1; tuesdayCard = cardView2; wednesdayCard = cardView3; thursdayCard = cardView4;
        fridayCard = cardView5; saturdayCard = cardView6; sundayCard = cardView7;
        mondayDate = textView8; tuesdayDate = textView9; wednesdayDate = textView10; thursdayDate = textView11;
        fridayDate = textView12; saturdayDate = textView13; sundayDate = textView14;
    }

    /**
     * Takes an Integer, so null is a legal argument and must be handled wherever value is read.
     */
    public abstract void setValue(Integer value);

    public void setContentColor(int color) {
        setValue(color);
    }
}
