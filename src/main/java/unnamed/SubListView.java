/*
 * Read-only window over a BackingList that stores an offset and a length. It checks the range
 * against the backing size when built and serves each element by shifting the index by the offset.
 */
package unnamed;

import java.util.List;

public final class SubListView extends AbstractImmutableList {
    public final BackingList backing;
    public final int offset;
    public final int size;

    public SubListView(BackingList backingList, int fromIndex, int toIndex) {
        super(0);
        this.backing = backingList;
        this.offset = fromIndex;
        IndexChecks.checkRange(fromIndex, toIndex, backingList.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        // Indices are checked against this view's size, not the backing list's.
        IndexChecks.checkIndex(index, this.size);
        return this.backing.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        IndexChecks.checkRange(fromIndex, toIndex, this.size);
        BackingList backingList = this.backing;
        int start = this.offset;
        // Nested views point at the original backing list: a view with offset 5 asked for
        // subList(1, 3) covers backing indices 6 and 7.
        return new SubListView(backingList, fromIndex + start, start + toIndex);
    }
}
