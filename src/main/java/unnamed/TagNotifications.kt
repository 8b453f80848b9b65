package unnamed

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import pro.norravan.app.R

private const val CHANNEL_TAG = "tag_events"

/** A tag notification (offer, contact request, message); the caller sets its content intent. */
fun buildTagNotification(context: Context, title: String, text: String?): NotificationCompat.Builder {
    // Repeated calls with the same id do not create duplicate channels.
    NotificationManagerCompat.from(context).createNotificationChannel(
        NotificationChannel(CHANNEL_TAG, context.getString(R.string.mobile_contacts_title), NotificationManager.IMPORTANCE_DEFAULT)
    )
    return NotificationCompat.Builder(context, CHANNEL_TAG)
        .setSmallIcon(android.R.drawable.stat_notify_chat)
        .setContentTitle(title)
        .setContentText(text)
        .setAutoCancel(true)
}

fun postNotification(context: Context, id: Int, notification: Notification) {
    // POST_NOTIFICATIONS is a runtime permission only from API 33; without it nothing is posted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    ) {
        return
    }
    NotificationManagerCompat.from(context).notify(id, notification)
}

/** A tag as shown to the user: "name" becomes "@name", "@name" stays as it is. */
fun tagLabel(tag: String): String = if (tag.startsWith("@")) tag else "@$tag"
