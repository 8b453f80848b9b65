package pro.norravan.app.ui

/** The file currently being transferred: its name, a status line and whether it has finished. */
data class CurrentFileUi(val name: String, val detail: String, val done: Boolean)
