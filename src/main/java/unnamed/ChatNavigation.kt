package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import pro.norravan.app.MainActivity

/** Opens the chat with one peer from a notification. */
object ChatNavigation {
    /** One PendingIntent per peer (request code from the tag), so each keeps its own route. */
    fun chatIntent(context: Context, tag: String): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("norravan.tag.route", "chat/$tag")
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return PendingIntent.getActivity(
            context, tag.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
