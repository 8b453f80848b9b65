/*
 * Iterates a TrieMapBuilder's hash trie through a stack of per-level node iterators and fails fast
 * when the map's modCount changes. next records the key at the current position before advancing.
 * remove deletes that key, then calls seekTo to rebuild the path from the new root, so iteration
 * resumes at the key that was due next. seekTo descends five hash bits per level and, past the
 * last hash level, scans a collision node's key-value pairs.
 */
package unnamed;

public class TrieMapIterator extends TrieNodePathIterator {

    public final TrieMapBuilder map;
    public boolean canRemove;
    public int modCount;
    public Object lastReturned;

    public TrieMapIterator(TrieMapBuilder trieMap, TrieNodeIterator[] iterators) {
        super(trieMap.root, iterators);
        this.map = trieMap;
        // Snapshot compared on each call to next; remove refreshes it after its own change.
        this.modCount = map.modCount;
    }

    // Rebuilds the iterator path so that it points at the given key again.
    public final void seekTo(int hash, TrieNode rootNode, Object key, int level) {
        // level * 5 > 30 first holds at level 7, where the hash segments are used up. The key must
        // be present in the buffer, which holds key and value pairs, so the scan steps by 2.
        if (level * 5 > 30) {
            TrieNodeIterator[] iters = this.path;
            TrieNodeIterator level6Iter = iters[level];
            Object[] content = rootNode.buffer;
            level6Iter.reset(content, content.length, 0);

            while (true) {
                TrieNodeIterator currentLevel6Iter = iters[level];
                if (EqualityChecks.equal(currentLevel6Iter.buffer[currentLevel6Iter.index], key)) {
                    break;
                }
                iters[level].index += 2;
            }
            this.pathLastIndex = level;
            return;
        }

        // Example: a segment of 9 at this level gives bitpos 512.
        int bitpos = 1 << TrieHashing.indexSegment(hash, level * 5);

        if (rootNode.hasEntryAt(bitpos)) {
            int arrayIndex = rootNode.entryKeyIndex(bitpos);
            // Example: a dataMap with three bits set gives a data length of 6, one key and one
            // value per entry.
            int dataLength = 2 * Integer.bitCount(rootNode.dataMap);
            this.path[level].reset(rootNode.buffer, dataLength, arrayIndex);
            this.pathLastIndex = level;
            return;
        }

        int childIndex = rootNode.nodeIndex(bitpos);
        TrieNode childNode = rootNode.nodeAtIndex(childIndex);

        int dataLength = 2 * Integer.bitCount(rootNode.dataMap);
        // This level points at the child slot before the descent continues one level deeper.
        this.path[level].reset(rootNode.buffer, dataLength, childIndex);

        seekTo(hash, childNode, key, level + 1);
    }

    @Override
    public final Object next() {
        // The modification check comes before the exhaustion check.
        if (this.map.modCount != this.modCount) {
            IteratorFailures.concurrentModification();
            return null;
        }
        if (!this.hasNextElement) {
            IteratorFailures.noSuchElement();
            return null;
        }

        TrieNodeIterator currentIter = this.path[this.pathLastIndex];
        // The key is read before super.next advances, so remove knows what to delete.
        lastReturned = currentIter.buffer[currentIter.index];
        canRemove = true;
        return super.next();
    }

    @Override
    public final void remove() {
        if (canRemove) {
            // With nothing left there is no position to restore, so the key is only removed.
            if (!this.hasNextElement) {
                Object keyToRemove = this.lastReturned;
                MapCasts.asMutableMap(this.map).remove(keyToRemove);
            } else {
                if (!this.hasNextElement) {
                    IteratorFailures.noSuchElement();
                    return;
                }
                TrieNodeIterator currentIter = this.path[this.pathLastIndex];
                // The key that next would return is captured before the removal reshapes the trie.
                Object currentKey = currentIter.buffer[currentIter.index];

                Object keyToRemove = this.lastReturned;
                MapCasts.asMutableMap(this.map).remove(keyToRemove);

                // A null key is sought with hash 0.
                int currentHash = currentKey != null ? currentKey.hashCode() : 0;
                seekTo(currentHash, this.map.root, currentKey, 0);
            }

            this.lastReturned = null;
            canRemove = false;
            // Resynchronizing here keeps this iterator's own removal from failing the next call to
            // next.
            modCount = map.modCount;
        } else {
            throw new IllegalStateException();
        }
    }
}
