package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/** The hardware benchmark report file (hw_bench.json) and what [BenchLoader] read from it. */
object StorageHelper {
    @JvmField val lock = Any()
    @JvmField var benchFile: File? = null
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmField val benchReport = MutableStateFlow<JSONObject?>(null)
}

/** Reads the saved benchmark report, if there is one, into [StorageHelper.benchReport]. */
class BenchLoader(private val file: File) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (file.isFile) StorageHelper.benchReport.value = runCatching { JSONObject(file.readText()) }.getOrNull()
    }
}
