package pro.norravan.app.ui

/** A flow's in-flight progress snapshot. [detail] is a ready-to-render line; [metrics] are
 * (label, value) pairs. */
data class FlowProgress(
    val fraction: Float,
    val detail: String,
    val metrics: List<Pair<String, String>> = emptyList(),
)
