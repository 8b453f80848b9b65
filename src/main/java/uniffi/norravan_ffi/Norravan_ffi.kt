/*
 * Binds Kotlin to the native library "norravan_ffi" through UniFFI-style calls: it picks the
 * library name and a cleaner, checks that the loaded library's contract version and per-entry
 * checksums match fixed numbers, and wraps each native entry point as a Kotlin function. A
 * synchronous wrapper lowers its arguments, calls a UniffiLib symbol with a fresh
 * UniffiRustCallStatus, checks that status through uniffiCheckCallStatus, and lifts the returned
 * value. An async wrapper first gets a future handle from the native call, polls it while
 * suspended, completes it under the same status check, and always frees it. In the other
 * direction, the uniffiTraitInterfaceCall helpers run Kotlin code for a native caller and report
 * exceptions by writing into the status rather than throwing. Two process-wide handle maps are the
 * shared state: one parks suspended continuations between polls, the other holds the Jobs launched
 * by the async helpers.
 */
package uniffi.norravan_ffi

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

const val IDX_CALLBACK_FREE: Int = 0
/**
 * Callback result codes are Int while the call status codes below are Byte; the numbers line up (0
 * success, 1 declared error, 2 unexpected), but the two sets have different types and are used in
 * different places.
 */
const val UNIFFI_CALLBACK_SUCCESS: Int = 0
const val UNIFFI_CALLBACK_ERROR: Int = 1
const val UNIFFI_CALLBACK_UNEXPECTED_ERROR: Int = 2

/**
 * uniffiTraitInterfaceCallWithError writes 1 only for exceptions of its declared type E and 2 for
 * everything else, while uniffiTraitInterfaceCall only ever writes 2.
 */
const val UNIFFI_CALL_SUCCESS: Byte = 0
const val UNIFFI_CALL_ERROR: Byte = 1
const val UNIFFI_CALL_UNEXPECTED_ERROR: Byte = 2

/**
 * uniffiRustCallAsync keeps polling while the result is anything other than READY, so WAKE and any
 * other unexpected value both lead to another poll.
 */
const val UNIFFI_RUST_FUTURE_POLL_READY: Byte = 0
const val UNIFFI_RUST_FUTURE_POLL_WAKE: Byte = 1

internal const val UNIFFI_HANDLEMAP_INITIAL: Long = 1L
internal const val UNIFFI_HANDLEMAP_DELTA: Long = 2L

/**
 * Holds each suspended continuation of uniffiRustCallAsync while a poll is outstanding; the Long
 * handle returned by insert is what is passed to pollFunc in place of the continuation object
 * itself.
 */
internal val uniffiContinuationHandleMap = UniffiHandleMap<CancellableContinuation<Byte>>()

/**
 * Jobs launched by the async trait-interface helpers are registered here; their handle travels in
 * UniffiForeignFutureDroppedCallbackStruct, and uniffiForeignFutureHandleCount reports how many
 * are currently held.
 */
internal val uniffiForeignFutureHandleMap = UniffiHandleMap<Job>()

/**
 * A system property overrides the library name. For example, componentName "norravan_ffi" reads
 * "uniffi.component.norravan_ffi.libraryOverride". When it is unset, the name "norravan_ffi" is
 * returned.
 */
@Synchronized
internal fun findLibraryName(componentName: String): String {
    // componentName only shapes the property key; the fallback ignores it, so componentName
    // "other" with no property set still yields "norravan_ffi".
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "norravan_ffi"
}

// Prefer java.lang.ref.Cleaner where the runtime provides it, otherwise fall back to JNA's cleaner.
internal fun UniffiCleaner.Companion.create(): UniffiCleaner =
    try {
        // Only whether the class can be found matters, and the returned Class is discarded; only
        // ClassNotFoundException selects the JNA cleaner, so any other failure propagates out of
        // create.
        Class.forName("java.lang.ref.Cleaner")
        JavaLangRefCleaner()
    } catch (e: ClassNotFoundException) {
        UniffiJnaCleaner()
    }

internal fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    // The expected contract version is a fixed number; any other value from the loaded library
    // throws RuntimeException at once instead of letting later calls proceed with a mismatched
    // contract.
    if (lib.ffi_norravan_ffi_uniffi_contract_version() != 30) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

