package uniffi.norravan_ffi

/**
 * A contact at a glance: its tag, display state, peer key and pin view.
 */
data class ContactDto (
    /**
     * The contact's tag.
     */
    var `tag`: kotlin.String, 
    /**
     * Display state.
     */
    var `state`: ContactStateDto, 
    /**
     * The peer pubkey, when known.
     */
    var `pubkey`: kotlin.String?, 
    /**
     * Time the contact has existed since.
     */
    var `since`: kotlin.Long, 
    /**
     * Whether the contact is online.
     */
    var `online`: kotlin.Boolean, 
    /**
     * Pin view; null when nothing is pinned.
     */
    var `pin`: TagPinDto?
) {
    /**
     * Empty companion for extensions. pubkey and pin are nullable but have no defaults, so every
     * constructor call must pass them, even as null.
     */
    companion object
}
