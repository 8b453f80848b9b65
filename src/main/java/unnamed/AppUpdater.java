/*
 * Opens an external download page, or asks an in-app update service for update info, and defines
 * five EventWrapper style constants. openDownloadPage fires a VIEW intent and logs any failure as
 * a warning instead of throwing. checkForUpdate needs an Activity and an update manager it can
 * create, and otherwise falls back to openDownloadPage. With both, it gets one task: either failed
 * at once when the service has no connection manager, or completed by a request posted to that
 * connection's handler. It then attaches success and failure listeners that run on the main
 * thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.time.LocalDate;

public abstract class AppUpdater {
    public static final EventWrapper defaultStyle;
    public static final EventWrapper accentStyle;
    public static final EventWrapper warningStyle;
    public static final EventWrapper errorStyle;
    public static final EventWrapper infoStyle;

    static {
        // Each style is built the same way, from a factory and a mapper with their own indices,
        // wrapped with the shared first argument 12.
        IndexedFactoryLambda factory = new IndexedFactoryLambda(9, (byte) 0);
        IndexedMapperLambda mapper = new IndexedMapperLambda(13);
        defaultStyle = new EventWrapper(12, factory, mapper);
        IndexedFactoryLambda factory1 = new IndexedFactoryLambda(10, (byte) 0);
        IndexedMapperLambda mapper1 = new IndexedMapperLambda(14);
        accentStyle = new EventWrapper(12, factory1, mapper1);
        IndexedFactoryLambda factory2 = new IndexedFactoryLambda(11, (byte) 0);
        IndexedMapperLambda mapper2 = new IndexedMapperLambda(15);
        warningStyle = new EventWrapper(12, factory2, mapper2);
        IndexedFactoryLambda factory3 = new IndexedFactoryLambda(12, (byte) 0);
        IndexedMapperLambda mapper3 = new IndexedMapperLambda(16);
        errorStyle = new EventWrapper(12, factory3, mapper3);
        IndexedFactoryLambda factory4 = new IndexedFactoryLambda(13, (byte) 0);
        IndexedMapperLambda mapper4 = new IndexedMapperLambda(17);
        infoStyle = new EventWrapper(12, factory4, mapper4);
    }

    public static void openDownloadPage(Context context) {
        Object result;
        try {
            LocalDate referenceDate = DateConstants.REFERENCE_DATE;
            Uri uri = Uri.parse("https://updates.example/download");
            // Flag 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets the activity start from a
            // context that is not itself an Activity.
            context.startActivity(new Intent("android.intent.action.VIEW", uri).addFlags(268435456));
            result = EffectKey.INSTANCE;
        } catch (Throwable e) {
            // Any Throwable, such as no activity handling the intent, becomes a ResultFailure, so
            // exceptionOrNull below is null only on success.
            result = new ResultFailure(e);
        }
        Throwable error = Results.exceptionOrNull(result);
        if (error != null) {
            Log.w("app-update", "openDownload: " + error);
        }
    }

    /**
     * Asks the in-app update service for update info; falls back to the download page
     * when the context is no activity or the update manager cannot be created.
     */
    public static void checkForUpdate(Context context) {
        // Throws NullPointerException on a null context before any fallback runs.
        context.getClass();
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity == null) {
            openDownloadPage(context);
            return;
        }
        UpdateManager manager;
        try {
            manager = UpdateManagerFactory.create(activity);
        } catch (Throwable e) {
            // A manager that cannot be created is logged and handled like a missing Activity.
            Log.w("app-update", "app-update manager: " + e);
            openDownloadPage(activity);
            return;
        }
        manager.getClass();
        UpdateService service = manager.service;
        String packageName = manager.context.getPackageName();
        PlayLogger logger = UpdateService.LOGGER;
        BoundServiceManager connection = service.connectionManager;
        UpdateTask task;
        // Without a connection manager nothing can be posted, so the task fails at once with code
        // -9, and the listeners below still run on it.
        if (connection == null) {
            Object[] args = {-9};
            logger.getClass();
            // Priority 6 is Log.ERROR, and the message is built only when that level is loggable
            // for the tag.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args));
            }
            UpdateException error = new UpdateException(-9);
            task = new UpdateTask();
            task.setException(error);
        } else {
            logger.info(new Object[]{packageName}, "requestUpdateInfo(%s)");
            TaskCompletion completion = new TaskCompletion();
            // request carries the service, package name and completion, dispatch wraps it for the
            // connection, and only dispatch is posted to the connection's handler.
            ServiceRequestRunnable request = new ServiceRequestRunnable(service, completion, packageName, completion);
            ServiceRequestRunnable dispatch = new ServiceRequestRunnable(connection, completion, completion, request);
            connection.handler().post(dispatch);
            task = completion.task;
        }
        // Both branches end with one task, so the listeners attach the same way: success runs a
        // handler built from activity and manager, failure one built from activity.
        IndexedTask onInfo = new IndexedTask(25, activity, manager);
        IndexedListener successListener = new IndexedListener(9, onInfo);
        task.getClass();
        MainThreadExecutor mainThread = TaskExecutorHolder.MAIN_THREAD;
        task.addOnSuccessListener(mainThread, successListener);
        task.addOnFailureListener(mainThread, new IndexedListener(10, activity));
    }
}
