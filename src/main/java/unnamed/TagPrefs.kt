package unnamed

import android.content.SharedPreferences
import org.json.JSONArray

/** The tag prefs overlay (prefs file norravan_tag_prefs): muted and deleted tags, cleared timestamps. */
object TagPrefs {
    @JvmField var prefs: SharedPreferences? = null
    @JvmField var muted: Set<String> = emptySet()
    @JvmField var deleted: Set<String> = emptySet()
    @JvmField var clearedTimestamps: MutableMap<String, Long> = LinkedHashMap()

    /** The strings of [array] in order; null gives an empty list. */
    @JvmStatic
    fun jsonArrayToList(array: JSONArray?): List<String> =
        if (array == null) emptyList() else List(array.length()) { array.optString(it) }
}
