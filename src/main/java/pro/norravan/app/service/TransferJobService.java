/*
 * Runs transfer work as a scheduled job. onStartJob attaches a progress notification through
 * JobHelper and launches JobLoop on a new IO scope with a shared flag. onStopJob cancels that
 * scope, clears the notification when nothing is pending, and asks JobScheduler to reschedule only
 * while sends remain.
 */
package pro.norravan.app.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import pro.norravan.app.core.TransferManager;
import pro.norravan.app.notif.TransferNotifications;

import unnamed.JobHelper;
import unnamed.JobLoop;

public final class TransferJobService extends JobService {

    public static final int STABILITY;

    public CoroutineScope scope;

    static {
        STABILITY = 0;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // The notification is built from the current progress state and attached to this job's
        // params before any work starts.
        final var notification = TransferNotifications.INSTANCE.progress(this, TransferNotifications.INSTANCE.current());
        JobHelper.setNotification(this, params, notification);
        // A new scope is created for each start, and onStopJob cancels it.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        // JobLoop receives the service, the params and a BooleanRef that starts out false.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JobLoop(this, params, new Ref.BooleanRef()));
        // Returning true tells JobScheduler the work continues asynchronously after this method
        // returns.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        if (this.scope != null) {
            CoroutineScopeKt.cancel(this.scope, null);
        }
        this.scope = null;
        // The notification stays up while sends are pending, because the job is about to be
        // rescheduled.
        if (!TransferManager.INSTANCE.isBusy()) {
            TransferNotifications.INSTANCE.cancel(this, TransferNotifications.PROGRESS_ID);
        }
        // Reschedule only while sends are still pending.
        return TransferManager.INSTANCE.isBusy();
    }
}
