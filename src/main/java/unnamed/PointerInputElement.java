/*
 * Modifier element that keys a pointer input node on two keys and an event handler. create builds
 * a node from them. update writes the current keys and handler into an existing node, and resets
 * its pointer input handling only when a key changed or the handler's class differs. equals
 * compares the keys by value and the handler by reference, and hashCode mixes all three.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputElement extends ModifierElement {
    public final Object key1;
    public final Object key2;
    public final PointerInputEventHandler pointerInputEventHandler;

    /**
     * Bit value 2 in defaultsMask stores key2 as null; for example, mask 2 ignores any passed
     * key2.
     */
    public PointerInputElement(Object key1, Object key2, PointerInputEventHandler pointerInputEventHandler, int defaultsMask) {
        Object resolvedKey2 = (defaultsMask & 2) != 0 ? null : key2;
        this.key1 = key1;
        this.key2 = resolvedKey2;
        this.pointerInputEventHandler = pointerInputEventHandler;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof PointerInputElement) {
                PointerInputElement other = (PointerInputElement) object;
                Object otherKey1 = other.key1;
                if (ObjectChecks.areEqual(this.key1, otherKey1) && ObjectChecks.areEqual(key2, other.key2)
                        && pointerInputEventHandler == other.pointerInputEventHandler) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNode create() {
        Object key2 = this.key2;
        PointerInputEventHandler handler = this.pointerInputEventHandler;
        Object key1 = this.key1;
        return new PointerInputNode(key1, key2, handler);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        PointerInputNode node = (PointerInputNode) modifierNode;
        Object previousKey1 = node.key1;
        Object key1 = this.key1;
        boolean sameKey1 = ObjectChecks.areEqual(previousKey1, key1);
        node.key1 = key1;
        Object previousKey2 = node.key2;
        Object key2 = this.key2;
        // changed is true when either key differs from what the node held.
        boolean changed = !ObjectChecks.areEqual(previousKey2, key2) ? true : !sameKey1;
        node.key2 = key2;
        // With equal keys and a handler of the same class, the node keeps its state and only its
        // handler reference is replaced.
        Class previousHandlerClass = node.handler.getClass();
        PointerInputEventHandler handler = this.pointerInputEventHandler;
        // A handler of another class always resets the node.
        if (previousHandlerClass == handler.getClass() ? changed : true) {
            node.resetPointerInputHandler();
        }
        node.handler = handler;
    }

    @Override
    public final int hashCode() {
        Object key1 = this.key1;
        int hash = (key1 != null ? key1.hashCode() : 0) * 31;
        Object key2 = this.key2;
        // Computes (hash(key1) * 31 + hash(key2)) * 961 + hash(handler), with null keys hashing to
        // 0.
        int combined = (hash + (key2 != null ? key2.hashCode() : 0)) * 961;
        return pointerInputEventHandler.hashCode() + combined;
    }
}
