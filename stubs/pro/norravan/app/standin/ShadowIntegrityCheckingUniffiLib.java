// Stands in for the absent native engine library's integrity symbols: a Robolectric shadow of
// uniffi.norravan_ffi.IntegrityCheckingUniffiLib (generated from that file) that answers the UniFFI
// contract version (30) and the API checksums of the interface this stand-in implements, and redoes
// the class's static initializer without JNA's Native.register, so the bindings' checks still run.
package pro.norravan.app.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import uniffi.norravan_ffi.IntegrityCheckingUniffiLib;
import uniffi.norravan_ffi.Norravan_ffiKt;

/**
 * Each native of the real class asks the loaded engine library for a number. This stub returns
 * fixed numbers instead, so the contract-version and checksum checks see only these literals. An
 * entry point whose signature changes in the bindings passes those checks only if its constant
 * here is changed to the value the bindings now expect.
 */
@SuppressWarnings({"unused", "MethodName"})
@Implements(value = IntegrityCheckingUniffiLib.class, isInAndroidSdk = false)
public class ShadowIntegrityCheckingUniffiLib {
    // The real class's static initializer binds its natives to the engine library through JNA's
    // Native.register and then runs the two checks. This one binds nothing: it builds the instance
    // by reflection and stores it in the static INSTANCE field, the only place it is set here,
    // before running the same checks.
    @Implementation
    protected static void __staticInitializer__() {
        IntegrityCheckingUniffiLib lib = ReflectionHelpers.callConstructor(IntegrityCheckingUniffiLib.class);
        ReflectionHelpers.setStaticField(IntegrityCheckingUniffiLib.class, "INSTANCE", lib);
        // Both checks are given this instance, so the calls they make land on the fixed-value
        // methods below, not on a library.
        Norravan_ffiKt.uniffiCheckContractApiVersion(lib);
        Norravan_ffiKt.uniffiCheckApiChecksums(lib);
    }

