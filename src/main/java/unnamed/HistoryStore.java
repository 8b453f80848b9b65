/*
 * Keeps transfer history in memory and in a history.json file under the app's files directory,
 * converting between JSON and TransferRecord lists. init sets the file once and launches a
 * background coroutine on the shared scope. readHistory parses and sorts the stored entries, using
 * parseEntry to turn each object into a record. toJson writes the same keys that parseEntry reads.
 * historyState starts as EmptyString.INSTANCE and is exposed read-only as history.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HistoryStore {
    public static final HistoryStore INSTANCE = new HistoryStore();
    public static final ScopeHolder2 scope;

    static {
        JobContext job = JobFactory.supervisor();
        DispatcherBase dispatcher = Dispatching.DEFAULT;
        // The scope combines a supervisor job with the background context element.
        scope = Scopes.create(ContextCombiner.combine(job, ContextElements.BACKGROUND));
    }

    public static final MutexLock mutex = new MutexLock();
    public static final qp2 historyState = fv3.a(EmptyString.INSTANCE);
    public static final ReadOnlyState history = StateFlows.readOnly(historyState);
    public static volatile File historyFile;

    /**
     * Synchronized and idempotent: once historyFile is set, later calls return without launching a
     * second coroutine.
     */
    public final synchronized void init(Context applicationContext) {
        if (historyFile != null) {
            return;
        }
        Context applicationContext2 = applicationContext.getApplicationContext();
        File file = new File(applicationContext2.getFilesDir(), "history.json");
        historyFile = file;

        CoroutineLauncher.launch(scope, null, null, new IndexedBlock(file, null, 21), 3);
    }

    public static List readHistory(File file) {
        try {
            // A missing file and any parse error both give EmptyString.INSTANCE, so a corrupt file
            // reads as no history rather than throwing.
            if (!file.isFile()) return EmptyString.INSTANCE;
            JSONArray jsonArray = new JSONArray(FileText.read(file));
            IndexRange range = fv3.g(0, jsonArray.length());
            ArrayList list = new ArrayList();
            Iterator it = range.iterator();
            while (((IndexRangeIterator) it).hasMore) {
                JSONObject jsonObject = jsonArray.getJSONObject(((IndexIterator) it).nextInt());
                TransferRecord entry = parseEntry(jsonObject);
                // Entries that parseEntry turns into null are skipped, so one bad entry does not
                // discard the rest.
                if (entry != null) list.add(entry);
            }

            return ListSlicer.sorted(list, new IndexedComparator(10));
        } catch (Throwable error) {
            return EmptyString.INSTANCE;
        }
    }

    public static TransferRecord parseEntry(JSONObject jsonObject) {
        try {
            JSONArray filesArray = jsonObject.optJSONArray("files");
            List files;
            if (filesArray != null) {
                IndexRange range = fv3.g(0, filesArray.length());
                ArrayList list = new ArrayList(ListUtils.sizeOrDefault(range, 10));
                Iterator it = range.iterator();
                while (((IndexRangeIterator) it).hasMore) {
                    JSONObject jsonObject2 = filesArray.getJSONObject(((IndexIterator) it).nextInt());
                    list.add(new TransferFile(Objects.requireNonNull(jsonObject2.optString("n")), jsonObject2.optLong("s")));
                }

                files = list;
            } else files = EmptyString.INSTANCE;

            // A random UUID is generated on every call but used only when "id" is missing, so such
            // an entry gets a different id each time it is read.
            String id = jsonObject.optString("id", UUID.randomUUID().toString());
            // "dir" and "result" are required: a missing key, or a name valueOf does not
            // recognise, throws, and the catch turns the whole entry into null.
            String directionName = jsonObject.getString("dir");
            Direction direction = Direction.valueOf(directionName);
            int count = jsonObject.optInt("count");
            long bytes = jsonObject.optLong("bytes");
            long startedAt = jsonObject.optLong("start");
            long endedAt = jsonObject.optLong("end");
            String resultName = jsonObject.getString("result");
            TransferResult result = TransferResult.valueOf(resultName);
            String transport = jsonObject.optString("transport");
            // toJson writes JSONObject.NULL for a null transport, and optString returns the text
            // "null" for that value, so the isNull check is what restores null; an empty string
            // also maps to null.
            if (transport.length() <= 0 || jsonObject.isNull("transport")) transport = null;
            boolean relayed = jsonObject.optBoolean("relayed");
            String firstFileName = jsonObject.optString("first");
            if (firstFileName.length() <= 0 || jsonObject.isNull("first")) firstFileName = null;

            return new TransferRecord(id, direction, count, bytes, startedAt, endedAt, result, transport, relayed, firstFileName, files);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String toJson(List list) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            TransferRecord entry = (TransferRecord) it.next();
            JSONArray filesArray = new JSONArray();
            Iterator it2 = entry.files.iterator();
            while (it2.hasNext()) {
                TransferFile file = (TransferFile) it2.next();
                JSONObject put = new JSONObject().put("n", file.name).put("s", file.size);
                filesArray.put(put);
            }

            JSONObject put2 = new JSONObject().put("id", entry.id).put("dir", entry.direction.name()).put("count", entry.count).put("bytes", entry.bytes).put("start", entry.startedAt).put("end", entry.endedAt).put("result", entry.result.name());
            Object str = entry.transport;
            // A null transport or first is written as JSON null, which parseEntry maps back to
            // null.
            if (str == null) str = JSONObject.NULL;
            JSONObject put3 = put2.put("transport", str).put("relayed", entry.relayed);
            Object str2 = entry.first;

            JSONObject put4 = put3.put("first", str2 != null ? str2 : JSONObject.NULL).put("files", filesArray);
            jsonArray.put(put4);
        }

        String jsonArray2 = jsonArray.toString();
        return jsonArray2;
    }
}
