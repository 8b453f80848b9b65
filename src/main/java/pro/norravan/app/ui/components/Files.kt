/*
 * Sorts a file name into a kind and draws a list row from that kind. fileKindOf reads the
 * extension after the last dot, and FileRow uses the resulting kind twice: the theme tokens supply
 * its two colours, and a when picks the matching icon. The subtitle falls back to the byte count
 * formatted by Format.bytes.
 */
package pro.norravan.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pro.norravan.app.core.Format
import pro.norravan.app.ui.theme.FileKindTone
import pro.norravan.app.ui.theme.LocalNorravanTokens

/** The kind of a file by its extension, case-insensitive; a folder when [isDir]. */
fun fileKindOf(name: String, isDir: Boolean = false): FileKindTone {
    // The directory check comes first, so a folder named "photos.zip" is FOLDER, not ARCHIVE.
    if (isDir) return FileKindTone.FOLDER
    // No dot gives an empty extension, which falls through to OTHER.
    return when (name.substringAfterLast('.', "").lowercase()) {
        "mp4", "mov", "m4v", "mkv", "webm", "avi", "3gp" -> FileKindTone.VIDEO
        "jpg", "jpeg", "png", "gif", "webp", "heic", "heif", "bmp", "svg" -> FileKindTone.IMAGE
        "zip", "rar", "7z", "tar", "gz", "tgz", "bz2", "xz" -> FileKindTone.ARCHIVE
        "pdf", "txt", "md", "rtf", "doc", "docx", "odt", "xls", "xlsx", "csv", "ppt", "pptx" -> FileKindTone.DOCUMENT
        else -> FileKindTone.OTHER
    }
}

/**
 * One file or folder: a kind-coloured icon, the name, a subtitle (the size unless [subtitle] is
 * given) and an optional [trailing] slot.
 */
@Composable
fun FileRow(
    name: String,
    size: Long,
    modifier: Modifier = Modifier,
    isDir: Boolean = false,
    subtitle: String? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    val t = LocalNorravanTokens.current
    val kind = fileKindOf(name, isDir)
    // The pair from the tokens is unpacked into two colours: the first tints the icon and the
    // second fills the 36dp tile behind it.
    val (fg, bg) = t.fileKind(kind)
    NorravanSurface(modifier.fillMaxWidth(), RoundedCornerShape(13.dp)) {
        Row(Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier.size(36.dp).clip(RoundedCornerShape(10.dp)).background(bg),
                contentAlignment = Alignment.Center,
            ) {
                // DOCUMENT and OTHER both fall to the else branch and share the text icon. Only
                // the colours tell them apart.
                val icon = when (kind) {
                    FileKindTone.VIDEO -> NorravanIcons.fileVideo
                    FileKindTone.IMAGE -> NorravanIcons.fileImage
                    FileKindTone.ARCHIVE -> NorravanIcons.fileArchive
                    FileKindTone.FOLDER -> NorravanIcons.folder
                    else -> NorravanIcons.fileText
                }
                Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = fg)
            }
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                // A single line with an ellipsis keeps every row the same height, however long the
                // name is.
                Text(name, style = MaterialTheme.typography.labelLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(
                    subtitle ?: Format.bytes(size),
                    style = MaterialTheme.typography.bodySmall,
                    color = t.textSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // A null trailing slot also drops the 8dp spacer, so no empty gap is left at the end.
            if (trailing != null) {
                Spacer(Modifier.width(8.dp))
                trailing()
            }
        }
    }
}
