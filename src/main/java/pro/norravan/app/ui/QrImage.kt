/*
 * Turns a string into a QR code and shows it, either directly or hidden behind a tappable
 * placeholder. encodeQr does the ZXing encoding and pixel fill, QrImage caches the resulting
 * bitmap and paints it, and QrReveal chooses between that image and a locked box. QrReveal does
 * not store whether the code is shown; the caller owns that flag and must flip it in onToggle.
 */
package pro.norravan.app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import pro.norravan.app.R
import pro.norravan.app.ui.components.NorravanIcons
import pro.norravan.app.ui.components.NorravanSurface
import pro.norravan.app.ui.theme.NorravanShapes
import pro.norravan.app.ui.theme.LocalNorravanTokens

/**
 * Renders [content] as a QR code with ZXing; the matrix is encoded and rasterised once per
 * [content] and painted as a crisp bitmap inside a white card, which keeps a light quiet zone
 * around the code in any theme.
 */
@Composable
fun QrImage(content: String, modifier: Modifier = Modifier) {
  // The cache is keyed on content, so recompositions reuse the bitmap and encoding runs again only
  // when the string changes. The encoding itself runs synchronously during composition.
  val bitmap = remember(content) { encodeQr(content) }
  NorravanSurface(
          modifier = modifier.widthIn(max = 244.dp),
          shape = NorravanShapes.md,
          color = Color.White,
          border = LocalNorravanTokens.current.border,
  ) {
    // The 512-pixel bitmap is scaled down to fit at most 244dp minus 12dp padding on each side.
    // Nearest-neighbour filtering keeps the module edges hard instead of blurring them, which
    // helps scanners.
    Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.padding(12.dp).fillMaxWidth().aspectRatio(1f),
            filterQuality = FilterQuality.None,
    )
  }
}

/**
 * A secret-bearing QR code, boxed by default so a shared screen can't leak it; tapping the box
 * calls [onToggle], and [revealed] swaps in the real [QrImage] with a short note.
 */
@Composable
fun QrReveal(
        content: String,
        revealed: Boolean,
        onToggle: () -> Unit,
        modifier: Modifier = Modifier,
) {
  val t = LocalNorravanTokens.current
  Column(
          modifier = modifier.fillMaxWidth(),
          horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Only the hidden box is wired to onToggle, so once the code is revealed this composable
    // offers no tap to hide it again.
    if (revealed) {
      QrImage(content)
      Spacer(Modifier.height(8.dp))
      Text(
              text = stringResource(R.string.mobile_qr_visible_note),
              style = MaterialTheme.typography.bodySmall,
              color = t.textTertiary,
              textAlign = TextAlign.Center,
      )
    } else {
      NorravanSurface(
              onClick = onToggle,
              modifier = Modifier.fillMaxWidth().aspectRatio(2.4f),
              shape = NorravanShapes.md,
              color = t.surfaceSoft,
              border = t.border,
      ) {
        Column(
                modifier = Modifier.align(Alignment.Center).padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Box(Modifier.size(52.dp), contentAlignment = Alignment.Center) {
            Icon(
                    imageVector = NorravanIcons.lock,
                    contentDescription = null,
                    modifier = Modifier.size(26.dp),
                    tint = t.textTertiary,
            )
          }
          Spacer(Modifier.height(6.dp))
          Text(
                  text = stringResource(R.string.mobile_qr_hidden),
                  style = MaterialTheme.typography.labelLarge,
                  color = t.textSecondary,
                  textAlign = TextAlign.Center,
          )
        }
      }
    }
  }
}

/**
 * px is the requested side length. ZXing scales the module grid by a whole factor and centres it,
 * padding with white, so the bitmap is sized from the returned matrix rather than from px.
 */
private fun encodeQr(content: String, px: Int = 512): Bitmap {
  // Level M lets the code be read with roughly 15% of its codewords damaged. MARGIN 1 cuts the
  // built-in quiet zone to one module, because the white card and its padding supply the rest.
  val hints = mapOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M, EncodeHintType.MARGIN to 1)
  val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, px, px, hints)
  val w = matrix.width
  val h = matrix.height
  val pixels = IntArray(w * h)
  // Pixels are filled row by row, so index i maps to x = i % w and y = i / w. For example, with w
  // = 512, i = 1025 gives (1, 2).
  for (i in pixels.indices) pixels[i] = if (matrix[i % w, i / w]) BLACK else WHITE
  return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
}

/**
 * These hex literals overflow Int, so toInt() keeps the same 32 bits. The result is fully opaque
 * ARGB colours, with BLACK becoming a negative Int.
 */
private const val BLACK = 0xFF000000.toInt()
private const val WHITE = 0xFFFFFFFF.toInt()