/**
 * Each check compares one native checksum function's result with the number fixed in this file;
 * the first mismatch throws, so at most one failure is raised per call and the shared message does
 * not say which entry differed.
 */
internal fun uniffiCheckApiChecksums(lib: IntegrityCheckingUniffiLib) {
    // Free functions are checked first; since all entries must match, their order changes only
    // which mismatch is reported, never whether the check passes.
    if (lib.uniffi_norravan_ffi_checksum_func_https_check() != 37712) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_sas_roundtrip() != 627) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_smoke_report() != 30809) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_access_token_present() != 55718) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_account() != 18785) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_begin_login() != 41237) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_begin_setup_totp() != 31508) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_finish_login() != 48199) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_logout() != 2825) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_set_token_store() != 57098) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_code_is_acceptable() != 16920) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_generate_code() != 56825) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_parse_deep_link() != 48762) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_plan_limit() != 4213) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_set_bearer_token() != 54374) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_init() != 43651) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_diagnostics_clear() != 22417) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_diagnostics_summary() != 10363) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_set_android_networks() != 41671) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_speedtest_known_servers() != 41846) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_active_tag_session() != 4852) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_clear_tag_session() != 31307) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_set_pins_path() != 14555) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_set_seed_store() != 32275) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_tag_forget_identity() != 62508) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_tag_identity_ready() != 3567) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_tag_normalize() != 47270) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_tag_public_key() != 63747) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_take_active_offer_id() != 42008) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_func_take_offer_id() != 47424) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // From here the checks cover methods, grouped by the object they belong to, named as
    // object_method in each checksum function.
    if (lib.uniffi_norravan_ffi_checksum_method_sasgate_confirm() != 18750) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tokenstore_get() != 31334) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tokenstore_put() != 46948) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tokenstore_delete() != 60369) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_benchsession_cancel() != 22178) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_benchsession_finished() != 63512) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_benchsession_stage() != 38930) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_clientsession_cancel() != 28047) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_clientsession_download() != 43093) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_clientsession_download_all() != 52262) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_clientsession_finished() != 1184) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_clientsession_leave() != 29742) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_clientsession_pause() != 54554) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_clientsession_resume() != 12465) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_cloudprogress_on_progress() != 60630) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_cloudsession_abort_upload() != 45449) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_cloudsession_base_url() != 50758) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_cloudsession_delete() != 60374) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_cloudsession_download() != 63059) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_cloudsession_list() != 29151) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_cloudsession_mkdir() != 60272) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_cloudsession_rename() != 54090) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_cloudsession_revoke() != 57013) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_cloudsession_share() != 28272) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_cloudsession_shares() != 12387) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_cloudsession_status() != 13651) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_cloudsession_upload() != 57881) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_logsink_log() != 34486) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_sasconfirmer_confirm() != 40475) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_transferobserver_on_status() != 57498) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_transferobserver_on_catalog() != 14297) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_transferobserver_on_file_done() != 12608) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_transferobserver_on_progress() != 50688) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_hostsession_add_files() != 61565) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_hostsession_deliveries() != 33052) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_hostsession_finished() != 45131) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_hostsession_list() != 60786) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_hostsession_remove() != 2617) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_hostsession_stop() != 40445) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_s3progress_on_progress() != 24755) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_s3session_delete() != 33266) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Two entries may expect the same number (set_bearer_token and s3session_download both expect
    // 54374); each is compared only with its own native function, so equal values never conflict.
    if (lib.uniffi_norravan_ffi_checksum_method_s3session_download() != 54374) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_s3session_list() != 1137) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_s3session_test() != 59605) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_s3session_upload() != 20530) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_sinkprovider_open_output() != 50879) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_sinkprovider_reopen() != 10026) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_sinkprovider_finalize() != 8580) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_sinkprovider_discard() != 44642) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_speedtestobserver_on_update() != 47236) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_speedtestsession_cancel() != 53509) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_speedtestsession_finished() != 35536) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_speedtestsession_snapshot() != 46807) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_seedstore_get() != 14818) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_seedstore_put() != 9532) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_seedstore_delete() != 10605) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_taginbox_connect() != 1021) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_taginbox_disconnect() != 62456) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_taginbox_next_event() != 29556) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_base_url() != 1630) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_check() != 6746) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_claim() != 31569) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_contact_accept() != 14359) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_contact_decline() != 46950) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_contact_remove() != 49137) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_contact_request() != 25233) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_contacts() != 39908) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_me() != 62676) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_message_delete() != 49742) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_message_send() != 64979) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_messages() != 3295) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_offer_accept() != 9268) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_offer_cancel() != 39179) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_offer_complete() != 37238) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_offer_create() != 63244) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_offer_decline() != 17112) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_offers() != 58742) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_pin_remove() != 58777) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_pins() != 29178) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_register_key() != 38735) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_resolve() != 17475) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_set_enabled() != 9586) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_method_tagsession_suggest() != 57772) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Constructors come last and fail with the same message as functions and methods.
    if (lib.uniffi_norravan_ffi_checksum_constructor_benchsession_start() != 50190) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_constructor_clientsession_connect() != 49836) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_constructor_clientsession_connect_tag_offer() != 64261) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_constructor_cloudsession_new() != 10988) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_constructor_hostsession_start() != 9934) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_constructor_hostsession_start_tag_offer() != 16303) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_constructor_s3session_new() != 13973) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_constructor_speedtestsession_start() != 62541) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_constructor_taginbox_new() != 20860) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_norravan_ffi_checksum_constructor_tagsession_new() != 56566) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
}

