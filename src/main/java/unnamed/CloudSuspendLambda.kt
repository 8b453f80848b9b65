package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import uniffi.norravan_ffi.CloudEntryDto
import uniffi.norravan_ffi.ShareOptionsDto
import uniffi.norravan_ffi.tagNormalize
import java.util.LinkedHashMap

/** Passes [value] to this state, then runs [block] through [u51.e]. */
internal suspend fun r5.updateAndRun(value: Any?, block: uv0) {
    h(value)
    u51.e(j5(this, 3), j(block, this, null, 4))
}

/** Deletes [entry] from the current folder, then reloads the status and the folder listing. */
internal suspend fun deleteEntry(entry: CloudEntryDto) {
    val session = CloudState.session()
    // The path uses the current folder at call time; if the delete throws, the status and listing
    // stay unchanged.
    session.delete(CloudState.joinPath(CloudState.currentPath.value, entry.name), entry.isDir)
    CloudState.status.value = session.status()
    // currentPath is read again after the suspending calls, so if the folder changed meanwhile,
    // the new folder is listed.
    CloudState.entries.value = session.list(CloudState.currentPath.value)
}

/** Revokes the share [id], then reloads the share list. */
internal suspend fun revokeShare(id: String) {
    val session = CloudState.session()
    session.revoke(id)
    CloudState.shares.value = session.shares()
}

/** Shares [entry] of the current folder with [options] and publishes the result. */
internal suspend fun shareEntry(entry: CloudEntryDto, options: ShareOptionsDto) {
    CloudState.shareResult.value =
        CloudState.session().share(CloudState.joinPath(CloudState.currentPath.value, entry.name), entry.isDir, options)
}

/** Claims the normalized [tag], resets the editor and reloads the tag data. */
internal suspend fun claimTag(tag: String, hideHidden: () -> Unit) {
    // The claim and the published result use the normalized form, not the raw tag.
    val normalized = tagNormalize(tag)
    TagState.claimResult.value = TagState.session().claim(normalized)
    // The editor reset and claimed flag happen only after claim returns; a throwing claim leaves
    // them as they were.
    TagState.editor.value = TagEditorState()
    TagState.claimed.value = true
    hideHidden()
    TagState.loadTags(true)
    TagState.loadClaims(true)
    TagState.loadHistory(true)
    TagState.startSync()
    // Queued entries are flushed only after sync has started, and only when the queue is
    // non-empty.
    if (TagState.queueSize > 0) TagState.flushQueue()
}

/** Runs the shown state for at most 1500 ms; dismisses it afterwards unless [priority] prevents user input. */
internal suspend fun b23.showTimed(source: hr, priority: jo1) {
    try {
        @Suppress("UNCHECKED_CAST")
        withTimeout(1500L, m2(source, null, 24) as suspend CoroutineScope.() -> Unit)
    } finally {
        // Runs on completion, timeout or cancellation alike.
        if (priority != jo1.PreventUserInput) a()
    }
}

internal suspend fun t63.updateDefault(values: Map<Any?, Any?>, settings: y80): Any? =
    l(m63.DEFAULT, values, settings)

/** Stores [config] and a copy of [values] as the Camera2 camera-control entry and submits the merged parameters. */
internal suspend fun t63.applyCamera2Config(config: ur, values: Map<Any?, Any?>): Any? {
    if (qo3.e(3, "CXCP")) {
        Log.d("CXCP", "UseCaseCameraRequestControlImpl#updateCamera2ConfigAsync")
    }
    val builder = tr(0)
    builder.b(config)
    // LinkedHashMap(values) copies the map, so later changes to the caller's map do not alter the
    // stored entry.
    k.put(m63.CAMERA2_CAMERA_CONTROL, p63(builder, LinkedHashMap(values), null, 12))
    return m(t63.j(k), null)
}
