/*
 * Edits the clock time of each of twelve lessons and saves the result. The time map is loaded from
 * AccountBookStorage under "Course_classTime_map", or filled from DefaultClassTimes, and handed to
 * ClassTimeAdapter. The adapter reports edits and validity back through OnTimeInputListener.
 * Saving writes the map only if the last validity report was true, then schedules a job for
 * KeepAliveService and closes the screen.
 */
package cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.setting;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drasalor.efficiency.AccountBookStorage;
import cn.drasalor.efficiency.ClassTimeAdapter;
import cn.drasalor.efficiency.ClassTimeItem;
import cn.drasalor.efficiency.DefaultClassTimes;
import cn.drasalor.efficiency.R;
import cn.drasalor.efficiency.ToastUtil;
import cn.drasalor.efficiency.UIcomponent.CourseBase.custom.MyActivity;
import cn.drasalor.efficiency.viewmodels.service.KeepAliveService;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingClassTime extends MyActivity implements ClassTimeAdapter.OnTimeInputListener {

    public RecyclerView classTimeList;
    public MaterialCardView saveButton;
    /**
     * Replaced by the stored map in onCreate when one exists; edits from the adapter are written
     * into whichever map is held here at that time.
     */
    public Map<Integer, String> classTimeMap = new HashMap<>();
    /**
     * Starts true, so saving without any edit is allowed; it holds only the adapter's most recent
     * report, not a check of every row.
     */
    public boolean valid = true;

    @Override
    public void onRefreshUI()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setting_classtime);

        saveButton = findViewById(R.id.Save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (valid) {
                    // The whole map is written under the same key that onCreate reads back.
                    AccountBookStorage.saveIntegerStringMap("Course_classTime_map", classTimeMap);
                    ToastUtil.show(SettingClassTime.this, "  √设置成功  ");
                    scheduleJob();
                    finish();
                } else {
                    ToastUtil.show(SettingClassTime.this, "  格式不正确!  ");
                }
            }
        });

        classTimeList = findViewById(R.id.classtime_list);
        // 子项默认宽度填满、高度自适应
        classTimeList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                );
            }
        });

        List<ClassTimeItem> itemList = new ArrayList<>();
        // Lesson 0 is skipped, so the list has twelve rows labeled 第1节 to 第12节, and row position 0
        // is lesson 1.
        for (int lesson = 0; lesson <= 12; lesson++) {
            if (lesson > 0) {
                ClassTimeItem classTimeItem = new ClassTimeItem();
                classTimeItem.setText("第" + lesson + "节");
                itemList.add(classTimeItem);

            }
        }

        if (AccountBookStorage.hasStoredValue("Course_classTime_map")) {
            // The field is replaced before the adapter is built, so the adapter is given the
            // loaded map.
            classTimeMap = AccountBookStorage.getIntegerStringMap("Course_classTime_map");
        } else {
            // 使用统一的默认时间
            String[] defaultTimes = DefaultClassTimes.CLASS_TIMES;
            classTimeMap.clear();
            for (int i = 0; i < defaultTimes.length; i++) {
                // Each default time is stored under its array index.
                classTimeMap.put(i, defaultTimes[i]);
            }
        }

        ClassTimeAdapter adapter = new ClassTimeAdapter(this, itemList, classTimeMap);
        classTimeList.setAdapter(adapter);
        onRefreshUI();
    }

    @Override
    public void onTimeChanged(int position, String time) {
        // Adding one to the row position keys the edit by lesson number, so row 0 is saved under
        // key 1.
        classTimeMap.put(position + 1, time);
    }

    @Override
    public void onValidChanged(boolean isValid) {
        valid = isValid;
    }

    public final void scheduleJob() {
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // With a fixed job id of 1, scheduling again replaces the pending job instead of adding a
        // second one.
        jobScheduler.schedule(buildJobInfo());
    }

    public final JobInfo buildJobInfo() {
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(this, KeepAliveService.class));
        // The job can start after one second, and the thirty-second override deadline makes it run
        // by then even if the any-network requirement is not met.
        builder.setMinimumLatency(1000);
        builder.setOverrideDeadline(30000);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        return builder.build();
    }
}
