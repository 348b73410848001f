// Stands for the RuStore SDK class ru.rustore.sdk.metrics.internal.presentation.SendMetricsEventJobService (not served by any registry).
package ru.rustore.sdk.metrics.internal.presentation;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class SendMetricsEventJobService extends JobService {
    /** Set once the job has been stopped; a stopped job is not finished again. */
    public boolean c;

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        c = true;
        return false;
    }
}
