package pro.norravan.app.core

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.PersistableBundle
import uniffi.norravan_ffi.NorravanException

/** The error's message (or its string form) without the FFI's "msg=" prefix. */
fun NorravanException.text(): String = (message ?: toString()).removePrefix("msg=")

/**
 * The label is the clip's description shown by the system; only url is the pasted text. The
 * sensitive flag hides the preview, not the text.
 */
fun copyLinkSensitive(context: Context, url: String) {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("norravan share link", url)
    // Flag the clip sensitive so the system may hide its preview.
    clip.description.extras =
        PersistableBundle().apply { putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true) }
    cm.setPrimaryClip(clip)
}

/** Copies a transfer code the same way as [copyLinkSensitive]: flagged sensitive. */
fun copyCodeSensitive(context: Context, code: String) {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("norravan transfer code", code)
    clip.description.extras =
        PersistableBundle().apply { putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true) }
    cm.setPrimaryClip(clip)
}

/** Copies [text] under [label], the clip's description shown by the system. */
fun copyEphemeral(context: Context, label: String, text: String) {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    cm.setPrimaryClip(ClipData.newPlainText(label, text))
}
