/*
 * Builds and posts the notifications for a file transfer. buildTransferState reads the current
 * values from SendStateKeys into a TransferSnapshot. buildProgressNotification or
 * buildResultNotification turns the snapshot into a Notification, and showNotification posts it.
 * Both builders use the channel ids created by createNotificationChannels, so that call must come
 * before posting. The shared scope runs on the main dispatcher's immediate variant.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;

import java.util.List;
import java.util.Set;

import pro.norravan.app.MainActivity;
import pro.norravan.app.R;

import uniffi.norravan_ffi.ProgressDto;

public abstract class TransferNotifications {
    /**
     * One job plus the immediate main dispatcher, so cancelling that job cancels everything
     * started in this scope.
     */
    public static final ScopeHolder2 scope;

    static {
        JobHandle job = JobProvider.newJob();
        // Read only so that the dispatcher holder is initialised before the scope is built.
        DispatcherBase defaultDispatcher = DispatchersHolder.dispatcher;
        scope = CoroutineScopes.create(ContextUtils.plus(job, MainDispatcherHolder.dispatcher.immediate));
    }

    public static void cancelNotification(Context context) {
        context.getClass();
        // Clears the notification posted with no tag under id 100.
        new NotificationHelper(context).manager.cancel(null, 100);
    }

    public static TransferSnapshot buildTransferState() {
        TransferState state = (TransferState) SendStateKeys.state.getValue();
        SendRole role = (SendRole) SendStateKeys.role.getValue();
        ProgressDto progress = (ProgressDto) SendStateKeys.progress.getValue();
        // A missing progress value counts as 0 done bytes and 0 total bytes.
        long doneBytes = progress != null ? progress.getDoneBytes() : 0L;
        ProgressDto progress2 = (ProgressDto) SendStateKeys.progress.getValue();
        return createTransferState(state, role, doneBytes, progress2 != null ? progress2.getTotalBytes() : 0L,
                ((Number) SendStateKeys.speed.getValue()).longValue(), ((Set) SendStateKeys.peers.getValue()).size());
    }

    public static void createNotificationChannels(Context context) {
        context.getClass();
        NotificationManager systemService = context.getSystemService(NotificationManager.class);
        // Importance 2 is IMPORTANCE_LOW for the ongoing progress channel, and 3 is
        // IMPORTANCE_DEFAULT for results.
        systemService.createNotificationChannel(new NotificationChannel("transfer_progress",
                context.getString(R.string.mobile_channel_progress), 2));
        systemService.createNotificationChannel(new NotificationChannel("transfer_result",
                context.getString(R.string.mobile_channel_result), 3));
    }

    public static void showNotification(Context context, int notificationId, Notification notification) {
        context.getClass();
        // On API 33 and above, the notification is silently dropped unless POST_NOTIFICATIONS is
        // granted (0 is PERMISSION_GRANTED).
        if (Build.VERSION.SDK_INT >= 33 && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        NotificationHelper helper = new NotificationHelper(context);
        BaseBundle extras = notification.extras;
        // A notification marked for the side channel is queued as a task on a lazily created,
        // lock-guarded SideChannelManager, and any direct notification under the same id is
        // cancelled.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            NotifyTask task = new NotifyTask(context.getPackageName(), notificationId, notification);
            synchronized (NotificationHelper.lock) {
                SideChannelManager sideChannel = NotificationHelper.sideChannel;
                if (sideChannel == null) {
                    sideChannel = new SideChannelManager(context.getApplicationContext());
                    NotificationHelper.sideChannel = sideChannel;
                }
                sideChannel.handler.obtainMessage(0, task).sendToTarget();
            }
            helper.manager.cancel(null, notificationId);
            return;
        }
        helper.manager.notify(null, notificationId, notification);
    }

    public static Notification buildProgressNotification(Context context, TransferSnapshot snapshot) {
        int filesTotal = snapshot.filesTotal;
        TransferState phase = snapshot.phase;
        long doneBytes = snapshot.doneBytes;
        long totalBytes = snapshot.totalBytes;
        // Percentage of bytes done, e.g. 250 of 1000 gives 25; an unknown total of 0 gives 0 and
        // makes the bar indeterminate.
        int progress = totalBytes > 0 ? (int) ((100 * doneBytes) / totalBytes) : 0;
        // Connecting, idle and paused phases show a status word. Any other phase shows done/total
        // bytes and speed, followed by a files ratio when the file count is above zero.
        String line = phase instanceof TransferState.Connecting ? context.getString(R.string.status_connecting) : phase instanceof TransferState.Idle ? context.getString(R.string.status_waiting_receivers) : phase instanceof TransferState.Paused ? context.getString(R.string.mobile_peer_paused) : context.getString(R.string.mobile_progress_line, ByteSizeFormatter.format(doneBytes), ByteSizeFormatter.format(totalBytes), ByteSizeFormatter.formatSpeed(snapshot.speedBps)) + (filesTotal > 0 ? " · " + context.getString(R.string.mobile_files_ratio, Integer.valueOf(snapshot.filesDone), Integer.valueOf(filesTotal)) : "");
        line.getClass();
        String title =
                context.getString(phase instanceof TransferState.Idle ? R.string.mobile_notif_waiting : phase instanceof TransferState.Connecting ? R.string.mobile_notif_connecting : snapshot.enabled ? R.string.mobile_notif_sending : R.string.mobile_notif_receiving);
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, "transfer_progress");
        // enabled is true for the sending role, so senders get the upload icon and receivers the
        // download icon.
        int icon = snapshot.enabled ? android.R.drawable.stat_sys_upload : android.R.drawable.stat_sys_download;
        notificationBuilder.notification.icon = icon;
        notificationBuilder.contentTitle = NotificationBuilder.sanitize(title);
        notificationBuilder.contentText = NotificationBuilder.sanitize(line);
        boolean indeterminate = totalBytes <= 0;
        notificationBuilder.max = 100;
        notificationBuilder.progress = progress;
        notificationBuilder.indeterminate = indeterminate;
        // Flag 2 is FLAG_ONGOING_EVENT and 8 is FLAG_ONLY_ALERT_ONCE, so repeated progress updates
        // neither alert again nor can be swiped away.
        notificationBuilder.setFlag(2);
        notificationBuilder.setFlag(8);
        // 201326592 is FLAG_IMMUTABLE combined with FLAG_UPDATE_CURRENT; tapping the notification
        // opens MainActivity.
        PendingIntent activity = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 201326592);
        activity.getClass();
        notificationBuilder.contentIntent = activity;
        Notification notification = notificationBuilder.build();
        notification.getClass();
        return notification;
    }

    public static Notification buildResultNotification(Context context, TransferSnapshot snapshot) {
        context.getClass();
        TransferState phase = snapshot.phase;
        String title;
        String detail;
        // Done and failed phases show their message; any other phase gets a generic finished title
        // and empty text.
        if (phase instanceof TransferState.Done) {
            title = context.getString(R.string.mobile_transfer_complete);
            detail = ((TransferState.Done) phase).message;
        } else if (phase instanceof TransferState.Failed) {
            title = context.getString(R.string.mobile_transfer_failed);
            detail = ((TransferState.Failed) phase).message;
        } else {
            title = context.getString(R.string.mobile_transfer_finished);
            detail = "";
        }
        title.getClass();
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, "transfer_result");
        notificationBuilder.notification.icon = android.R.drawable.stat_sys_download_done;
        notificationBuilder.contentTitle = NotificationBuilder.sanitize(title);
        notificationBuilder.contentText = NotificationBuilder.sanitize(detail);
        // Flag 16 is FLAG_AUTO_CANCEL, so the result notification disappears once tapped.
        notificationBuilder.setFlag(16);
        PendingIntent activity = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 201326592);
        activity.getClass();
        notificationBuilder.contentIntent = activity;
        Notification notification = notificationBuilder.build();
        notification.getClass();
        return notification;
    }

    public static TransferSnapshot createTransferState(TransferState state, SendRole role, long doneBytes, long totalBytes, long speedBps, int peersConnected) {
        boolean send = role == SendRole.SEND;
        // filesTotal is the size of the send list for the sending role and of the receive list
        // otherwise.
        return new TransferSnapshot(send, state, doneBytes, totalBytes, speedBps, peersConnected, send ? ((List) SendStateKeys.sendFiles.getValue()).size() : ((List) SendStateKeys.receiveFiles.getValue()).size());
    }

    public static CombinedFlow createStateFlowCollector() {
        StateFlowCollector collector = new StateFlowCollector(null);
        // Combines five flows, covering every SendStateKeys value that buildTransferState reads
        // except the file lists.
        FlowSource[] flows = {SendStateKeys.state, SendStateKeys.role, SendStateKeys.progress, SendStateKeys.speed, SendStateKeys.peers};
        return new CombinedFlow(flows, collector, 4);
    }
}
