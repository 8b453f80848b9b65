package unnamed

import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject

/** The tag prefs overlay (prefs file norravan_tag_prefs): muted tags, deleted message ids, cleared timestamps. */
object TagPrefs {
    @JvmField var prefs: SharedPreferences? = null
    @JvmField var muted: Set<String> = emptySet()
    @JvmField var deleted: Set<String> = emptySet()
    @JvmField var clearedTimestamps: MutableMap<String, Long> = LinkedHashMap()

    /** Writes the overlay back under "prefs", in the shape the app start reads. */
    @JvmStatic
    fun save() {
        val json = JSONObject()
            .put("muted", JSONArray(muted))
            .put("deleted", JSONArray(deleted))
            .put("cleared_ts", JSONObject(clearedTimestamps as Map<*, *>))
        prefs?.edit()?.putString("prefs", json.toString())?.apply()
    }

    /** The strings of [array] in order; null gives an empty list. */
    @JvmStatic
    fun jsonArrayToList(array: JSONArray?): List<String> =
        if (array == null) emptyList() else List(array.length()) { array.optString(it) }
}
