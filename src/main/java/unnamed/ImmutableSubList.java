/*
 * Read-only window into another ReadOnlyList that shares its backing array. offset and length
 * select the window. Indexes are checked against length and then shifted by offset into the
 * delegate.
 */
package unnamed;

public final class ImmutableSubList extends ReadOnlyList {
    public final transient int length;
    public final ReadOnlyList delegate;
    public final transient int offset;

    @Override // unnamed.ReadOnlyList
    public final int arrayStart() {
        // Window bounds in the shared array: with a delegate start of 0, offset 2 and length 3,
        // they are 2 and 5.
        return this.delegate.arrayStart() + this.offset;
    }

    @Override // unnamed.ReadOnlyList
    public final Object[] backingArray() {
        return this.delegate.backingArray();
    }

    @Override // unnamed.ReadOnlyList
    public final int arrayEnd() {
        return this.delegate.arrayStart() + this.offset + this.length;
    }

    public ImmutableSubList(ReadOnlyList list, int i, int i2) {
        this.delegate = list;
        this.offset = i;
        this.length = i2;
    }

    @Override // unnamed.ReadOnlyList, java.util.List
    public final ReadOnlyList subList(int fromIndex, int toIndex) {
        // Bounds are checked against this view's length, then shifted, and the delegate builds the
        // resulting sublist.
        CommonHelpers.checkPositionIndexes(fromIndex, toIndex, this.length);
        ReadOnlyList list = this.delegate;
        int i = this.offset;
        return list.subList(fromIndex + i, toIndex + i);
    }

    @Override // java.util.List
    public final Object get(int i) {
        // Index 3 on a view of length 3 fails here, even if the delegate holds more items.
        CommonHelpers.checkElementIndex(i, this.length);
        ReadOnlyList list = this.delegate;
        int i2 = this.offset;
        return list.get(i + i2);
    }

    @Override // java.util.List
    public final int size() {
        return this.length;
    }
}
