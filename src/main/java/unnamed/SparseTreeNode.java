/*
 * Trie node keyed by ints in a sparse array. add walks a key sequence from start to end, creates
 * any missing children, and stores the sequence in the node reached by the last key.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseTreeNode {
    public final SparseArray children;
    public KeySequence value;

    public SparseTreeNode(int capacity) {
        this.children = new SparseArray(capacity);
    }

    public final void add(KeySequence sequence, int start, int end) {
        int key = sequence.keyAt(start);
        SparseArray sparseArray = this.children;
        SparseTreeNode sparseTreeNode = (SparseTreeNode) sparseArray.get(key);
        if (sparseTreeNode == null) {
            sparseTreeNode = new SparseTreeNode(1);
            sparseArray.put(sequence.keyAt(start), sparseTreeNode);
        }
        // The recursion goes one level deeper for each key from start to end. For example, start 0
        // and end 2 create or reuse three levels, and the value lands on the third.
        if (end > start) {
            sparseTreeNode.add(sequence, start + 1, end);
        } else {
            sparseTreeNode.value = sequence;
        }
    }
}
