/*
 * Builds the settings page. It binds a SettingViewModel shared with the host activity and restores
 * the notification-mode radio buttons from MMKV. It also wires the controls for resident or
 * one-hour-ahead notifications, an intro dialog, the class time screen, JSON course import and
 * text size. Notification choices are written to MMKV keys for both Course and Note. Import
 * replaces every stored LitePal Course with the courses parsed from pasted JSON, and only after
 * parsing succeeds.
 */
package cn.drasalor.efficiency;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.drasalor.efficiency.UIcomponent.CourseBase.custom.MyFragment;
import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.setting.SettingClassTime;
import cn.drasalor.efficiency.util.litepal.Course;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.List;

import org.litepal.LitePal;

public class SettingFragment extends MyFragment {
    
    /**
     * Default MMKV instance holding the notification settings.
     */
    public MMKV kvDB = MMKV.defaultMMKV();
    public SettingBindingBase binding;
    public SettingViewModel viewModel;
    
    @Override
    public void onRefreshUI() {
        // Colors come from MyFragment; binding must already exist, which is why onCreateView calls
        // this only after inflating.
        binding.setTextColorPrimary(getTextContentColor());
        binding.setTextColorSecondary(getTitleTextColor());
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_list, viewGroup, false);
        // Scoped to the activity, so fragments of the same activity share one SettingViewModel.
        viewModel = new ViewModelProvider(getActivity(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()))
            .get(SettingViewModel.class);
        binding.setViewModel(viewModel);
        
        onRefreshUI();
        
        // When resident mode is on, the stored type picks the radio: rb1s checks residentButton
        // and any other value checks advanceButton. When it is off, neither is checked here.
        boolean isResidentSwitchOn = viewModel.isResidentEnabled();
        if (isResidentSwitchOn) {
            if (kvDB.decodeInt("Course_Judge_Notification_type") == R.id.rb1s) {
                binding.residentButton.setChecked(true);
            } else {
                binding.advanceButton.setChecked(true);
            }
        }
        
        binding.residentButton.setText("  常驻通知");
        // RTL layout mirrors the button so its indicator sits at the end, while LTR text direction
        // keeps the label reading normally.
        binding.residentButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.residentButton.setTextDirection(View.TEXT_DIRECTION_LTR);
        
        binding.advanceButton.setText("  提前1小时通知");
        binding.advanceButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.advanceButton.setTextDirection(View.TEXT_DIRECTION_LTR);
        
        binding.residentSwitch.setOnCheckedChangeListener((compound, isChecked) -> {
            setResidentEnabled(isChecked);
        });
        
        binding.residentButton.setOnClickListener(v -> {
            enableResidentNotification();
        });
        
        binding.advanceButton.setOnClickListener(v -> {
            enableAdvanceNotification();
        });
        
        binding.introButton.setOnClickListener(v -> {
        	showIntroDialog();
        });
        
        binding.classTimeButton.setOnClickListener(v->{
        	openClassTimeSettings();
        });
        
        binding.importButton.setOnClickListener(v -> {
        	showImportDialog();
        });
        
        binding.textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress is offset by 10: progress 0 gives 10sp and 14 gives 24sp. It also
                    // runs for programmatic progress changes, since fromUser is not checked.
                    int textSize = progress + 10;
                    // The chosen size goes to the view model and the label shows it, e.g. progress
                    // 6 gives "16sp".
                    viewModel.setTextSize(textSize);
                    binding.textSizeLabel.setText(textSize +  "sp");
                    
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        return binding.getRoot();
    }
    
    /**
     * Disabling cancels the reminder and removes Note_ListText, so a later
     * enableResidentNotification has no text to show until it is stored again.
     */
    public final void setResidentEnabled(boolean enabled) {
        viewModel.setResidentEnabled(enabled);
        // The two mode buttons are usable only while the switch is on.
        binding.residentButton.setEnabled(enabled);
        binding.advanceButton.setEnabled(enabled);
        if (!enabled) {
            NoteReminderNotifier.cancelReminder(getActivity());
            kvDB.removeValueForKey("Note_ListText");
        }
    }
    
    public final void openClassTimeSettings() {
        startActivity(new Intent(getActivity(), SettingClassTime.class));
    }
    
    public final void showIntroDialog() {
        new IntroDialog()
            .show(getContext());
    }
    
   public void showImportDialog() {
        new AlertDialog.Builder(getContext(), R.style.dialog_edtext_Material)
            .setView(R.layout.edit_text)
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // android.R.id.text1 must exist in R.layout.edit_text; it is looked up only
                    // when the positive button is clicked.
                    TextView input = ((AlertDialog) dialog).findViewById(android.R.id.text1);
                    String jsonString = input.getText().toString();
                    // Empty input only shows a toast; nothing is deleted.
                    if (jsonString.equals("")) {
                        Toast toast = Toast.makeText(getContext(), "", Toast.LENGTH_LONG);
                        toast.setText("不能为空");
                        toast.show();
                    } else {
                        Gson gson = new Gson();
                        if (jsonString != null) {
                            // TypeToken keeps the generic List<Course> type so Gson builds Course
                            // objects rather than maps.
                            Type listType = new TypeToken<List<Course>>() {}.getType();
                            // Malformed JSON, a non-list, whitespace or "null" shows a toast before
                            // any rows are deleted, so existing courses are kept.
                            List<Course> courseList;
                            try {
                                courseList = gson.fromJson(jsonString, listType);
                            } catch (JsonSyntaxException e) {
                                courseList = null;
                            }
                            if (courseList == null) {
                                ToastUtil.show(getContext(), "格式不正确");
                                return;
                            }
                            // Valid "[]" clears every stored course, since deletion runs before
                            // the empty check.
                            LitePal.deleteAll(Course.class);
                            if (!courseList.isEmpty()) {
                                for (Course course : courseList) {
                                    // Each course is saved as a new row from its name, teacher,
                                    // time and place, so any other parsed fields are dropped.
                                    new Course(
                                        course.getName(),
                                        course.getTeacher(),
                                        course.getTime(),
                                        course.getPlace())
                                        .save();
                                }
                            }
                        }
                    }
                }
            })
            .setNegativeButton("取消", null)
            .show();
    }
    
    /**
     * Resident mode sets both the Course and Note flags, stores rb1s for onCreateView to restore,
     * and shows the note reminder at once when text is stored.
     */
    public final void enableResidentNotification() {
        kvDB.encode("Course_isResident_Notification", true);
        kvDB.encode("Note_isResident_Notification", true);
        kvDB.encode("Course_Judge_Notification_type", R.id.rb1s);
        String noteListText=kvDB.decodeString("Note_ListText");
        if (noteListText != null) {
            NoteReminderNotifier.showReminder(getActivity(), noteListText);
        }
        ToastUtil.show(getActivity(), "     常驻通知     ");
    }
    
    public final void enableAdvanceNotification() {
        // Advance mode cancels any reminder first, then clears both flags and stores rb2s.
        NoteReminderNotifier.cancelReminder(getActivity());
        kvDB.encode("Course_isResident_Notification", false);
        kvDB.encode("Note_isResident_Notification", false);
        kvDB.encode("Course_Judge_Notification_type", R.id.rb2s);
        ToastUtil.show(getActivity(), "   提前1小时通知   ");
    }
}
