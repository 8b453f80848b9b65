/*
 * Forwards the URIs unchanged to Staging.stage and returns its staged-file list.
 */
package pro.norravan.app.ui

import android.content.Context
import android.net.Uri

import pro.norravan.app.core.Staging

private suspend fun stageUris(context: Context, uris: List<Uri>): List<Staging.StagedFile> =
    Staging.stage(context, uris)
