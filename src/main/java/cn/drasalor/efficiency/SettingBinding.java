/*
 * Binds the settings screen: a SettingViewModel supplies switch states, a seek bar position and
 * its label, and two colors tint the texts. Setters store a value, set one bit in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears the bits, then updates only the view
 * groups whose mask matches. Five switches report user toggles back through CheckedChangeForwarder
 * instances with fixed positions, which onCheckedChanged maps to view-model setters. Those
 * forwarders are attached only on the full rebind that invalidateAll triggers with bit 8.
 */
package cn.drasalor.efficiency;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class SettingBinding extends SettingBindingBase implements CheckedChangeForwarder.Callback {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the FrameLayout and the radio group, slots 16 and 17, are found by id; slots 0 to
        // 15 are filled by mapBindings, giving the size 18 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 16);
        sViewsWithIds.put(R.id.setting_notice_radioGroup, 17);
    }

    /**
     * Each listener field is a forwarder whose position picks a case in onCheckedChanged: timeWeek
     * 1, timeHide 2, titleColor 3, timeYear 4, timeXq 5. A new listener needs an unused position
     * and a matching case.
     */
    public final CompoundButton.OnCheckedChangeListener timeYearListener;

    public final CompoundButton.OnCheckedChangeListener timeHideListener;

    public final CompoundButton.OnCheckedChangeListener timeXqListener;

    public final CompoundButton.OnCheckedChangeListener titleColorListener;

    public final CompoundButton.OnCheckedChangeListener timeWeekListener;

    public final ScrollView scrollRoot;

    public long mDirtyFlags;


    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, sViewsWithIds));
    }

    public SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SettingBindingBase's parameter order, not slot order; a slot given to
        // the wrong parameter fails its cast or binds the wrong view.
        super(bindingComponent, root, 0, (Switch) bindings[11], (TextView) bindings[15], (TextView) bindings[10], (TextView) bindings[14], (RadioButton) bindings[12], (RadioButton) bindings[13], (FrameLayout) bindings[16], (SeekBar) bindings[4], (RadioGroup) bindings[17], (TextView) bindings[3], (TextView) bindings[6], (Switch) bindings[5], (TextView) bindings[2], (Switch) bindings[1], (Switch) bindings[9], (Switch) bindings[8], (Switch) bindings[7]);
        // Replaced by 8 when invalidateAll runs at the end of this constructor.
        mDirtyFlags = -1;
        residentSwitch.setTag(null);
        introButton.setTag(null);
        otherSectionTitle.setTag(null);
        importButton.setTag(null);
        scrollRoot = (ScrollView) bindings[0];
        scrollRoot.setTag(null);
        residentButton.setTag(null);
        advanceButton.setTag(null);
        textSizeSeekBar.setTag(null);
        textSizeLabel.setTag(null);
        timetableSectionTitle.setTag(null);
        timeHide.setTag(null);
        classTimeButton.setTag(null);
        timeWeek.setTag(null);
        timeXq.setTag(null);
        timeYear.setTag(null);
        titleColor.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so they are non-null by the time the first executeBindings
        // attaches them under bit 8.
        timeYearListener = new CheckedChangeForwarder(this, 4);
        timeHideListener = new CheckedChangeForwarder(this, 2);
        timeXqListener = new CheckedChangeForwarder(this, 5);
        titleColorListener = new CheckedChangeForwarder(this, 3);
        timeWeekListener = new CheckedChangeForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(SettingViewModel viewModel) {
        // A new model, or null, is applied on the next executeBindings, where mask 9 rereads every
        // value from it.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bits: 1 view model, 2 primary color, 4 secondary color; 8 is the full rebind from
            // invalidateAll.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTextColorPrimary(int textColorPrimary) {
        this.textColorPrimary = textColorPrimary;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setTextColorSecondary(int textColorSecondary) {
        this.textColorSecondary = textColorSecondary;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        // Worked case: after only setTextColorSecondary the flags are 4. 4 & 9 and 4 & 10 are 0
        // and 4 & 12 is 4, so only the two section titles change. After invalidateAll the flags
        // are 8, and every block below runs.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textColorPrimary = this.textColorPrimary;
        // These defaults are what the views receive when viewModel is null: switches unchecked,
        // notice buttons disabled, progress 0 and a null label text.
        String viewModelSeekBarText = null;
        boolean viewModelBackground = false;
        boolean viewModelTimeHide = false;
        int viewModelSeekBarProgress = 0;
        boolean viewModelTimeXq = false;
        int textColorSecondary = this.textColorSecondary;
        boolean viewModelTimeYear = false;
        boolean viewModelTimeWeek = false;
        SettingViewModel viewModel = this.viewModel;
        boolean viewModelTitleColor = false;

        // Model values are read only when the model bit or the full-rebind bit is set; a pure
        // color change skips the getters.
        if ((dirtyFlags & 9) != 0) {
            if (viewModel != null) {
                // read viewModel.getSeekBarProgress()
                viewModelSeekBarProgress = viewModel.getSeekBarProgress();
                // read viewModel.getSeekBarText()
                viewModelSeekBarText = viewModel.getSeekBarText();
                // read viewModel.isTimeXq()
                viewModelTimeXq = viewModel.isTimeXq();
                // read viewModel.isBackground()
                viewModelBackground = viewModel.isBackground();
                // read viewModel.isTimeYear()
                viewModelTimeYear = viewModel.isTimeYear();
                // read viewModel.isTimeWeek()
                viewModelTimeWeek = viewModel.isTimeWeek();
                // read viewModel.isTitleColor()
                viewModelTitleColor = viewModel.isTitleColor();
                // read viewModel.isTimeHide()
                viewModelTimeHide = viewModel.isTimeHide();
            }
        }

        // Same mask as above, but outside the null check, so clearing the model pushes the
        // defaults to the views instead of leaving old values.
        if ((dirtyFlags & 9) != 0) {
            CheckedStateAdapter.setChecked(this.residentSwitch, viewModelBackground);
            // The two notice options are usable only while the resident switch is on.
            residentButton.setEnabled(viewModelBackground);
            advanceButton.setEnabled(viewModelBackground);
            ProgressAdapter.setProgress(this.textSizeSeekBar, viewModelSeekBarProgress);
            TextAdapter.setText(this.textSizeLabel, viewModelSeekBarText);
            CheckedStateAdapter.setChecked(this.timeHide, viewModelTimeHide);
            CheckedStateAdapter.setChecked(this.timeWeek, viewModelTimeWeek);
            CheckedStateAdapter.setChecked(this.timeXq, viewModelTimeXq);
            CheckedStateAdapter.setChecked(this.timeYear, viewModelTimeYear);
            CheckedStateAdapter.setChecked(this.titleColor, viewModelTitleColor);
        }
        // Mask 10 is bit 2 or the full rebind; these twelve views take the primary color.
        if ((dirtyFlags & 10) != 0) {
            this.residentSwitch.setTextColor(textColorPrimary);
            this.introButton.setTextColor(textColorPrimary);
            this.importButton.setTextColor(textColorPrimary);
            this.residentButton.setTextColor(textColorPrimary);
            this.advanceButton.setTextColor(textColorPrimary);
            this.textSizeLabel.setTextColor(textColorPrimary);
            this.classTimeButton.setTextColor(textColorPrimary);
            this.timeXq.setTextColor(textColorPrimary);
            this.timeHide.setTextColor(textColorPrimary);
            this.timeWeek.setTextColor(textColorPrimary);
            this.timeYear.setTextColor(textColorPrimary);
            this.titleColor.setTextColor(textColorPrimary);
        }
        // Mask 12 is bit 4 or the full rebind.
        if ((dirtyFlags & 12) != 0) {
            this.otherSectionTitle.setTextColor(textColorSecondary);
            this.timetableSectionTitle.setTextColor(textColorSecondary);
        }
        // The forwarders never change, so they are attached only under bit 8. On the first pass,
        // the checked states above are applied while no forwarder is attached yet. residentSwitch
        // gets no forwarder, so its toggles never reach onCheckedChanged.
        if ((dirtyFlags & 8) != 0) {
            CheckedStateAdapter.setListeners(
                    this.timeHide, timeHideListener, null);
            CheckedStateAdapter.setListeners(
                    this.timeWeek, timeWeekListener, null);
            CheckedStateAdapter.setListeners(
                    this.timeXq, timeXqListener, null);
            CheckedStateAdapter.setListeners(
                    this.timeYear, timeYearListener, null);
            CheckedStateAdapter.setListeners(
                    this.titleColor, titleColorListener, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs, dropping pending bits; nothing is lost because bit 8 matches every
     * mask in executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton button, boolean isChecked) {
        switch (sourceId) {
            case 2: {
                SettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setTimeHide(isChecked);
                }
                break;
            }
            case 1: {
                SettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setTimeWeek(isChecked);
                }
                break;
            }
            case 5: {
                SettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setTimeXq(isChecked);
                }
                break;
            }
            case 4: {
                SettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setTimeYear(isChecked);
                }
                break;
            }
            case 3: {
                SettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setTitleColor(isChecked);
                }
                break;
            }
        }
    }
}
