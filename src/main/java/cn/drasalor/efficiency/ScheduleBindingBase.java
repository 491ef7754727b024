/*
 * Declares the views and the single bound variable of a weekly schedule layout. Every view
 * reference is a public final field fixed in the constructor. Code holding the binding can reach
 * the seven day cards, each day's date and name label, twelve session labels, the course
 * GridLayout and the header layout directly. contentColor is the only mutable field, and its
 * changes go through the abstract setContentColor so an implementation can react to them.
 */
package cn.drasalor.efficiency;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleBindingBase extends ViewDataBinding {

    /**
     * One card per day, Monday first; the constructor takes them as its first seven view arguments
     * in the same order.
     */
    public final CardView mondayCard;
    public final CardView tuesdayCard;
    public final CardView wednesdayCard;
    public final CardView thursdayCard;
    public final CardView fridayCard;
    public final CardView saturdayCard;
    public final CardView sundayCard;
    /**
     * Date labels for wednesday to sunday are declared here and mondayDate and tuesdayDate at the
     * end of the list, yet the constructor receives all seven in day order.
     */
    public final TextView wednesdayDate;
    public final TextView thursdayDate;
    public final TextView fridayDate;
    public final TextView saturdayDate;
    public final TextView sundayDate;
    /**
     * session1 to session12 are set only from the arguments of the same names, which are not
     * contiguous: textView29 sits between session6 and session7.
     */
    public final TextView session1;
    public final TextView session2;
    public final TextView session3;
    public final TextView session4;
    public final TextView session5;
    public final TextView session6;
    public final TextView session7;
    public final TextView session8;
    public final TextView session9;
    public final TextView session10;
    public final TextView session11;
    public final TextView session12;
    /**
     * Day-name labels; in the argument list, courseContainer sits between wednesdayName and
     * thursdayName.
     */
    public final TextView mondayName;
    public final TextView tuesdayName;
    public final TextView wednesdayName;
    /**
     * The only GridLayout field; its argument sits among TextView arguments of the same call.
     */
    public final GridLayout courseContainer;
    public final TextView thursdayName;
    public final TextView fridayName;
    public final TextView saturdayName;
    public final TextView sundayName;
    /**
     * Typed LinearLayout, not CardView, so CardView methods cannot be called on it; it is the last
     * constructor argument.
     */
    public final LinearLayout headerCard;
    public final TextView mondayDate;
    public final TextView tuesdayDate;
    /**
     * Boxed and not set by any constructor, so it stays null until something assigns it.
     */
    public Integer contentColor;

    /**
     * Nearly every argument is a TextView, so the compiler cannot catch two swapped positions;
     * callers must pass views in exactly this order.
     */
    public ScheduleBindingBase(Object bindingComponent, View root, int localFieldCount, CardView mondayCard, CardView tuesdayCard,
                               CardView wednesdayCard, CardView thursdayCard, CardView fridayCard,
                               CardView saturdayCard, CardView sundayCard, TextView mondayDate,
                               TextView tuesdayDate, TextView wednesdayDate,
                               TextView thursdayDate, TextView fridayDate, TextView saturdayDate,
                               TextView sundayDate, TextView textView15, TextView textView16,
                               TextView textView17, TextView textView18, TextView textView19,
                               TextView textView20, TextView textView21, TextView textView22,
                               TextView session1, TextView session2, TextView session3,
                               TextView session4, TextView session5, TextView session6,
                               TextView textView29, TextView session7, TextView session8,
                               TextView session9, TextView session10, TextView session11,
                               TextView session12, TextView mondayName, TextView tuesdayName,
                               TextView wednesdayName, GridLayout courseContainer, TextView thursdayName,
                               TextView fridayName, TextView saturdayName, TextView sundayName,
                               LinearLayout headerCard) {

        // localFieldCount goes to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.mondayCard = mondayCard;
        this.tuesdayCard = tuesdayCard;
        this.wednesdayCard = wednesdayCard;
        this.thursdayCard = thursdayCard;
        this.fridayCard = fridayCard;
        this.saturdayCard = saturdayCard;
        this.sundayCard = sundayCard;
        this.wednesdayDate = wednesdayDate;
        this.thursdayDate = thursdayDate;
        this.fridayDate = fridayDate;
        this.saturdayDate = saturdayDate;
        this.sundayDate = sundayDate;
        this.session1 = session1;
        this.session2 = session2;
        this.session3 = session3;
        this.session4 = session4;
        this.session5 = session5;
        this.session6 = session6;
        this.session7 = session7;
        this.session8 = session8;
        this.session9 = session9;
        this.session10 = session10;
        this.session11 = session11;
        this.session12 = session12;
        this.mondayName = mondayName;
        this.tuesdayName = tuesdayName;
        this.wednesdayName = wednesdayName;
        this.courseContainer = courseContainer;
        this.thursdayName = thursdayName;
        this.fridayName = fridayName;
        this.saturdayName = saturdayName;
        this.sundayName = sundayName;
        this.headerCard = headerCard;
        // mondayDate and tuesdayDate are assigned last although they come first in the argument
        // list; the order of these assignments has no effect.
        this.mondayDate = mondayDate;
        this.tuesdayDate = tuesdayDate;
    }

    /**
     * Takes an Integer, so null is a legal argument and must be handled wherever contentColor is
     * read.
     */
    public abstract void setContentColor(Integer contentColor);
}
