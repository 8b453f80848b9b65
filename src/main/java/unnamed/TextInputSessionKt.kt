/*
 * Starts a text input session through the owner of an attached node, but only when the layout
 * node's local map has no entry for defaultPolicy. Otherwise Logger2.fail is called. Unattached
 * nodes are rejected with an illegal-argument failure before any lookup.
 */
package unnamed

val defaultPolicy = LocalKey(LocalFactories.textInput, 1)

suspend fun ComposeNodeApplier.establishTextInputSession(block: SuspendBlock) {
    if (node.isAttached) {
        val owner = NodeAccess.ownerOf(this)
        val localMap = NodeAccess.layoutNodeOf(this).localMap as LocalMap
        if (LocalMaps.lookup(localMap, defaultPolicy) == null) {
            startTextInputSession(owner, block)
        } else {
            Logger2.fail()
        }
    } else {
        Failures.illegalArgument("establishTextInputSession called from an unattached node")
    }
}

internal suspend fun startTextInputSession(owner: NodeOwner, block: ComposeFunction) {
    (owner as OwnerView).textInputSession(block)
}