// Touching both library objects forces them to load.
fun uniffiEnsureInitialized() {
    // IntegrityCheckingUniffiLib is touched before UniffiLib, so whatever its initialisation does
    // always happens first.
    IntegrityCheckingUniffiLib.INSTANCE
    UniffiLib.INSTANCE
}

/**
 * Turns a filled-in status into a return or an exception: success returns, a declared error is
 * lifted by errorHandler into its exception type E, a panic becomes InternalException, and any
 * other code also becomes InternalException.
 */
internal fun <E : Exception> uniffiCheckCallStatus(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    status: UniffiRustCallStatus,
) {
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        // The error buffer is handed to errorHandler as is, so the shape of its contents is
        // defined by the chosen handler, not by this function.
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // The panic message, if any, travels in the error buffer
        if (status.error_buf.len > 0L) {
            throw InternalException(FfiConverterString.INSTANCE.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        // An unrecognised code is not ignored; for example a code of 7 throws InternalException
        // with the message "Unknown rust call status: 7".
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}

/**
 * Every synchronous wrapper funnels through here: callback performs the native call with the
 * status it receives, and only afterwards is the status inspected.
 */
private inline fun <U, E : Exception> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatus) -> U,
): U {
    // A fresh status per call, so nothing written during an earlier call can affect this check.
    val status = UniffiRustCallStatus()
    // The return value is captured before the status check; when the status is not success the
    // check throws and this value is never returned.
    val returnValue = callback(status)
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
}

/**
 * For calls declared without an error type; a non-success status still passes through
 * uniffiCheckCallStatus, so panics and unknown codes still raise InternalException here.
 */
private inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    return uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler.INSTANCE, callback)
}

/**
 * Runs a Kotlin implementation on behalf of a native caller that supplied callStatus; a result
 * goes to writeReturn, and any Exception from makeCall or writeReturn is reported through
 * callStatus instead of being thrown across the boundary.
 */
internal inline fun <T> uniffiTraitInterfaceCall(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
) {
    try {
        // On success callStatus is not written here, so its code stays whatever the caller set
        // before the call.
        writeReturn(makeCall())
    } catch (e: Exception) {
        // If building the stack trace string itself throws, an empty message is sent so the error
        // code still reaches the caller.
        val message = try {
            e.stackTraceToString()
        } catch (_: Throwable) {
            ""
        }
        // Only Exception is caught; other Throwables thrown by makeCall or writeReturn propagate
        // out of this helper.
        callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
        callStatus.error_buf = FfiConverterString.INSTANCE.lower(message)
    }
}

/**
 * E is reified so the is E test can run at runtime; without it the declared error type could not
 * be told apart from other exceptions.
 */
