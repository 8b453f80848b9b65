/*
 * Growable array builder that hands out SizedObjectList views over its own array without copying
 * it. build sets shared, and the next write first clones the array or grows it into a new one.
 * Lists built earlier therefore never see later elements.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectBuffer {

    public Object[] elements;

    // Set once the array has been handed to a built list; the next write copies it first.
    public boolean shared;

    public int size;

    public ObjectBuffer() {
        this.elements = new Object[4];
        this.size = 0;
    }

    public final void add(Object value) {
        // Calling getClass makes a null value throw NullPointerException, so nulls are never
        // stored.
        value.getClass();
        ensureCapacity(this.size + 1);
        Object[] objArr = this.elements;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = value;
    }

    public final void ensureCapacity(int minCapacity) {
        Object[] objArr = this.elements;
        if (objArr.length < minCapacity) {
            int length = objArr.length;
            int length2 = objArr.length;
            // Grows by half plus one, so 4 becomes 7, then 11.
            int i = length + (length2 >> 1) + 1;
            if (i < minCapacity) {
                // If that is still too small, rounds up to the next power of two; a minimum of 20
                // gives highestOneBit(19) = 16 and a capacity of 32.
                int iHighestOneBit = Integer.highestOneBit(minCapacity - 1);
                i = iHighestOneBit + iHighestOneBit;
            }
            // On int overflow the capacity is capped at Integer.MAX_VALUE.
            if (i < 0) {
                i = Integer.MAX_VALUE;
            }
            this.elements = Arrays.copyOf(objArr, i);
            this.shared = false;
        } else if (this.shared) {
            this.elements = (Object[]) objArr.clone();
            this.shared = false;
        }
    }

    public final SizedObjectList build() {
        this.shared = true;
        ObjectListIterator unusedIterator = ObjectListBase.EMPTY_ITERATOR;
        Object[] objArr = this.elements;
        int i = this.size;
        // Size 0 returns the shared EMPTY list; the flag is still set, so the next add copies the
        // array.
        return i == 0 ? SizedObjectList.EMPTY : new SizedObjectList(i, objArr);
    }
}
