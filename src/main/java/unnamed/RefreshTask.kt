package unnamed

/** Asks [store]'s refresher to refresh [ids] and waits for its result. */
internal fun refreshTask(store: Store, force: Boolean, ids: LinkedHashSet<String>): suspend Scope.() -> Any? =
    { store.refresher().refresh(ids, force).await() }
