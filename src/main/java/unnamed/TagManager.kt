/*
 * Keeps one shared tag-chat session and mirrors its profile, contacts, offers and chat threads
 * into StateFlows for observers. connectionLoop holds a TagInbox open with backoff and passes each
 * event to handleEvent. handleEvent updates threads or starts contact and offer refreshes, and
 * posts notifications for events that are not replays. Contact and offer refreshes run one at a
 * time under the shared mutex, while other server calls run freely on the IO scope. resetState
 * cancels the loop before clearing state, so a running loop cannot fill it again.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pro.norravan.app.MainActivity
import pro.norravan.app.R
import pro.norravan.app.core.Format.bytes as formatBytes
import uniffi.norravan_ffi.ContactDto
import uniffi.norravan_ffi.IncomingOfferDto
import uniffi.norravan_ffi.NorravanException
import uniffi.norravan_ffi.OfferFileDto
import uniffi.norravan_ffi.OutgoingOfferDto
import uniffi.norravan_ffi.ChatMessageDto
import uniffi.norravan_ffi.TagEventDto
import uniffi.norravan_ffi.TagInbox
import uniffi.norravan_ffi.TagPinDto
import uniffi.norravan_ffi.TagProfileDto
import uniffi.norravan_ffi.TagSession
import uniffi.norravan_ffi.accessTokenPresent
import uniffi.norravan_ffi.clearTagSession
import uniffi.norravan_ffi.tagNormalize

object TagManager {
    /**
     * The SupervisorJob keeps one failed child from cancelling the scope, so later launches still
     * run after an error.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    var appContext: Context? = null
    @Volatile private var tagSession: TagSession? = null
    val connectingState = MutableStateFlow<Boolean?>(null) // false once the server reported the inbox as unsupported
    val profileState = MutableStateFlow<TagProfileDto?>(null)
    val inboxState = MutableStateFlow<List<IncomingOfferDto>?>(null)

    val readyState = MutableStateFlow(true)
    val contactsState = MutableStateFlow<List<ContactDto>>(emptyList())
    val offlineState = MutableStateFlow(false)
    val pendingState = MutableStateFlow<List<IncomingOfferDto>>(emptyList())
    val sentState = MutableStateFlow<List<OutgoingOfferDto>>(emptyList())
    val conversations = MutableStateFlow<Map<String, LocalThread>>(emptyMap())
    val replayState = MutableStateFlow<Boolean?>(null) // whether the inbox offers "chat"
    val connectedState = MutableStateFlow(false)
    val errorState = MutableStateFlow<String?>(null)
    val chatState = MutableStateFlow(ChatState())
    val unreadTotal = MutableStateFlow(0)
    val activeChatState = MutableStateFlow<String?>(null)
    val sessionState = MutableStateFlow<Pair<String, String>?>(null)
    val tmpIdsA = MutableStateFlow<Set<String>>(emptySet())
    val tmpIdsB = MutableStateFlow<Set<String>>(emptySet())
    val mapState = MutableStateFlow<Map<String, String>>(emptyMap())

    // connection
    internal val mutex = Mutex()
    private var connectJob: Job? = null
    var lastPollTime = 0L
    var lastEventTime = 0L
    var lastRetryTime = 0L
    /**
     * canConnect requires this to be above zero; resetState does not reset it.
     */
    var retryCount = 0
    private var resolveJob: Job? = null

    /**
     * Cancels the previous availability check so only the newest input is resolved. If
     * normalization throws or returns null, blank input becomes Idle and any other input becomes
     * Invalid.
     */
    fun updateTagInput(value: String) {
        resolveJob?.cancel()
        val normalized = try { tagNormalize(value) } catch (_: Throwable) { null }
        if (normalized == null) {
            chatState.value = chatState.value.copy(
                input = if (value.isBlank()) TagInputValidation.Idle else TagInputValidation.Invalid(
                    value
                )
            )
            return
        }
        chatState.value = chatState.value.copy(input = TagInputValidation.Resolving(normalized))
        // The job is kept so the next keystroke can cancel this check.
        resolveJob = scope.launch { TagAvailabilityCheck(normalized)() }
    }

    /**
     * Idle, Invalid and any other state yield an empty string.
     */
    fun extractText(input: TagInputValidation): String = when (input) {
        is TagInputValidation.Resolving -> input.tag
        is TagInputValidation.Available -> input.tag
        is TagInputValidation.Taken     -> input.tag
        else                            -> ""
    }

    /**
     * names is matched to paths by index. A missing name falls back to the file's own name, and
     * the size comes from File.length, which is 0 for a file that does not exist. onSent receives
     * the new offer id.
     */
    fun sendFiles(
        to: String,
        paths: ArrayList<String>,
        names: List<String> = emptyList(),
        onSent: (String) -> Unit = {}
    ) {
        launchOp({
            try {
                val files = paths.mapIndexed { i, p -> OfferFileDto(names.getOrElse(i) { File(p).name }, File(p).length().toULong()) }
                onSent(getSession().offerCreate(to, files).id)
            } catch (e: Throwable) {
                // The rethrown error is swallowed by launchOp, so errorState is the only trace of
                // the failure.
                errorState.value = e.message ?: e.toString()
                throw e
            }
        }, false)
    }

    /**
     * On failure the previous profile value stays in place.
     */
    fun refreshProfile() {
        scope.launch {
            try {
                profileState.value = getSession().me()
            } catch (_: Throwable) {}
        }
    }

    /**
     * On failure the previous inbox value stays in place.
     */
    fun refreshInbox() {
        scope.launch {
            try {
                inboxState.value = getSession().offers().incoming
            } catch (_: Throwable) {}
        }
    }

    /**
     * With exclusive set, op runs under mutex, so contact and offer refreshes never overlap. Every
     * Throwable from op is swallowed.
     */
    private fun launchOp(op: suspend () -> Unit, exclusive: Boolean): Job =
        scope.launch {
            try {
                if (exclusive) mutex.withLock { op() } else op()
            } catch (_: Throwable) {}
        }

    /**
     * cancelConnection runs first so the loop cannot repopulate the cleared flows. errorState,
     * offlineState, readyState and retryCount are left as they are.
     */
    fun resetState() {
        cancelConnection()
        tagSession = null
        connectingState.value = null
        profileState.value    = null
        inboxState.value      = null
        sessionState.value    = null
        contactsState.value   = emptyList()
        pendingState.value    = emptyList()
        sentState.value       = emptyList()
        conversations.value   = emptyMap()
        replayState.value     = null
        mapState.value        = emptyMap()
        activeChatState.value = null
        tmpIdsA.value         = emptySet()
        tmpIdsB.value         = emptySet()
        chatState.value       = ChatState()
        unreadTotal.value     = 0
        lastPollTime          = 0L
        lastEventTime         = 0L
        lastRetryTime         = 0L
        clearTagSession()
    }

    fun forceReconnect() {
        // Starts a loop only if none is active, so repeated calls share one connection.
        if (connectJob?.isActive == true) return
        connectJob = scope.launch { connectionLoop() }
    }

    fun cancelConnection() {
        connectJob?.cancel()
        connectJob = null
        connectedState.value = false
    }

    /**
     * Waits follow backoffSeconds[min(attempt, 4)]. Failures in a row wait 1, 2, 5, 15 and then 30
     * seconds each time. A successful connect sets attempt back to 0, so the first wait after a
     * later drop is 1 second.
     */
    suspend fun connectionLoop() {
        // Keeps the UniFFI inbox connected, reconnecting with backoff.
        val backoffSeconds = longArrayOf(1, 2, 5, 15, 30)
        var attempt = 0
        while (canConnect()) {
            var inbox: TagInbox? = null
            try {
                inbox = TagInbox()
                // The returned feature names decide replayState, which is true only if "chat" is
                // among them.
                val features = inbox.connect()
                replayState.value = features.contains("chat")
                connectedState.value  = true
                attempt = 0

                // After each connect, chat is enabled and contacts and offers are refetched to
                // catch up on anything missed while disconnected.
                setChatAvailable(true)
                updateContactRequests(true)
                updateOffers(true)

                while (true) {
                    // A null event ends the session normally. It then falls through to disconnect,
                    // backoff and retry, the same path as an error.
                    val event = inbox.nextEvent() ?: break
                    handleEvent(event)
                }
            } catch (_: NorravanException.TagUnsupported) {
                // Server does not support the inbox: stop trying.
                connectingState.value = false
                connectedState.value  = false
                try { inbox?.disconnect() } catch (_: Throwable) {}
                return
            } catch (_: Throwable) {
                // Any other error: reconnect after backoff.
            }

            connectedState.value  = false
            try { inbox?.disconnect() } catch (_: Throwable) {}

            // Checked again so a reset or disabled profile during the session stops the loop
            // without waiting out a delay.
            if (!canConnect()) return
            delay(backoffSeconds[minOf(attempt, backoffSeconds.lastIndex)] * 1_000L)
            attempt++
        }
    }

    /**
     * Dispatches on event.kind, and unknown kinds are ignored. Replayed events still update state
     * but never notify, and a null appContext also suppresses every notification.
     */
    fun handleEvent(event: TagEventDto) {
        val context = appContext
        when (event.kind) {
            "messageDeleted" -> {
                val from = event.from
                if (from.isEmpty()) return
                updateConversation(from) { thread ->
                    thread.copy(messages = thread.messages.filterNot { it.id == event.id })
                }
            }
            "offer" -> {
                updateOffers(true)
                if (!event.replay && context != null) {
                    val from = event.from
                    val files = event.files
                    var total = 0L
                    // For example, five files give the first three names, the "more files" string
                    // with 2, and the total size. With no files the summary is only the size.
                    for (file in files) total += file.size.toLong()
                    val names = files.take(3).joinToString(", ") { it.name }
                    val summary = when {
                        files.isEmpty() -> formatBytes(total)
                        files.size <= 3 -> "$names \u00b7 ${formatBytes(total)}"
                        else -> "$names, ${context.getString(R.string.mobile_more_files, files.size - 3)} \u00b7 ${formatBytes(total)}"
                    }
                    val title = context.getString(R.string.notif_offer, tagLabel(from))
                    val builder = buildTagNotification(context, title, summary)
                    val intent = Intent(context, MainActivity::class.java)
                        .putExtra("norravan.tag.route", "contacts")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    builder.setContentIntent(
                        PendingIntent.getActivity(
                            context, 1000, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                    postNotification(context, 300, builder.build())
                }
            }
            "contactRequest" -> {
                updateContactRequests(true)
                if (!event.replay && context != null) {
                    val from = event.from
                    val title = context.getString(R.string.chat_contact_request_notif, tagLabel(from))
                    val builder = buildTagNotification(context, title, null)
                    val intent = Intent(context, MainActivity::class.java)
                        .putExtra("norravan.tag.route", "contacts")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    builder.setContentIntent(
                        PendingIntent.getActivity(
                            context, 1000, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                    postNotification(context, 301, builder.build())
                }
            }
            "message" -> {
                val from = event.from
                if (from.isEmpty()) return
                val message = ChatMessageDto(event.id, 0L, false, event.body, event.ts)
                // Drops ids already in TagPrefs.deleted and messages not strictly newer than the peer's
                // cleared timestamp. An equal ts counts as old.
                if (!isNewMessage(from, message)) return
                // added stays false when the thread already has this id, so a duplicate delivery
                // neither raises unread nor notifies.
                var added = false
                updateConversation(from) { thread ->
                    if (thread.messages.any { it.id == message.id }) {
                        thread
                    } else {
                        added = true
                        thread.copy(messages = thread.messages + message, unread = thread.unread + 1)
                    }
                }
                if (!added) return
                recalcUnread()
                // No notification is posted for a replay, for the chat currently open, or for a
                // muted peer.
                if (!event.replay && activeChatState.value != from && from !in TagPrefs.muted && context != null) {
                    val body = event.body
                    // Bodies longer than 80 characters are cut to 80 and followed by an ellipsis.
                    val preview = body.take(80) + if (body.length > 80) "\u2026" else ""
                    // one notification slot per peer
                    val id = (from.hashCode() and 0x3f) + 400
                    // The slot id above is 400 to 463, because hashCode and 0x3f keeps six bits.
                    // Peers whose hashes share those bits reuse the same notification.
                    val title = context.getString(R.string.chat_message_notif, tagLabel(from))
                    val builder = buildTagNotification(context, title, preview)
                    builder.setContentIntent(ChatNavigation.chatIntent(context, from))
                    postNotification(context, id, builder.build())
                }
            }
            "contactAccepted" -> {
                updateContactRequests(true)
                if (!event.replay && context != null) {
                    val from = event.from
                    // Uses the same per-peer slot as chat messages, so it replaces that peer's
                    // message notification.
                    val id = (from.hashCode() and 0x3f) + 400
                    val title = context.getString(R.string.chat_contact_accepted_notif, tagLabel(from))
                    val builder = buildTagNotification(context, title, null)
                    builder.setContentIntent(ChatNavigation.chatIntent(context, from))
                    postNotification(context, id, builder.build())
                }
            }
            "offerAccepted", "offerCanceled", "offerDeclined" -> updateOffers(true)
        }
    }

    /**
     * Checked before every connection attempt and again after each drop. Every condition must
     * hold, and connectingState being false means the server reported the inbox as unsupported.
     */
    private fun canConnect(): Boolean =
        retryCount > 0
                && connectingState.value != false
                && profileState.value?.claimed == true
                && profileState.value?.enabled == true
                && accessTokenPresent()

    /**
     * Runs on the caller's thread. Any failure returns an empty list, so callers cannot tell an
     * error from having no pins.
     */
    fun getPins(): List<TagPinDto> = try {
        getSession().pins()
    } catch (_: Throwable) {
        emptyList()
    }

    /**
     * The message leaves the local thread whether or not the id is temporary or ack is set.
     */
    fun ackRemoteMessage(to: String, id: String, ack: Boolean) {
        updateConversation(to) { thread ->
            thread.copy(messages = thread.messages.filterNot { it.id == id })
        }
        // Temporary ids are only dropped locally from the thread and both temp sets; they are
        // never recorded in TagPrefs.deleted or acknowledged on the server.
        if (id.startsWith("tmp-")) {
            tmpIdsA.value = tmpIdsA.value - id
            tmpIdsB.value = tmpIdsB.value - id
            return
        }
        // Recording the id makes isNewMessage reject later deliveries or replays of this message.
        TagPrefs.deleted = TagPrefs.deleted + id
        // keep only the newest 500 ids
        while (TagPrefs.deleted.size > 500) {
            TagPrefs.deleted = TagPrefs.deleted - TagPrefs.deleted.first()
        }
        TagPrefs.save()
        // The server delete runs only when ack is true, and outside the mutex.
        if (ack) launchOp({ getSession().messageDelete(id) }, false)
    }


    /**
     * The profile is re-read after the change, so canConnect sees the server's enabled flag rather
     * than the requested one.
     */
    fun setChatAvailable(available: Boolean): Job = scope.launch {
        try {
            getSession().setEnabled(available)
            profileState.value = getSession().me()
        } catch (_: Throwable) {}
    }

    /**
     * Creates the session on first use and returns the same instance until resetState clears it.
     * The lock keeps two threads from each creating one.
     */
    fun getSession(): TagSession {
        synchronized(this) {
            var ts = tagSession
            if (ts == null) { ts = TagSession(); tagSession = ts }
            return ts
        }
    }

    fun updateContactRequests(@Suppress("UNUSED_PARAMETER") silent: Boolean): Job = launchOp({
        try {
            // A successful fetch clears offlineState, and any failure sets it.
            val rows = getSession().contacts()
            contactsState.value = rows
            offlineState.value = false
        } catch (_: Throwable) {
            offlineState.value = true
        }
    }, true)

    /**
     * Both lists come from one offers call, so they are updated together or not at all.
     */
    fun updateOffers(@Suppress("UNUSED_PARAMETER") silent: Boolean): Job = launchOp({
        try {
            // A failure leaves both lists unchanged and marks the manager offline.
            val offers = getSession().offers()
            pendingState.value = offers.incoming
            sentState.value = offers.outgoing
            offlineState.value = false
        } catch (_: Throwable) {
            offlineState.value = true
        }
    }, true)

    /**
     * The lock on conversations keeps two concurrent read-modify-write updates from losing each
     * other's change. A peer with no thread starts from an empty LocalThread(to).
     */
    private fun updateConversation(to: String, transform: (LocalThread) -> LocalThread) {
        synchronized(conversations) {
            val map = conversations.value.toMutableMap()
            map[to] = transform(map[to] ?: LocalThread(to))
            conversations.value = map
        }
    }

    /**
     * Muted peers are left out. For example, a muted thread with 2 unread and another with 3 gives
     * a total of 3.
     */
    private fun recalcUnread() {
        unreadTotal.value = conversations.value.values
            .filter { it.peer !in TagPrefs.muted }
            .sumOf { it.unread }
    }

    /**
     * A peer with no cleared timestamp defaults to 0, so any positive ts counts as new.
     */
    private fun isNewMessage(peer: String, msg: ChatMessageDto): Boolean =
        msg.id !in TagPrefs.deleted &&
                msg.ts > (TagPrefs.clearedTimestamps[peer] ?: 0L)

}
