package pro.norravan.app.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import unnamed.CoroutineScope;
import unnamed.SyncLoop;
import unnamed.TransferNotifications;
import unnamed.b94;
import unnamed.ci1;
import unnamed.e54;
import unnamed.t44;
import unnamed.u84;

/**
 * Data-sync foreground service that runs the transfer loop in its own scope until it is destroyed.
 */
public final class TransferDataSyncService extends Service {

    public static final int STABILITY;

    public CoroutineScope scope;

    static {
        STABILITY = 0;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TransferNotifications.createNotificationChannels(this);
        var notification = TransferNotifications.buildProgressNotification(
                this, TransferNotifications.buildTransferState());
        // Called on every start command, so the service is promoted to the foreground even while
        // the loop is already running.
        startForeground(100, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        // A repeated start command reuses the existing scope and does not launch a second loop.
        if (this.scope == null) {
            this.scope = b94.a(u84.c(t44.b(), ci1.a.Y));
            e54.b(this.scope, null, null, new SyncLoop(this, null, 25), 3);
        }
        // After a kill, the system does not recreate the service on its own.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (this.scope != null) {
            b94.b(this.scope, null);
        }
        this.scope = null;
        super.onDestroy();
    }
}
