/*
 * Modifier element keyed by one source. create builds a node holding that source and attaches a
 * handle whose handler wraps the node; update only swaps the source on an existing node.
 */
package unnamed;

final class ModifierElement extends ModifierNodeElement {
    public final QuadSource source;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // equals compares sources by reference, while hashCode uses the source's own hashCode.
            return (obj instanceof ModifierElement) && this.source == ((ModifierElement) obj).source;
        }
        return true;
    }

    @Override
    public AndroidComposeHolder create() {
        NodeImpl node = new NodeImpl();
        NodeImpl node2 = node;
        node2.source = this.source;
        ActionWrapper listener = new ActionWrapper(2, node2);
        // The handle receives its handler before it is attached to the node.
        NodeHandle focus = new NodeHandle();
        focus.handler = listener;
        (node2).attach(focus);
        return node;
    }

    @Override
    public void update(AndroidComposeHolder androidComposeHolder) {
        // The handle attached in create stays; only the source changes.
        NodeImpl node = (NodeImpl) androidComposeHolder;
        node.source = this.source;
    }

    @Override
    public int hashCode() {
        return this.source.hashCode();
    }

    public ModifierElement(QuadSource quadSource) {
        this.source = quadSource;
    }
}
