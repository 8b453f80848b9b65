package unnamed

internal object OffersSync {
    suspend fun refresh(force: Boolean) {
        val now = System.currentTimeMillis()
        // Unless forced, skip the refresh when the previous one was less than 30 seconds ago.
        if (!force && now - TagManager.lastRetryTime < 30_000L) return
        // The timestamp is stored before the session call, so a refresh that throws still opens
        // the 30-second window: a failure at 10 000 ms blocks unforced refreshes until 40 000 ms.
        TagManager.lastRetryTime = now
        val session = TagManager.getSession()
        val offers = session.offers()
        TagManager.pendingState.value = offers.incoming
        // Ids of the sent offers that were already accepted before this refresh.
        val activePaymentOfferIds = TagManager.sentState.value
            .filter { it.state == "accepted" }
            .map { it.id }
            .toSet()
        // This must come after the snapshot above; taken afterwards, every accepted offer would
        // look already known and none would be published.
        TagManager.sentState.value = offers.outgoing
        // Publish the first sent offer that became accepted since the previous refresh.
        val accepted = offers.outgoing.firstOrNull {
            it.state == "accepted" && it.id !in activePaymentOfferIds
        }
        if (accepted != null) {
            TagManager.sessionState.value = accepted.id to accepted.to
        }
    }

    suspend fun setAvailable(on: Boolean) {
        // Update the local profile first, then tell the core.
        TagManager.profileState.value =
            TagManager.profileState.value?.copy(enabled = on)
        // Going offline drops any in-flight connection before the core is told.
        if (!on) TagManager.cancelConnection()
        val session = TagManager.getSession()
        session.setEnabled(on)
        TagManager.setChatAvailable(on)
        // Coming back online restarts the connection attempt if retries are pending.
        if (on) {
            TagManager.cancelConnection()
            if (TagManager.retryCount > 0) TagManager.forceReconnect()
        }
    }
}
