package cn.drasalor.efficiency.viewmodels.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The keep-alive job that start-up and the class-time settings schedule.
 */
public class KeepAliveService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
