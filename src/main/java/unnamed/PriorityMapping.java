/*
 * A two-way mapping between Priority and int: DEFAULT is 0, VERY_LOW 1 and HIGHEST 2. Both maps
 * are filled at class load, the SparseArray by inverting the HashMap. toValue and fromValue read
 * them and fall back when an entry is missing.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public abstract class PriorityMapping {

    public static final SparseArray priorityByValue;

    public static final HashMap valueByPriority;

    static {
        HashMap map = new HashMap();
        valueByPriority = map;
        priorityByValue = new SparseArray();
        map.put(Priority.DEFAULT, Integer.valueOf(0));

        valueByPriority.put(Priority.VERY_LOW, Integer.valueOf(1));
        valueByPriority.put(Priority.HIGHEST, Integer.valueOf(2));

        Set entries = valueByPriority.keySet();

        Object entry;
        // HashMap iteration order is not sorted. SparseArray.append still stores an out-of-order
        // key correctly, by falling back to put.
        for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
            entry = iterator.next();
            Priority priority = (Priority) entry;
            Object value = valueByPriority.get(priority);
            priorityByValue.append((Integer) value, priority);
        }
    }

    public static int toValue(Priority priority) {
        Priority key = priority;
        Integer result = (Integer) valueByPriority.get(key);
        if (result != null) {
            return result;
        }

        // An unmapped Priority logs a warning and returns 0, the same value as DEFAULT.
        Logger2.warn("PriorityMapping is missing known Priority value ", priority);
        return 0;
    }

    public static Priority fromValue(int value) {
        Priority priority = (Priority) priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }

        // An unknown int, such as 3, is reported and returns null, so callers must handle null.
        Failures.report(TextFormat.format(value, "Unknown Priority for value "));
        return null;
    }
}
