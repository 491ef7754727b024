package cn.drasalor.efficiency;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the settings screen: switches, radio buttons, a seek bar and labels, plus three
 * variables the layout binds to.
 */
public abstract class SettingBindingBase extends ViewDataBinding {


    public final Switch background;
    public final TextView email;
    public final TextView emailTip;
    public final TextView fgColorLabel;
    public final RadioButton fgColor1;
    public final RadioButton fgColor2;
    public final SeekBar seekBar;
    public final TextView seekBarValue;
    public final TextView time;
    public final Switch timeHide;
    public final TextView timeTip;
    public final Switch timeWeek;
    public final Switch timeXq;
    public final Switch timeYear;
    public final Switch titleColor;
    /**
     * Set these through the setters: assigning the fields directly marks no dirty bit, so the
     * views keep their old colors and states until something else triggers a rebind.
     */
    public int textColorPrimary;
    public int textColorSecondary;
    public SettingViewModel viewModel;
    /** The views under the names the settings screen uses. */
    public final Switch residentSwitch;
    public final RadioButton residentButton;
    public final RadioButton advanceButton;
    public final TextView introButton;
    public final TextView classTimeButton;
    public final TextView importButton;
    public final SeekBar textSizeSeekBar;
    public final TextView textSizeLabel;

    /**
     * Argument order must match the slot casts in SettingBinding; most neighbours share a type, so
     * a swap still compiles.
     */
    public SettingBindingBase(Object bindingComponent, View root, int localFieldCount, Switch background, TextView email,
                              TextView emailTip,
                              TextView fgColorLabel,
                              RadioButton fgColor1,
                              RadioButton fgColor2,
                              FrameLayout root2,
                              SeekBar seekBar,
                              RadioGroup settingNoticeRadioGroup,
                              TextView seekBarValue, TextView time, Switch timeHide,
                              TextView timeTip, Switch timeWeek, Switch timeXq, Switch timeYear,
                              Switch titleColor) {

        super(bindingComponent, root, localFieldCount);

        this.background = background;
        this.email = email;
        this.emailTip = emailTip;
        this.fgColorLabel = fgColorLabel;
        this.fgColor1 = fgColor1;
        this.fgColor2 = fgColor2;
        this.seekBar = seekBar;
        this.seekBarValue = seekBarValue;
        this.time = time;
        this.timeHide = timeHide;
        this.timeTip = timeTip;
        this.timeWeek = timeWeek;
        this.timeXq = timeXq;
        this.timeYear = timeYear;
        this.titleColor = titleColor;
        this.residentSwitch = background;
        this.residentButton = fgColor1;
        this.advanceButton = fgColor2;
        this.introButton = email;
        this.classTimeButton = timeTip;
        this.importButton = fgColorLabel;
        this.textSizeSeekBar = seekBar;
        this.textSizeLabel = seekBarValue;
    }

    public abstract void setTextColorPrimary(int textColorPrimary);

    public abstract void setTextColorSecondary(int textColorSecondary);

    public void setTextContentColor(int color) {
        setTextColorPrimary(color);
    }

    public void setTitleTextColor(int color) {
        setTextColorSecondary(color);
    }


    public abstract void setViewModel(SettingViewModel viewModel);

}
