package cn.drasalor.efficiency;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the card, title and footer views plus the variables the layout binds to; the variables
 * change through the abstract setters so an implementation can mark them dirty.
 */
public abstract class CourseCardBindingBase
        extends ViewDataBinding {

    public final CardView cardView;
    public final CardView topCard;
    public final TextView titleText;
    public final CardView bottomCard;
    public final TextView footerText;
    public int titleTextColor;
    public int textColorPrimary;
    public CourseCardViewModel viewModel;

    /**
     * Views arrive in the order the caller casts its slots; arguments sharing a type still compile
     * when swapped.
     */
    public CourseCardBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 CardView cardView, CardView topCard,
                                 TextView titleText, ImageView imageView8, ImageView img, ImageView img2, CardView bottomCard,
                                 TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.topCard = topCard;
        this.titleText = titleText;
        this.bottomCard = bottomCard;
        this.footerText = footerText;
    }

    public abstract void setTitleTextColor(int titleTextColor);

    public abstract void setTextColorPrimary(int textColorPrimary);

    public abstract void setViewModel(CourseCardViewModel viewModel);
}
