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
 * setLabelIndex paints the root and setIconRes colours the title, under the names the screen uses.
 */
public abstract class SettingBinding2 extends ViewDataBinding {
    public final CardView ivBack;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final FrameLayout settingList;
    public final TextView titleText;
    public int selectedBackground;
    public int backgroundColor;

    public SettingBinding2(Object bindingComponent, View root, int localFieldCount, CardView back, ImageView imageView,
                           ConstraintLayout rootLayout, FrameLayout settingList, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = back;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.settingList = settingList;
        this.titleText = titleText;
    }

    public abstract void setSelectedBackground(int selectedBackground);

    public abstract void setBackgroundColor(int backgroundColor);

    public void setLabelIndex(int color) {
        setSelectedBackground(color);
    }

    public void setIconRes(int color) {
        setBackgroundColor(color);
    }
}
