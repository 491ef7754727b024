/*
 * Draws the header above the week pager and handles its buttons: add course, settings, the alarm
 * tips dialog, jumping to the current week, and setting the current week by hand. The week text
 * comes from a CourseCardViewModel shared at activity scope, and the host activity must implement
 * WeekListener, since onCreateView casts it. When a week is entered, applyWeekInput checks it,
 * stores the offset from the calendar week in SettingsStore, reloads the view model and asks the
 * host to refresh and jump.
 */
package cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import cn.drasalor.efficiency.BindingInflater;
import cn.drasalor.efficiency.ContentDialog;
import cn.drasalor.efficiency.CourseAlarmClockTipsDialog;
import cn.drasalor.efficiency.CourseCardBindingBase;
import cn.drasalor.efficiency.CourseCardViewModel;
import cn.drasalor.efficiency.CourseWeekHelper;
import cn.drasalor.efficiency.R;
import cn.drasalor.efficiency.SettingsStore;
import cn.drasalor.efficiency.ToastUtil;
import cn.drasalor.efficiency.UIcomponent.CourseBase.custom.MyFragment;
import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.add.AddCourseActivity;
import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.setting.SettingActivity;

public class HeaderFragment extends MyFragment {
    /**
     * Assigned by casting the host activity in onCreateView; a host that does not implement
     * WeekListener makes that cast throw.
     */
    public WeekListener listener;
    public CourseCardViewModel viewModel;
    public CourseCardBindingBase binding;

    @Override
    public void onRefreshUI() {
        binding.setTitleTextColor(getLargeTitleTextColor());
        binding.setTextColorPrimary(getTextContentColor());
    }

    // 刷新视图
    public void refreshHeader() {
        // Called from the pager's page listener; any exception, including a null view model or
        // binding before onCreateView has run, is swallowed and the header stays as it was.
        try {
            viewModel.showCurrentWeek();
            binding.setViewModel(viewModel);
        } catch (Exception ignored) {
        }
    }

    public final void openAddCourse() {
        Intent intent = new Intent(getActivity(), AddCourseActivity.class);
        startActivity(intent);
    }

    // 点击事件绑定
    public final void bindClickListeners() {

        // 跳转到添加课程
        binding.addCard.setOnClickListener(v -> openAddCourse());

        // 跳转到设置界面
        binding.settingCard.setOnClickListener(v -> openSettings());
        // 点击副标题跳转到本周
        binding.subtitleText.setOnClickListener(v -> {
            listener.jumpToCurrentWeek();
        });
        binding.titleText.setOnClickListener(v -> showSetWeekDialog());
        binding.alarmCard.setOnClickListener(v -> showTimePicker());
    }

    public final void openSettings() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    // 点击显示时间数字面板对话框
    public final void showTimePicker() {
        DialogFragment dialog = new CourseAlarmClockTipsDialog();
        // With no fragment manager, such as when the fragment is detached, the dialog is not
        // shown.
        if (getFragmentManager() != null) {
            dialog.show(getFragmentManager(), "timePicker");
        }
    }

    // 手动调整周数对话框
    public final void showSetWeekDialog() {
        ContentDialog dialog = new ContentDialog(getContext(),
                View.inflate(getContext(), R.layout.dialog_set_current_week, null));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        EditText weekInput = dialog.findViewById(R.id.input);
        // The input text is read when OK is pressed, not when the dialog opens.
        dialog.findViewById(R.id.btn_ok).setOnClickListener(v -> applyWeekInput(dialog, weekInput.getText().toString()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingInflater.inflate(inflater, R.layout.fragment_header, container, false);
        listener = (WeekListener) getActivity();
        viewModel = new CourseCardViewModel(getActivity().getApplication());
        // Scoped to the activity, so the view model outlives this fragment's view and is shared
        // with other users in the same activity.
        viewModel = new ViewModelProvider(
                getActivity(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())
        ).get(CourseCardViewModel.class);
        // The view model is bound before the listeners are set, so the first frame already shows
        // its week.
        binding.setViewModel(viewModel);
        bindClickListeners(); // 点击事件绑定

        // 刷新界面样式
        onRefreshUI();
        return binding.getRoot();
    }

    /**
     * Used by the pager's page listener to show the week of the selected page rather than the
     * current one.
     */
    public void setWeek(int week) {
        viewModel.setWeek(week);
        binding.setViewModel(viewModel);
    }

    /**
     * The host activity implements this so the header can move the pager and trigger a full
     * refresh.
     */
    public interface WeekListener {
        void jumpToCurrentWeek();
        void onRefreshUI();
    }

    /**
     * Accepts 0 through 22 inclusive. The stored offset is the entered week minus the calendar
     * week of year, so entering 5 during week 40 stores -35. Text that is not a number makes
     * Integer.valueOf throw before the dialog is dismissed.
     */
    public final void applyWeekInput(ContentDialog dialog, String weekText) {
        // Without a context or text nothing is changed, and the dialog is only dismissed.
        if (getContext() == null || weekText == null) {
        } else if (weekText.equals("")) {
            ToastUtil.show(getContext(), "周数不能为空");
        } else if (Integer.valueOf(weekText) < 0) {
            ToastUtil.show(getContext(), "周数不能为负");
        } else if (Integer.valueOf(weekText) > 22) {
            ToastUtil.show(getContext(), "周数应小于22");
        } else {
            SettingsStore settingsStore = new SettingsStore(getContext());
            settingsStore.setWeekOffset(Integer.valueOf(weekText) - new CourseWeekHelper(getContext()).getWeekOfYear());
            // The view model is reloaded and rebound first, then the host reloads its pages and
            // moves to the newly computed current week.
            viewModel.reloadCurrentWeek();
            binding.setViewModel(viewModel);
            listener.onRefreshUI();
            listener.jumpToCurrentWeek();
        }
        // Reached after every branch that does not throw, so invalid input also closes the dialog
        // after its toast.
        dialog.dismiss();
    }
}
