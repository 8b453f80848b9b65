package pro.norravan.app.ui

import java.io.File

import pro.norravan.app.core.Staging

// Best-effort removal of a staged copy; failures are ignored.
private suspend fun deleteStagedFile(file: Staging.StagedFile) {
    // delete() reports failure by returning false, and runCatching also swallows exceptions such
    // as SecurityException.
    runCatching { File(file.path).delete() }
}
