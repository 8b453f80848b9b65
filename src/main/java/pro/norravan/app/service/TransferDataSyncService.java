/*
 * Runs transfer work as a foreground data-sync service. Each start command ensures the
 * notification channels and posts the current progress notification in the foreground. Only the
 * first start creates an IO scope with a supervisor job and launches SyncLoop in it. onDestroy
 * cancels that scope and clears it.
 */
package pro.norravan.app.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import pro.norravan.app.notif.TransferNotifications;

import unnamed.SyncLoop;

public final class TransferDataSyncService extends Service {

    public static final int STABILITY;

    public CoroutineScope scope;

    static {
        STABILITY = 0;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TransferNotifications.INSTANCE.ensureChannels(this);
        var notification = TransferNotifications.INSTANCE.progress(
                this, TransferNotifications.INSTANCE.current());
        // Channels are ensured first so that the progress notification has a channel when it is
        // posted with the data-sync type.
        startForeground(100, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        // A repeated start command only refreshes the foreground notification; the null check
        // keeps a second SyncLoop from being launched.
        if (this.scope == null) {
            // SupervisorJob keeps a failed child coroutine from cancelling the scope.
            this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncLoop(this));
        }
        // START_NOT_STICKY: the system does not restart the service on its own after killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers only start the service.
        return null;
    }

    @Override
    public void onDestroy() {
        if (this.scope != null) {
            // The scope is cancelled before it is cleared, so SyncLoop stops with the service.
            CoroutineScopeKt.cancel(this.scope, null);
        }
        this.scope = null;
        super.onDestroy();
    }
}
