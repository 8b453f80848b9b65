package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import pro.norravan.app.R
import pro.norravan.app.notif.TransferNotifications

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

/** Posts through [TransferNotifications.notify], which skips it without the notification permission. */
fun postNotification(context: Context, id: Int, notification: Notification) =
    TransferNotifications.notify(context, id, notification)

/** A tag as shown to the user: "name" becomes "@name", "@name" stays as it is. */
fun tagLabel(tag: String): String = if (tag.startsWith("@")) tag else "@$tag"
