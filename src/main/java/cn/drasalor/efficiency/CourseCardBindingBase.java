/*
 * Gives code holding the binding direct access to the add, setting and alarm cards and to the
 * title and subtitle texts. Its bound variables are two colors and a CourseCardViewModel.
 */
package cn.drasalor.efficiency;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the card, title and subtitle views plus the variables the layout binds to; the variables
 * change through the abstract setters so an implementation can mark them dirty.
 */
public abstract class CourseCardBindingBase
        extends ViewDataBinding {

    public final CardView addCard;
    public final CardView settingCard;
    public final TextView titleText;
    public final CardView alarmCard;
    public final TextView subtitleText;
    /**
     * Writing these fields directly bypasses the setters below, so an implementation is never told
     * that the value changed.
     */
    public int titleTextColor;
    public int textColorPrimary;
    public CourseCardViewModel viewModel;

    /**
     * Several arguments share the CardView, TextView or ImageView type, so swapped positions still
     * compile; callers must keep this order.
     */
    public CourseCardBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 CardView addCard, CardView settingCard,
                                 TextView titleText, ImageView addIcon, ImageView settingIcon, ImageView alarmIcon, CardView alarmCard,
                                 TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.addCard = addCard;
        this.settingCard = settingCard;
        this.titleText = titleText;
        this.alarmCard = alarmCard;
        this.subtitleText = subtitleText;
    }

    public abstract void setTitleTextColor(int titleTextColor);

    public abstract void setTextColorPrimary(int textColorPrimary);

    public abstract void setViewModel(CourseCardViewModel viewModel);
}
