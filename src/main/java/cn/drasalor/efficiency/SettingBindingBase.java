/*
 * Holds the settings screen's views and its three bound variables: two text colors and a
 * SettingViewModel. The views are public final and fixed by the constructor. The variables are
 * plain fields whose changes go through the abstract setters, which SettingBinding uses to mark
 * them dirty and request a rebind.
 */
package cn.drasalor.efficiency;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingBindingBase extends ViewDataBinding {


    public final Switch residentSwitch;
    public final TextView introButton;
    public final TextView otherSectionTitle;
    public final TextView importButton;
    public final RadioButton residentButton;
    public final RadioButton advanceButton;
    public final SeekBar textSizeSeekBar;
    public final TextView textSizeLabel;
    public final TextView timetableSectionTitle;
    public final Switch timeHide;
    public final TextView classTimeButton;
    public final Switch timeWeek;
    public final Switch timeXq;
    public final Switch timeYear;
    public final Switch titleColor;
    /**
     * Assigning these fields directly bypasses the setters below, so nothing is marked for
     * rebinding and the views keep their old values.
     */
    public int textColorPrimary;
    public int textColorSecondary;
    /**
     * Null until setViewModel is called; SettingBinding then leaves switches unchecked and the
     * seek bar at 0.
     */
    public SettingViewModel viewModel;

    /**
     * Many arguments share the TextView or Switch type, so swapping two of the same type still
     * compiles; callers must follow this order.
     */
    public SettingBindingBase(Object bindingComponent, View root, int localFieldCount, Switch residentSwitch, TextView introButton,
                              TextView otherSectionTitle,
                              TextView importButton,
                              RadioButton residentButton,
                              RadioButton advanceButton,
                              FrameLayout rootFrame,
                              SeekBar textSizeSeekBar,
                              RadioGroup settingNoticeRadioGroup,
                              TextView textSizeLabel, TextView timetableSectionTitle, Switch timeHide,
                              TextView classTimeButton, Switch timeWeek, Switch timeXq, Switch timeYear,
                              Switch titleColor) {

        super(bindingComponent, root, localFieldCount);

        this.residentSwitch = residentSwitch;
        this.introButton = introButton;
        this.otherSectionTitle = otherSectionTitle;
        this.importButton = importButton;
        this.residentButton = residentButton;
        this.advanceButton = advanceButton;
        this.textSizeSeekBar = textSizeSeekBar;
        this.textSizeLabel = textSizeLabel;
        this.timetableSectionTitle = timetableSectionTitle;
        this.timeHide = timeHide;
        this.classTimeButton = classTimeButton;
        this.timeWeek = timeWeek;
        this.timeXq = timeXq;
        this.timeYear = timeYear;
        this.titleColor = titleColor;
    }

    public abstract void setTextColorPrimary(int textColorPrimary);

    public abstract void setTextColorSecondary(int textColorSecondary);


    public abstract void setViewModel(SettingViewModel viewModel);

}
