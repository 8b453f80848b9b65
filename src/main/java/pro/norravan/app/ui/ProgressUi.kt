package pro.norravan.app.ui

/** A render-ready snapshot of a transfer's progress: fraction, formatted labels and whether the
 * progress is indeterminate. */
data class ProgressUi(
    val fraction: Float,
    val percent: String,
    val statusLine: String,
    val transferred: String,
    val route: String,
    val filesLine: String,
    val indeterminate: Boolean,
)
