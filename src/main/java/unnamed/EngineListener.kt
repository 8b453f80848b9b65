package unnamed

import android.util.Log
import uniffi.norravan_ffi.LogSink

/** The [LogSink] handed to the engine's init: the engine's log lines go to the Android log. */
class EngineListener : LogSink {
    override fun log(message: String) {
        Log.i("norravan-engine", message)
    }
}