internal inline fun <T, reified E : Throwable> uniffiTraitInterfaceCallWithError(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
    lowerError: (E) -> RustBuffer.ByValue,
) {
    try {
        writeReturn(makeCall())
    } catch (e: Exception) {
        // Example: with E as NorravanException, a NorravanException becomes code 1 with
        // lowerError's buffer, while an IllegalStateException("x") becomes code 2 with the string
        // "java.lang.IllegalStateException: x".
        if (e is E) {
            callStatus.code = UNIFFI_CALL_ERROR
            callStatus.error_buf = lowerError(e)
        } else {
            callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
            // Unlike uniffiTraitInterfaceCall, the unexpected case sends e.toString() rather than
            // the full stack trace.
            callStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString())
        }
    }
}

/**
 * Drives one native future to completion: pollFunc registers interest and suspends, completeFunc
 * reads the result once polling reports ready, liftFunc converts it, and freeFunc releases the
 * future handle whatever happens. rustFuture is already created by the caller's argument
 * expression before this function starts.
 */
internal suspend fun <T, F, E : Exception> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
): T {
    try {
        // Keep polling until the Rust future reports it is ready
        do {
            // Each poll suspends on a new cancellable continuation; if the coroutine is cancelled
            // while suspended, the exception leaves the loop and the finally block still frees the
            // future.
            val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                pollFunc(
                    rustFuture,
                    uniffiRustFutureContinuationCallbackImpl,
                    uniffiContinuationHandleMap.insert(continuation),
                )
            }
        } while (pollResult != UNIFFI_RUST_FUTURE_POLL_READY)

        // completeFunc runs exactly once and only after READY; its status goes through
        // errorHandler, so a declared error surfaces here as E and liftFunc is then skipped.
        return liftFunc(
            uniffiRustCallWithError(errorHandler) { status -> completeFunc(rustFuture, status) },
        )
    } finally {
        // freeFunc runs once per call on success, on a thrown error and on cancellation, so no
        // path leaves the future handle unreleased.
        freeFunc(rustFuture)
    }
}

/**
 * Async counterpart of uniffiTraitInterfaceCall: makeCall runs in a launched coroutine, and the
 * outcome is reported later through handleSuccess or handleError instead of a status written
 * before returning.
 */
internal inline fun <T> uniffiTraitInterfaceCallAsync(
    crossinline makeCall: suspend () -> T,
    crossinline handleSuccess: (T) -> Unit,
    crossinline handleError: (UniffiRustCallStatus.ByValue) -> Unit,
    uniffiOutDroppedCallback: UniffiForeignFutureDroppedCallbackStruct,
) {
    // GlobalScope ties the job to no parent scope; with no dispatcher given it runs on the default
    // dispatcher, so makeCall may run on a different thread from the caller.
    val job = GlobalScope.launch {
        val result = try {
            makeCall()
        } catch (e: Exception) {
            handleError(
                UniffiRustCallStatus.Companion.create(
                    UNIFFI_CALL_UNEXPECTED_ERROR,
                    FfiConverterString.INSTANCE.lower(e.toString()),
                ),
            )
            // Returning from launch here keeps handleSuccess from running after an error has
            // already been reported.
            return@launch
        }
        handleSuccess(result)
    }
    // The handle lets the Rust side cancel the job when it drops the future
    val handle = uniffiForeignFutureHandleMap.insert(job)
    // The dropped-callback struct is written into the out parameter only after launch, so the job
    // may already be running, or even finished, when the handle is published.
    uniffiOutDroppedCallback.uniffiSetValue(
        UniffiForeignFutureDroppedCallbackStruct(handle, uniffiForeignFutureDroppedCallbackImpl),
    )
}

/**
 * Same flow as uniffiTraitInterfaceCallAsync, except that exceptions of the reified type E are
 * lowered with lowerError and reported with code 1; any other Exception gets code 2 with
 * e.toString().
 */
