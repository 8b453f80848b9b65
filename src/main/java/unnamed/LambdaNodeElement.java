/*
 * Modifier element that builds semantics from a callback. createState runs the block on a fresh
 * config, createNode wraps the block in a SemanticsLambdaNode, and updateNode puts the current
 * block into an existing node.
 */
package unnamed;

public final class LambdaNodeElement extends NodeElement implements SemanticsProvider {
    public final BooleanCallback block;

    public LambdaNodeElement(BooleanCallback toolbarPost) {
        this.block = toolbarPost;
    }

    @Override
    public final SemanticsConfig createState() {
        SemanticsConfig config = new SemanticsConfig();
        // The config starts with descendants not merged and semantics cleared, the same false and
        // true pair given to the node; the block then fills in the rest.
        config.mergeDescendants = false;
        config.clearingSemantics = true;
        this.block.invoke(config);
        return config;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LambdaNodeElement)) {
            return false;
        }
        BooleanCallback toolbarPost = this.block;
        BooleanCallback toolbarPost2 = ((LambdaNodeElement) obj).block;
        // Equal only when both elements hold the very same callback instance; a lambda with equal
        // behavior but another identity compares unequal.
        return toolbarPost == toolbarPost2;
    }

    @Override
    public final AndroidComposeHolder createNode() {
        return new SemanticsLambdaNode(false, true, this.block);
    }

    @Override
    public final void updateNode(AndroidComposeHolder node) {
        ((SemanticsLambdaNode) node).block = this.block;
    }

    @Override
    public final int hashCode() {
        return this.block.hashCode();
    }
}
