package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

import dispatch.TaskRunnable;

/** Runs a scheduled transport job; it is finished, not rescheduled, on the main thread. */
public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        getMainExecutor().execute(new TaskRunnable(this, 1, params));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