internal inline fun <T, reified E : Throwable> uniffiTraitInterfaceCallAsyncWithError(
    crossinline makeCall: suspend () -> T,
    crossinline handleSuccess: (T) -> Unit,
    crossinline handleError: (UniffiRustCallStatus.ByValue) -> Unit,
    crossinline lowerError: (E) -> RustBuffer.ByValue,
    uniffiOutDroppedCallback: UniffiForeignFutureDroppedCallbackStruct,
) {
    val job = GlobalScope.launch {
        val result = try {
            makeCall()
        } catch (e: Exception) {
            if (e is E) {
                handleError(
                    UniffiRustCallStatus.Companion.create(
                        UNIFFI_CALL_ERROR,
                        lowerError(e),
                    ),
                )
            } else {
                handleError(
                    UniffiRustCallStatus.Companion.create(
                        UNIFFI_CALL_UNEXPECTED_ERROR,
                        FfiConverterString.INSTANCE.lower(e.toString()),
                    ),
                )
            }
            return@launch
        }
        handleSuccess(result)
    }
    // As in the untyped variant, the job is registered after it has been launched, and the handle
    // in the map is what the dropped callback receives.
    val handle = uniffiForeignFutureHandleMap.insert(job)
    uniffiOutDroppedCallback.uniffiSetValue(
        UniffiForeignFutureDroppedCallbackStruct(handle, uniffiForeignFutureDroppedCallbackImpl),
    )
}

/**
 * Reports how many launched jobs are registered in uniffiForeignFutureHandleMap at the moment of
 * the call.
 */
fun uniffiForeignFutureHandleCount(): Int = uniffiForeignFutureHandleMap.size

/**
 * Runs block with the receiver and then calls destroy whether block returned or threw; block's own
 * exception still propagates, and its result is returned unchanged.
 */
inline fun <T : Disposable?, R> T.use(block: (T) -> R): R =
    try {
        block(this)
    } finally {
        try {
            // A null receiver skips destroy entirely, and a failing destroy never replaces block's
            // result or exception.
            this?.destroy()
        } catch (e: Throwable) {
            // Failures while destroying are ignored
        }
    }

/**
 * Async, with no declared error type, so only InternalException can come from the status check;
 * the returned buffer is lifted as a String.
 */
suspend fun httpsCheck(serverUrl: String): String {
    // The first argument is evaluated before uniffiRustCallAsync is entered, so serverUrl is
    // lowered and the native future is created before any suspension; if that throws, no future
    // exists and no free is attempted.
    return uniffiRustCallAsync(
        UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_https_check(FfiConverterString.INSTANCE.lower(serverUrl)),
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future) },
        { FfiConverterString.INSTANCE.lift(it) },
        UniffiNullRustCallStatusErrorHandler.INSTANCE,
    )
}

/**
 * Same rust_buffer future family as httpsCheck; gate is lowered through FfiConverterTypeSasGate
 * before the future is created.
 */
suspend fun sasRoundtrip(gate: SasGate): String {
    return uniffiRustCallAsync(
        UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_sas_roundtrip(FfiConverterTypeSasGate.INSTANCE.lower(gate)),
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future) },
        { FfiConverterString.INSTANCE.lift(it) },
        UniffiNullRustCallStatusErrorHandler.INSTANCE,
    )
}

/**
 * Synchronous and without a declared error type; the native result is lifted as a String only
 * after the status check passes.
 */
fun smokeReport(): String {
    return FfiConverterString.INSTANCE.lift(
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_smoke_report(status)
        },
    )
}

/**
 * The native boolean result is lifted through FfiConverterBoolean after a status check with the
 * null handler.
 */
fun accessTokenPresent(): Boolean {
    return FfiConverterBoolean.INSTANCE.lift(
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_access_token_present(status)
        },
    )
}

/**
 * A null result means the Rust side returned none. Expected errors are lifted through
 * NorravanException.
 */
fun account(): AccountDto? {
    // The status check runs inside the lift's argument, so a failing call throws before any
    // lifting is attempted.
    return FfiConverterOptionalTypeAccountDto.INSTANCE.lift(
        uniffiRustCallWithError(NorravanException.ErrorHandler) { status ->
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_account(status)
        },
    )
}

/**
 * A null return means the native side reported none; only panics or unknown status codes throw
 * here.
 */
fun activeTagSession(): String? {
    return FfiConverterOptionalString.INSTANCE.lift(
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_active_tag_session(status)
        },
    )
}

/**
 * Both arguments are lowered before suspending. Expected errors are lifted through NorravanException
 * rather than the null handler.
 */
