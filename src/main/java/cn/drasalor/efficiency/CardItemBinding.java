/*
 * Abstract data-binding base for a course card with title, name, teacher, weeks, sections, place
 * and delete views. A subclass passes the resolved views into the constructor and implements the
 * three colour setters.
 */
package cn.drasalor.efficiency;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    public final CardView cardView;

    public final TextView placeView;

    public final TextView sectionsView;

    public final TextView deleteView;

    public final ConstraintLayout rootLayout;

    public final TextView weeksView;

    public final TextView titleView;

    public final TextView teacherView;

    public final TextView nameView;

    /**
     * Stays 0 until a subclass's setBackgroundColor stores a value; the constructor never sets it.
     */
    public int backgroundColor;

    /**
     * Same as backgroundColor: 0 until setTitleTextColor assigns it.
     */
    public int titleTextColor;

    /**
     * Same as backgroundColor: 0 until setTextColor assigns it.
     */
    public int textColor;

    /**
     * Each abstract colour setter leaves it to the subclass how, and whether, the new value
     * reaches the views.
     */
    public abstract void setBackgroundColor(int color);

    public abstract void setTitleTextColor(int color);

    public abstract void setTextColor(int color);

    /**
     * Only the card, text and layout views are kept. The image views passed in are not stored, and
     * backgroundColor, titleTextColor and textColor are left at 0.
     */
    public CardItemBinding(Object component, View rootView, int flags, CardView cardView, TextView titleView,
                              ImageView backIcon, ImageView weeksIcon,
                              ImageView sectionsIcon, ImageView nameIcon, ImageView teacherIcon, ImageView placeIcon, TextView teacherView,
                              TextView nameView, TextView weeksView, ConstraintLayout rootLayout, TextView deleteView, TextView sectionsView,
                              TextView placeView) {

        super(component, rootView, flags);
        // Each final view field must be assigned exactly once here, after super, for the class to
        // compile.
        this.cardView = cardView;
        this.titleView = titleView;
        this.teacherView = teacherView;
        this.nameView = nameView;
        this.weeksView = weeksView;
        this.rootLayout = rootLayout;
        this.deleteView = deleteView;
        this.sectionsView = sectionsView;
        this.placeView = placeView;
    }
}
