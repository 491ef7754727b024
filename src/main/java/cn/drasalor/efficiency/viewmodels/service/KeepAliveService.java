package cn.drasalor.efficiency.viewmodels.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import cn.drasalor.efficiency.ClassTimeHelper;
import cn.drasalor.efficiency.CourseUtil;
import cn.drasalor.efficiency.DateUtils;
import cn.drasalor.efficiency.util.litepal.Course;

import com.tencent.mmkv.MMKV;

/**
 * The keep-alive job that start-up and the class-time settings schedule. It stores when the
 * 提前1小时通知 reminder is due: one hour before the start of today's next class, in the form
 * MainActivity's minute tick compares (12-hour, unpadded "h:m"; e.g. a class at 14:05 gives "1:5").
 */
public class KeepAliveService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        MMKV kv = MMKV.defaultMMKV();
        String next = null;
        for (Course course : CourseUtil.getTodayCourses(this)) {
            String session = CourseUtil.extractSectionRange(course.getTime());
            ClassTimeHelper helper = new ClassTimeHelper(CourseUtil.currentWeek);
            String start = helper.getStartTime(session);
            if (helper.getClassStatus(session) >= 2 && (next == null || start.compareTo(next) < 0)) {
                next = start;
            }
        }
        if (next == null) {
            kv.removeValueForKey("AdvanceNoticeOfClassTime");
        } else {
            String[] time = DateUtils.addMinutesToTime(next, -60).split(":");
            kv.encode("AdvanceNoticeOfClassTime", Integer.parseInt(time[0]) % 12 + ":" + Integer.parseInt(time[1]));
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