suspend fun beginLogin(input: String, letMeChoose: Boolean): LoginBegin {
    return uniffiRustCallAsync(
        UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_begin_login(FfiConverterString.INSTANCE.lower(input), FfiConverterBoolean.INSTANCE.lower(letMeChoose)),
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeLoginBegin.INSTANCE.lift(it) },
        NorravanException.ErrorHandler,
    )
}

/**
 * Uses the same rust_buffer future family and NorravanException handling as beginLogin, and the
 * result is also lifted as LoginBegin.
 */
suspend fun beginSetupTotp(email: String, letMeChoose: Boolean): LoginBegin {
    return uniffiRustCallAsync(
        UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_begin_setup_totp(FfiConverterString.INSTANCE.lower(email), FfiConverterBoolean.INSTANCE.lower(letMeChoose)),
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeLoginBegin.INSTANCE.lift(it) },
        NorravanException.ErrorHandler,
    )
}

/**
 * Returns nothing, yet the status is still checked, so a native panic surfaces as
 * InternalException.
 */
fun clearTagSession() {
    uniffiRustCall { status ->
        UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_clear_tag_session(status)
    }
}

/**
 * code is lowered inside the call lambda, so the lowering happens just before the native call with
 * the same status.
 */
fun codeIsAcceptable(code: String): Boolean {
    return FfiConverterBoolean.INSTANCE.lift(
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_code_is_acceptable(FfiConverterString.INSTANCE.lower(code), status)
        },
    )
}

/**
 * Declared errors come back as NorravanException; the lifted count passes through toULong before
 * it is returned.
 */
fun diagnosticsClear(): ULong {
    return FfiConverterULong.INSTANCE.lift(
        uniffiRustCallWithError(NorravanException.ErrorHandler) { status ->
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_diagnostics_clear(status)
        },
    ).toULong()
}

/**
 * Uses the null handler, so any failure other than success surfaces as InternalException rather
 * than a NorravanException.
 */
fun diagnosticsSummary(): DiagnosticsSummaryDto {
    return FfiConverterTypeDiagnosticsSummaryDto.INSTANCE.lift(
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_diagnostics_summary(status)
        },
    )
}

/**
 * stateHandle crosses as an unsigned 64-bit value. Failures reach the caller as NorravanException
 * after the future completes.
 */
suspend fun finishLogin(stateHandle: ULong, code: String): AccountDto {
    // stateHandle is reinterpreted bit for bit: ULong 18446744073709551615 crosses as -1L and is
    // read back unchanged on the native side, so no value is lost in the conversion.
    return uniffiRustCallAsync(
        UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_finish_login(FfiConverterULong.INSTANCE.lower(stateHandle.toLong()), FfiConverterString.INSTANCE.lower(code)),
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_norravan_ffi_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeAccountDto.INSTANCE.lift(it) },
        NorravanException.ErrorHandler,
    )
}

/**
 * letMeChoose is lowered through FfiConverterBoolean; the String result is lifted only after a
 * successful status.
 */
fun generateCode(letMeChoose: Boolean): String {
    return FfiConverterString.INSTANCE.lift(
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_generate_code(FfiConverterBoolean.INSTANCE.lower(letMeChoose), status)
        },
    )
}

/**
 * logSink may be null, in which case the optional converter encodes absence. Failures are lifted
 * through NorravanException.
 */
fun `init`(config: MobileConfig, confirmer: SasConfirmer, logSink: LogSink?) {
    // All three arguments are lowered inside the lambda, in order config, confirmer, logSink,
    // right before the single native call.
    uniffiRustCallWithError(NorravanException.ErrorHandler) { status ->
        UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_init(
            FfiConverterTypeMobileConfig.INSTANCE.lower(config),
            FfiConverterTypeSasConfirmer.INSTANCE.lower(confirmer),
            FfiConverterOptionalTypeLogSink.INSTANCE.lower(logSink),
            status,
        )
    }
}

/**
 * Has no result; a failure surfaces either as NorravanException through its handler or as
 * InternalException from a panic or unknown code.
 */
fun logout() {
    uniffiRustCallWithError(NorravanException.ErrorHandler) { status ->
        UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_logout(status)
    }
}

/**
 * A null result means input did not yield a DeepLinkDto on the native side; ordinary failures are
 * not reported as exceptions through a declared error type.
 */
