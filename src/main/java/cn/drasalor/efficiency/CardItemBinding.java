package cn.drasalor.efficiency;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base data-binding holder for a card item; subclasses implement the three setters.
 */
public abstract class CardItemBinding extends ViewDataBinding {
    public final CardView cardView;

    public final TextView footerView;

    public final TextView labelView;

    public final TextView statusView;

    public final ConstraintLayout rootLayout;

    public final TextView timeView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView valueView;

    public int backgroundColor;

    public int titleTextColor;

    public int textColor;

    public abstract void setBackgroundColor(int color);

    public abstract void setTitleTextColor(int color);

    public abstract void setTextColor(int color);

    /**
     * Only the card, text and layout views are kept. The image views passed in are not stored, and
     * backgroundColor, titleTextColor and textColor are left at 0.
     */
    public CardItemBinding(Object component, View rootView, int flags, CardView cardView, TextView titleView,
                              ImageView iconView, ImageView indicatorView,
                              ImageView checkmarkView, ImageView arrowView, ImageView actionView, ImageView menuView, TextView subtitleView,
                              TextView valueView, TextView timeView, ConstraintLayout rootLayout, TextView statusView, TextView labelView,
                              TextView footerView) {

        super(component, rootView, flags);
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.timeView = timeView;
        this.rootLayout = rootLayout;
        this.statusView = statusView;
        this.labelView = labelView;
        this.footerView = footerView;
    }
}
