/*
 * List iterator that reads and writes the backing list directly through one cursor, so every
 * change shows at once in that list. The mode, fixed at construction, decides whether the cursor
 * sits on the last returned element or on the next index. Each method branches on the mode and
 * adjusts the cursor so adds and removes keep later calls aligned with the shifted list.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class DirectionalListIterator implements ListIterator, MutableIteratorMarker {

    // Mode 0: cursor is the index of the last returned element; mode 1: cursor is the next index
    public final int mode;
    public final List list;
    public int cursor;

    /**
     * The index argument is the position the first next should return; mode 0 stores index - 1, so
     * index 0 gives cursor -1 and the first next returns element 0.
     */
    public DirectionalListIterator(List list, int index, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.list = list;
                cursor = index;
                return;
            default:
                this.list = list;
                cursor = index - 1;
                return;
        }
    }

    @Override
    public final void add(Object element) {
        switch (mode) {
            case 0:
                // Inserts just after the last returned element and makes it the new last returned
                // one, so the next call to next continues past it.
                list.add(++cursor, element);
                return;
            default:
                // Inserts at the next position, then advances so the next call to next skips the
                // new element.
                list.add(cursor, element);
                cursor++;
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                // The cursor already sits on a returned element, so one more exists only below
                // size - 1; with size 3 and cursor 2 this gives false.
                return cursor < list.size() - 1;
            default:
                return cursor < list.size();
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (mode) {
            case 0:
                return cursor >= 0;
            default:
                return cursor > 0;
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                return list.get(++cursor);
            default:
                return list.get(cursor++);
        }
    }

    @Override
    public final int nextIndex() {
        switch (mode) {
            case 0:
                return cursor + 1;
            default:
                return cursor;
        }
    }

    @Override
    public final Object previous() {
        switch (mode) {
            case 0:
                return list.get(cursor--);
            default:
                return list.get(--cursor);
        }
    }

    @Override
    public final int previousIndex() {
        switch (mode) {
            case 0:
                return cursor;
            default:
                return cursor - 1;
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                // Removes the last returned element, then steps back so the next call to next
                // lands on the element that slid into its slot.
                list.remove(cursor);
                cursor--;
                return;
            default:
                // Removes the element just before the cursor; the pre-decrement also moves the
                // cursor down to match the shift.
                list.remove(--cursor);
                return;
        }
    }

    @Override
    public final void set(Object element) {
        switch (mode) {
            case 0:
                list.set(cursor, element);
                return;
            default:
                // In mode 1 the element last returned by next sits at cursor - 1.
                list.set(cursor - 1, element);
                return;
        }
    }
}
