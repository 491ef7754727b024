/*
 * Holds the views of the settings screen's data-binding layout and the two colour values its
 * binding expressions read. The views are passed in once by the subclass's constructor.
 */
package cn.drasalor.efficiency;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the settings screen's binding: the back card, the title and the settings list container.
 * setBackgroundColor paints the root and setTitleTextColor colours the title.
 */
public abstract class SettingListBindingBase extends ViewDataBinding {
    public final CardView ivBack;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final FrameLayout settingList;
    public final TextView titleText;
    /**
     * These two values are for the abstract setters below; this class itself never writes them.
     */
    public int backgroundColor;
    public int titleTextColor;

    public SettingListBindingBase(Object bindingComponent, View root, int localFieldCount, CardView back, ImageView imageView,
                                  ConstraintLayout rootLayout, FrameLayout settingList, TextView titleText) {
        // ViewDataBinding must be set up before the view fields are assigned; localFieldCount
        // passes straight through to it.
        super(bindingComponent, root, localFieldCount);
        this.ivBack = back;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.settingList = settingList;
        this.titleText = titleText;
    }

    public abstract void setBackgroundColor(int backgroundColor);

    public abstract void setTitleTextColor(int titleTextColor);
}
