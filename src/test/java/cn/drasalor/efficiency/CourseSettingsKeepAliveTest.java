/*
 * Checks that saving class times schedules KeepAliveService as job 1. When the job runs, it must
 * write to MMKV the reminder time for today's next class, or remove the key when no such class is
 * left. The week is fixed at 5, and the courses sit in sections 11 and 12 today and 1-2 tomorrow.
 */
package cn.drasalor.efficiency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.setting.SettingClassTime;
import cn.drasalor.efficiency.util.litepal.Course;
import cn.drasalor.efficiency.viewmodels.service.KeepAliveService;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseSettingsKeepAliveTest {

    @Test
    public void jobStoresTheHourBeforeTodaysNextClassAsTheMinuteTickSpellsIt() throws Exception {
        SettingClassTime activity = Robolectric.buildActivity(SettingClassTime.class).setup().get();
        activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putInt("weekOffset", 5 - new CourseWeekHelper(activity).getWeekOfYear()).commit();
        int today = new ClassTimeHelper(5).getTodayWeekday();
        new Course("早课", "王", today + " (1-8周)(11-11节)", "A1").save();
        Course late = new Course("晚课", "李", today + " (1-8周)(12-12节)", "A2");
        late.save();
        new Course("明天", "张", (today % 7 + 1) + " (1-8周)(1-2节)", "A3").save();
        RecyclerView list = activity.findViewById(R.id.classtime_list);
        list.measure(0, 0);
        // Rows 10 and 11 are sections 11 and 12; setting them to 00:00 and 23:59 puts the early
        // class at the start of the day and the late one at its end, making the late one the next
        // class.
        list.layout(0, 0, 1080, 4000);
        ((EditText) list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.et_test)).setText("00:00-00:00");
        ((EditText) list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.et_test)).setText("23:59-23:59");
        activity.findViewById(R.id.Save).performClick();

        JobScheduler scheduler = (JobScheduler) activity.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(1);
        assertEquals(KeepAliveService.class.getName(), job.getService().getClassName());
        KeepAliveService service = Robolectric.setupService(KeepAliveService.class);
        // A false return means the job's work is done within the call; one hour before 23:59 is
        // 22:59, which the expected value writes as 10:59 on a twelve-hour clock.
        assertFalse(service.onStartJob(null));
        assertEquals("10:59", MMKV.defaultMMKV().decodeString("AdvanceNoticeOfClassTime"));

        // With the late class deleted, the 00:00 class cannot be ahead and tomorrow's is not
        // counted, so the next run must remove the key.
        LitePal.delete(Course.class, late.getId());
        service.onStartJob(null);
        assertFalse(MMKV.defaultMMKV().containsKey("AdvanceNoticeOfClassTime"));
    }
}
