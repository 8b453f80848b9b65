/*
 * Gathers suspending helpers, each running one step of a larger flow. One shows a floating action
 * mode on a view's looper and tears it down when its result ends. Another holds a request in an
 * owner's state for the length of a call. Three refresh CloudStore or TagStore state from a
 * session, and two change camera request parameters under the CXCP log tag, one of them falling
 * back to t63.l.
 */
package unnamed

import android.hardware.camera2.CaptureRequest
import android.os.Looper
import android.util.Log
import android.view.ActionMode
import android.view.View

import java.util.concurrent.CancellationException

import uniffi.norravan_ffi.accessTokenPresent

internal suspend fun cameraKindZero(
    r: r5,
    block: tv0,
) {
    val selector = j5(r, 2)
    val action = j(block, r, null, 3)
    u51.e(selector, action)
}

internal suspend fun cameraKindOne(
    host: xb,
    target: cx2,
) {
    val onClose = host.e
    val view: View = host.a
    val result = wb()
    var callback = vb(
        result,
        tb(host, target, 0),
        tb(host, target, 1),
        view,
    )
    // An optional transform may swap the callback, and a null result keeps the original.
    val transform = host.b
    if (transform != null) {
        val replaced = transform(callback) as vb?
        if (replaced != null) {
            callback = replaced
        }
    }
    // The action mode is started and finished on the view's own looper.
    if (Looper.myLooper() != view.handler?.looper) {
        // The show runnable is created once and cached in host.i, so the finally block can remove
        // it if it has not run yet.
        var show = host.i
        if (show == null) {
            show = d(host, callback, result, 1)
            host.i = show
        }
        view.post(show)
    } else {
        val mode: ActionMode = view.startActionMode(
            uq0(callback),
            1,
        ) ?: return
        host.h = mode
    }
    try {
        // The finally block runs however this call exits, including cancellation, so onClose, the
        // hide step and the clearing of host.h still happen.
        result.a.n()
    } finally {
        onClose.a()
        if (Looper.myLooper() != view.handler?.looper) {
            var hide = host.j
            if (hide == null) {
                hide = s(3, host)
                host.j = hide
            }
            view.post(hide)
        } else {
            host.h?.finish()
        }
        host.i?.let { runnable -> view.removeCallbacks(runnable) }
        host.h = null
    }
}

/**
 * owner.c holds request only while request.b.n() runs, and it is reset to null even on failure or
 * cancellation.
 */
internal suspend fun cameraKindTwo(request: cl, owner: dl) {
    val current = owner.c
    try {
        current.setValue(request)
        val pending = request.b
        pending.n()
    } finally {
        current.setValue(null)
    }
}

// Creates the folder name inside the current path and reloads the listing.
internal suspend fun cameraKindThree(name: String) {
    val session = CloudStore.session()
    session.mkdir(CloudStore.joinPath(CloudStore.pathState.getValue() as String, name))
    CloudStore.entriesState.l(
        CloudStore.session().list(
            CloudStore.pathState.getValue() as String,
        ),
    )
}

internal suspend fun cameraKindFour() {
    val auth = CloudStore.authState
    val accessOk = accessTokenPresent()
    auth.m(null, accessOk)
    // Without an access token, status is cleared and entries are set to gn0.T before any session
    // is opened.
    if (!(auth.value as Boolean)) {
        CloudStore.statusState.l(null)
        CloudStore.entriesState.m(null, gn0.T)
        return
    }
    val session = CloudStore.session()
    val status = session.status()
    CloudStore.statusState.l(status)
    val items = session.list(CloudStore.pathState.getValue() as String)
    CloudStore.entriesState.l(items)
}

// Loads suggestions only once, while none are present.
internal suspend fun cameraKindFive() {
    val state = TagStore.uiState
    if ((state.value as TagUiState).suggestions.isEmpty()) {
        val current = state.value as TagUiState
        val session = TagStore.session()
        val suggestions = session.suggest(null)
        val updated = current.copy(suggestions = suggestions)
        state.m(null, updated)
    }
}

// Falls back to t63.l whenever the camera graph session cannot be acquired.
internal suspend fun cameraKindSix(t: t63): kf0 {
    val c = t.c
    if (qo3.e(3, "CXCP")) {
        Log.d("CXCP", "UseCaseCameraRequestControlImpl#cancelFocusAndMeteringAsync")
    }
    val cancelled = try {
        c.a().d().use { session -> du.f(session as du, 0L, 56) as kf0 }
    } catch (e: CancellationException) {
        if (qo3.e(3, "CXCP")) {
            Log.d("CXCP", "Cannot acquire the CameraGraph.Session", e)
        }
        t63.l
    }
    // o() runs on whichever value the first block produced, so the fallback t63.l goes through it
    // too.
    cancelled.o()
    return try {
        c.a().d().use { session ->
            val regions = tt.a
            et.c(
                session as du,
                null,
                null,
                null,
                vg.b(regions),
                regions.asList(),
                regions.asList(),
                7,
            )
        }
    } catch (e: CancellationException) {
        if (qo3.e(3, "CXCP")) {
            Log.d("CXCP", "Cannot acquire the CameraGraph.Session", e)
        }
        t63.l
    }
}

internal suspend fun cameraKindSeven(t: t63, iterable: List<Any>): Any? {
    val k = t.k
    val key = m63.DEFAULT
    if (qo3.e(3, "CXCP")) {
        Log.d(
            "CXCP",
            "UseCaseCameraRequestControlImpl#removeParametersAsync: " +
                "[$key] keys = $iterable",
        )
    }
    // The DEFAULT bundle is created on first use, so there is always a current one to copy from.
    var bundle = k[key]
    if (bundle == null) {
        bundle = p63(null, null, null, 15)
        k[key] = bundle
    }
    val current = bundle as p63
    val options = tr(0)
    options.b(current.a.U)
    val iterator = iterable.iterator()
    while (iterator.hasNext()) {
        // Each element must be a CaptureRequest.Key, and any other element makes the cast throw.
        val key2 =
            k54.a(iterator.next() as CaptureRequest.Key<*>)
        options.U.u(key2)
    }
    k[key] = p63(
        options,
        ri1.l(current.b),
        q30.S(current.c),
        current.d,
    )
    // All bundles in t.k, not just DEFAULT, are combined by t63.j before being passed to t.m.
    val merged = t63.j(t.k)
    return t.m(merged, null)
}