fun parseDeepLink(input: String): DeepLinkDto? {
    return FfiConverterOptionalTypeDeepLinkDto.INSTANCE.lift(
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_parse_deep_link(FfiConverterString.INSTANCE.lower(input), status)
        },
    )
}

/**
 * The optional converter maps absence to null; only a non-success status throws.
 */
fun planLimit(): PlanLimitDto? {
    return FfiConverterOptionalTypePlanLimitDto.INSTANCE.lift(
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_plan_limit(status)
        },
    )
}

/**
 * The whole list is lowered into one sequence buffer before the call, so an empty list is passed
 * as an empty sequence rather than skipped.
 */
fun setAndroidNetworks(networks: List<AndroidNetworkDto>) {
    uniffiRustCall { status ->
        UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_set_android_networks(
            FfiConverterSequenceTypeAndroidNetworkDto.INSTANCE.lower(networks),
            status,
        )
    }
}

/**
 * token may be null; the optional converter encodes that as absence, which the native side
 * receives in the same call as a present value would travel.
 */
fun setBearerToken(token: String?) {
    uniffiRustCall { status ->
        UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_set_bearer_token(FfiConverterOptionalString.INSTANCE.lower(token), status)
    }
}

/**
 * path is passed as a plain String; no checking is done on the Kotlin side before the native call.
 */
fun setPinsPath(path: String) {
    uniffiRustCall { status ->
        UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_set_pins_path(FfiConverterString.INSTANCE.lower(path), status)
    }
}

/**
 * store is lowered through FfiConverterTypeSeedStore, which turns the Kotlin object into the value
 * the native function expects.
 */
fun setSeedStore(store: SeedStore) {
    uniffiRustCall { status ->
        UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_set_seed_store(FfiConverterTypeSeedStore.INSTANCE.lower(store), status)
    }
}

/**
 * Mirrors setSeedStore with FfiConverterTypeTokenStore; the null handler means only panics or
 * unknown codes throw.
 */
fun setTokenStore(store: TokenStore) {
    uniffiRustCall { status ->
        UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_set_token_store(FfiConverterTypeTokenStore.INSTANCE.lower(store), status)
    }
}

/**
 * The returned sequence buffer is lifted into a List of KnownServerDto; an empty result becomes an
 * empty list.
 */
fun speedtestKnownServers(): List<KnownServerDto> {
    return FfiConverterSequenceTypeKnownServerDto.INSTANCE.lift(
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_speedtest_known_servers(status)
        },
    )
}

/**
 * Expected errors are lifted through NorravanException.
 */
fun tagForgetIdentity() {
    uniffiRustCallWithError(NorravanException.ErrorHandler) { status ->
        UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_tag_forget_identity(status)
    }
}

/**
 * Lifted through FfiConverterBoolean after a null-handler status check.
 */
fun tagIdentityReady(): Boolean {
    return FfiConverterBoolean.INSTANCE.lift(
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_tag_identity_ready(status)
        },
    )
}

/**
 * Unlike most synchronous calls here, expected errors are lifted through NorravanException.
 */
fun tagNormalize(input: String): String {
    return FfiConverterString.INSTANCE.lift(
        uniffiRustCallWithError(NorravanException.ErrorHandler) { status ->
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_tag_normalize(FfiConverterString.INSTANCE.lower(input), status)
        },
    )
}

/**
 * Expected errors are lifted through NorravanException.
 */
fun tagPublicKey(): String {
    return FfiConverterString.INSTANCE.lift(
        uniffiRustCallWithError(NorravanException.ErrorHandler) { status ->
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_tag_public_key(status)
        },
    )
}

/**
 * A null return means the native side reported no id.
 */
fun takeActiveOfferId(): String? {
    return FfiConverterOptionalString.INSTANCE.lift(
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_take_active_offer_id(status)
        },
    )
}

/**
 * input is lowered before the call; the optional converter maps an absent result to null.
 */
fun takeOfferId(input: String): String? {
    return FfiConverterOptionalString.INSTANCE.lift(
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_norravan_ffi_fn_func_take_offer_id(FfiConverterString.INSTANCE.lower(input), status)
        },
    )
}
