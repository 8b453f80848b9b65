package pro.norravan.app.ui.theme

/** Abstrakt fil-kategori, ritas via [NorravanTokens.fileKind]. */
enum class FileKindTone { VIDEO, IMAGE, DOCUMENT, ARCHIVE, FOLDER, OTHER }
