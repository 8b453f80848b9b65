package pro.norravan.app.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import unnamed.CoroutineScope;
import unnamed.JobHelper;
import unnamed.JobLoop;
import unnamed.ResultHolder;
import unnamed.SendStateKeys;
import unnamed.TransferNotifications;
import unnamed.b94;
import unnamed.ci1;
import unnamed.e54;
import unnamed.t44;
import unnamed.u84;

/**
 * Job form of the transfer loop. It shows the same progress notification and ties the loop's scope
 * to the job's lifetime.
 */
public final class TransferJobService extends JobService {

    public static final int STABILITY;

    public CoroutineScope scope;

    static {
        STABILITY = 0;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        final var notification = TransferNotifications.buildProgressNotification(this, TransferNotifications.buildTransferState());
        JobHelper.setNotification(this, params, notification);
        // A fresh scope is created on every start, and onStopJob cancels it.
        this.scope = b94.a(u84.c(t44.b(), ci1.a.Y));
        e54.b(this.scope, null, null, new JobLoop(this, params, new ResultHolder(), null, 7), 3);
        // True keeps the job running after this method returns, while the loop works
        // asynchronously.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        if (this.scope != null) {
            b94.b(this.scope, null);
        }
        this.scope = null;
        // The notification is kept while sends are pending, because the job is then rescheduled.
        if (!SendStateKeys.isEnabled()) {
            TransferNotifications.cancelNotification(this);
        }
        // Reschedule only while sends are still pending.
        return SendStateKeys.isEnabled();
    }
}