    // Always 30, where the real native reports whatever contract version the loaded library was
    // built with.
    @Implementation protected int ffi_norravan_ffi_uniffi_contract_version() { return 30; }
    // This method and all that follow return a constant, with no library behind them, unlike the
    // real natives, which return the checksums the engine library exports for each function,
    // method and constructor.
    @Implementation protected int uniffi_norravan_ffi_checksum_func_https_check() { return 37712; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_sas_roundtrip() { return 627; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_smoke_report() { return 30809; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_access_token_present() { return 55718; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_account() { return 18785; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_begin_login() { return 41237; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_begin_setup_totp() { return 31508; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_finish_login() { return 48199; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_logout() { return 2825; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_set_token_store() { return 57098; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_code_is_acceptable() { return 16920; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_generate_code() { return 56825; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_parse_deep_link() { return 48762; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_plan_limit() { return 4213; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_set_bearer_token() { return 54374; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_init() { return 43651; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_diagnostics_clear() { return 22417; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_diagnostics_summary() { return 10363; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_set_android_networks() { return 41671; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_speedtest_known_servers() { return 41846; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_active_tag_session() { return 4852; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_clear_tag_session() { return 31307; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_set_pins_path() { return 14555; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_set_seed_store() { return 32275; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_tag_forget_identity() { return 62508; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_tag_identity_ready() { return 3567; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_tag_normalize() { return 47270; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_tag_public_key() { return 63747; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_take_active_offer_id() { return 42008; }
    @Implementation protected int uniffi_norravan_ffi_checksum_func_take_offer_id() { return 47424; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_sasgate_confirm() { return 18750; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tokenstore_get() { return 31334; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tokenstore_put() { return 46948; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tokenstore_delete() { return 60369; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_benchsession_cancel() { return 22178; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_benchsession_finished() { return 63512; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_benchsession_stage() { return 38930; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_clientsession_cancel() { return 28047; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_clientsession_download() { return 43093; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_clientsession_download_all() { return 52262; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_clientsession_finished() { return 1184; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_clientsession_leave() { return 29742; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_clientsession_pause() { return 54554; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_clientsession_resume() { return 12465; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_cloudprogress_on_progress() { return 60630; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_cloudsession_abort_upload() { return 45449; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_cloudsession_base_url() { return 50758; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_cloudsession_delete() { return 60374; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_cloudsession_download() { return 63059; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_cloudsession_list() { return 29151; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_cloudsession_mkdir() { return 60272; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_cloudsession_rename() { return 54090; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_cloudsession_revoke() { return 57013; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_cloudsession_share() { return 28272; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_cloudsession_shares() { return 12387; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_cloudsession_status() { return 13651; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_cloudsession_upload() { return 57881; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_logsink_log() { return 34486; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_sasconfirmer_confirm() { return 40475; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_transferobserver_on_status() { return 57498; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_transferobserver_on_catalog() { return 14297; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_transferobserver_on_file_done() { return 12608; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_transferobserver_on_progress() { return 50688; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_hostsession_add_files() { return 61565; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_hostsession_deliveries() { return 33052; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_hostsession_finished() { return 45131; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_hostsession_list() { return 60786; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_hostsession_remove() { return 2617; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_hostsession_stop() { return 40445; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_s3progress_on_progress() { return 24755; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_s3session_delete() { return 33266; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_s3session_download() { return 54374; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_s3session_list() { return 1137; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_s3session_test() { return 59605; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_s3session_upload() { return 20530; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_sinkprovider_open_output() { return 50879; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_sinkprovider_reopen() { return 10026; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_sinkprovider_finalize() { return 8580; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_sinkprovider_discard() { return 44642; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_speedtestobserver_on_update() { return 47236; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_speedtestsession_cancel() { return 53509; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_speedtestsession_finished() { return 35536; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_speedtestsession_snapshot() { return 46807; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_seedstore_get() { return 14818; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_seedstore_put() { return 9532; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_seedstore_delete() { return 10605; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_taginbox_connect() { return 1021; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_taginbox_disconnect() { return 62456; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_taginbox_next_event() { return 29556; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_base_url() { return 1630; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_check() { return 6746; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_claim() { return 31569; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_contact_accept() { return 14359; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_contact_decline() { return 46950; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_contact_remove() { return 49137; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_contact_request() { return 25233; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_contacts() { return 39908; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_me() { return 62676; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_message_delete() { return 49742; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_message_send() { return 64979; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_messages() { return 3295; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_offer_accept() { return 9268; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_offer_cancel() { return 39179; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_offer_complete() { return 37238; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_offer_create() { return 63244; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_offer_decline() { return 17112; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_offers() { return 58742; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_pin_remove() { return 58777; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_pins() { return 29178; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_register_key() { return 38735; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_resolve() { return 17475; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_set_enabled() { return 9586; }
    @Implementation protected int uniffi_norravan_ffi_checksum_method_tagsession_suggest() { return 57772; }
    @Implementation protected int uniffi_norravan_ffi_checksum_constructor_benchsession_start() { return 50190; }
    @Implementation protected int uniffi_norravan_ffi_checksum_constructor_clientsession_connect() { return 49836; }
    @Implementation protected int uniffi_norravan_ffi_checksum_constructor_clientsession_connect_tag_offer() { return 64261; }
    @Implementation protected int uniffi_norravan_ffi_checksum_constructor_cloudsession_new() { return 10988; }
    @Implementation protected int uniffi_norravan_ffi_checksum_constructor_hostsession_start() { return 9934; }
    @Implementation protected int uniffi_norravan_ffi_checksum_constructor_hostsession_start_tag_offer() { return 16303; }
    @Implementation protected int uniffi_norravan_ffi_checksum_constructor_s3session_new() { return 13973; }
    @Implementation protected int uniffi_norravan_ffi_checksum_constructor_speedtestsession_start() { return 62541; }
    @Implementation protected int uniffi_norravan_ffi_checksum_constructor_taginbox_new() { return 20860; }
    @Implementation protected int uniffi_norravan_ffi_checksum_constructor_tagsession_new() { return 56566; }
}
