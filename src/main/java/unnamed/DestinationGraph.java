/*
 * Passes the node and entry array straight to TrieMapIterator.
 */
package unnamed;

public final class DestinationGraph extends TrieMapIterator {
    public DestinationGraph(TrieNode trieNode, TrieEntry[] trieEntryArr) {
        super(trieNode, trieEntryArr);
    }
}
