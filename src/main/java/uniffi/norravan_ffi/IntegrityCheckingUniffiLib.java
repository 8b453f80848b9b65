/*
 * Holds the native entry points that report the library's contract version and one checksum per
 * exported function, method and constructor: thirty functions, eighty-three methods and ten
 * constructors. Loading the class registers these methods with JNA against the norravan_ffi
 * library and then hands INSTANCE to the version check and the checksum check, in that order.
 * Nothing here calls the methods itself. Adding or renaming a binding means adding the matching
 * native declaration here, named exactly like the library's symbol.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Native;

/**
 * JNA direct-mapped contract-version and checksum entry points of the norravan_ffi library. The
 * static block binds them and runs both checks, so a library built from other interface
 * definitions fails here, before UniffiLib makes any call. The values are compared as int (see
 * uniffiCheckApiChecksums).
 */
public final class IntegrityCheckingUniffiLib {
    /**
     * This must be assigned before the static block below, which passes it to both checks. Java
     * runs static initializers in text order, so moving this field after the block would hand the
     * checks null.
     */
    public static final IntegrityCheckingUniffiLib INSTANCE = new IntegrityCheckingUniffiLib();

    static {
        // Binds each native method of this class to the same-named symbol in the library file that
        // findLibraryName gives for norravan_ffi. Both checks call those methods, so registration
        // has to come first.
        Native.register(IntegrityCheckingUniffiLib.class, Norravan_ffiKt.findLibraryName("norravan_ffi"));
        // The version check runs before the checksum check. Because a static block runs once per
        // class load, both checks run once per process for this class loader.
        Norravan_ffiKt.uniffiCheckContractApiVersion(INSTANCE);
        Norravan_ffiKt.uniffiCheckApiChecksums(INSTANCE);
    }

    /**
     * Private, so INSTANCE is the only object. Building it touches nothing native, since all
     * binding happens in the static block.
     */
    private IntegrityCheckingUniffiLib() {}

    /**
     * Takes no argument, so it gives one number for the whole library, unlike the per-entry
     * checksums below.
     */
    public native int ffi_norravan_ffi_uniffi_contract_version();

    /**
     * Thirty checksums of top-level functions follow, one for each function, from https_check
     * through take_offer_id.
     */
    public native int uniffi_norravan_ffi_checksum_func_https_check();

    public native int uniffi_norravan_ffi_checksum_func_sas_roundtrip();

    public native int uniffi_norravan_ffi_checksum_func_smoke_report();

    public native int uniffi_norravan_ffi_checksum_func_access_token_present();

    public native int uniffi_norravan_ffi_checksum_func_account();

    public native int uniffi_norravan_ffi_checksum_func_begin_login();

    public native int uniffi_norravan_ffi_checksum_func_begin_setup_totp();

    public native int uniffi_norravan_ffi_checksum_func_finish_login();

    public native int uniffi_norravan_ffi_checksum_func_logout();

    public native int uniffi_norravan_ffi_checksum_func_set_token_store();

    public native int uniffi_norravan_ffi_checksum_func_code_is_acceptable();

    public native int uniffi_norravan_ffi_checksum_func_generate_code();

    public native int uniffi_norravan_ffi_checksum_func_parse_deep_link();

    public native int uniffi_norravan_ffi_checksum_func_plan_limit();

    public native int uniffi_norravan_ffi_checksum_func_set_bearer_token();

    public native int uniffi_norravan_ffi_checksum_func_init();

    public native int uniffi_norravan_ffi_checksum_func_diagnostics_clear();

    public native int uniffi_norravan_ffi_checksum_func_diagnostics_summary();

    public native int uniffi_norravan_ffi_checksum_func_set_android_networks();

    public native int uniffi_norravan_ffi_checksum_func_speedtest_known_servers();

    public native int uniffi_norravan_ffi_checksum_func_active_tag_session();

    public native int uniffi_norravan_ffi_checksum_func_clear_tag_session();

    public native int uniffi_norravan_ffi_checksum_func_set_pins_path();

    public native int uniffi_norravan_ffi_checksum_func_set_seed_store();

    public native int uniffi_norravan_ffi_checksum_func_tag_forget_identity();

    public native int uniffi_norravan_ffi_checksum_func_tag_identity_ready();

    public native int uniffi_norravan_ffi_checksum_func_tag_normalize();

    public native int uniffi_norravan_ffi_checksum_func_tag_public_key();

    public native int uniffi_norravan_ffi_checksum_func_take_active_offer_id();

    public native int uniffi_norravan_ffi_checksum_func_take_offer_id();

    /**
     * From here to the constructors, each checksum covers one method, named by type and then
     * method in snake case.
     */
    public native int uniffi_norravan_ffi_checksum_method_sasgate_confirm();

    public native int uniffi_norravan_ffi_checksum_method_tokenstore_get();

    public native int uniffi_norravan_ffi_checksum_method_tokenstore_put();

    public native int uniffi_norravan_ffi_checksum_method_tokenstore_delete();

    public native int uniffi_norravan_ffi_checksum_method_benchsession_cancel();

    public native int uniffi_norravan_ffi_checksum_method_benchsession_finished();

    public native int uniffi_norravan_ffi_checksum_method_benchsession_stage();

    /**
     * These seven match the seven calls ClientSession makes: cancel, download, downloadAll,
     * finished, leave, pause and resume. downloadAll is download_all here.
     */
    public native int uniffi_norravan_ffi_checksum_method_clientsession_cancel();

    public native int uniffi_norravan_ffi_checksum_method_clientsession_download();

    public native int uniffi_norravan_ffi_checksum_method_clientsession_download_all();

    public native int uniffi_norravan_ffi_checksum_method_clientsession_finished();

    public native int uniffi_norravan_ffi_checksum_method_clientsession_leave();

    public native int uniffi_norravan_ffi_checksum_method_clientsession_pause();

    public native int uniffi_norravan_ffi_checksum_method_clientsession_resume();

    /**
     * This is the checksum of the method that CloudProgressImpl.onProgress calls through
     * uniffi_norravan_ffi_fn_method_cloudprogress_on_progress.
     */
    public native int uniffi_norravan_ffi_checksum_method_cloudprogress_on_progress();

    /**
     * Twelve checksums follow, one for each method CloudSessionInterface declares, in snake case:
     * abortUpload is abort_upload and baseUrl is base_url.
     */
    public native int uniffi_norravan_ffi_checksum_method_cloudsession_abort_upload();

    public native int uniffi_norravan_ffi_checksum_method_cloudsession_base_url();

    public native int uniffi_norravan_ffi_checksum_method_cloudsession_delete();

    public native int uniffi_norravan_ffi_checksum_method_cloudsession_download();

    public native int uniffi_norravan_ffi_checksum_method_cloudsession_list();

    public native int uniffi_norravan_ffi_checksum_method_cloudsession_mkdir();

    public native int uniffi_norravan_ffi_checksum_method_cloudsession_rename();

    public native int uniffi_norravan_ffi_checksum_method_cloudsession_revoke();

    public native int uniffi_norravan_ffi_checksum_method_cloudsession_share();

    public native int uniffi_norravan_ffi_checksum_method_cloudsession_shares();

    public native int uniffi_norravan_ffi_checksum_method_cloudsession_status();

    public native int uniffi_norravan_ffi_checksum_method_cloudsession_upload();

    public native int uniffi_norravan_ffi_checksum_method_logsink_log();

    public native int uniffi_norravan_ffi_checksum_method_sasconfirmer_confirm();

    /**
     * These are the four TransferObserver methods. A TransferObserver is passed to both
     * ClientSession.connect and ClientSession.connectTagOffer.
     */
    public native int uniffi_norravan_ffi_checksum_method_transferobserver_on_status();

    public native int uniffi_norravan_ffi_checksum_method_transferobserver_on_catalog();

    public native int uniffi_norravan_ffi_checksum_method_transferobserver_on_file_done();

    public native int uniffi_norravan_ffi_checksum_method_transferobserver_on_progress();

    public native int uniffi_norravan_ffi_checksum_method_hostsession_add_files();

    public native int uniffi_norravan_ffi_checksum_method_hostsession_deliveries();

    public native int uniffi_norravan_ffi_checksum_method_hostsession_finished();

    public native int uniffi_norravan_ffi_checksum_method_hostsession_list();

    public native int uniffi_norravan_ffi_checksum_method_hostsession_remove();

    public native int uniffi_norravan_ffi_checksum_method_hostsession_stop();

    public native int uniffi_norravan_ffi_checksum_method_s3progress_on_progress();

    public native int uniffi_norravan_ffi_checksum_method_s3session_delete();

    public native int uniffi_norravan_ffi_checksum_method_s3session_download();

    public native int uniffi_norravan_ffi_checksum_method_s3session_list();

    public native int uniffi_norravan_ffi_checksum_method_s3session_test();

    public native int uniffi_norravan_ffi_checksum_method_s3session_upload();

    /**
     * These are the four SinkProvider methods. A SinkProvider is the optional sink of
     * ClientSession.connect and ClientSession.connectTagOffer.
     */
    public native int uniffi_norravan_ffi_checksum_method_sinkprovider_open_output();

    public native int uniffi_norravan_ffi_checksum_method_sinkprovider_reopen();

    public native int uniffi_norravan_ffi_checksum_method_sinkprovider_finalize();

    public native int uniffi_norravan_ffi_checksum_method_sinkprovider_discard();

    public native int uniffi_norravan_ffi_checksum_method_speedtestobserver_on_update();

    public native int uniffi_norravan_ffi_checksum_method_speedtestsession_cancel();

    public native int uniffi_norravan_ffi_checksum_method_speedtestsession_finished();

    public native int uniffi_norravan_ffi_checksum_method_speedtestsession_snapshot();

    public native int uniffi_norravan_ffi_checksum_method_seedstore_get();

    public native int uniffi_norravan_ffi_checksum_method_seedstore_put();

    public native int uniffi_norravan_ffi_checksum_method_seedstore_delete();

    public native int uniffi_norravan_ffi_checksum_method_taginbox_connect();

    public native int uniffi_norravan_ffi_checksum_method_taginbox_disconnect();

    public native int uniffi_norravan_ffi_checksum_method_taginbox_next_event();

    /**
     * The tag session has the largest group here: twenty-four methods, from base_url to suggest.
     */
    public native int uniffi_norravan_ffi_checksum_method_tagsession_base_url();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_check();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_claim();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_contact_accept();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_contact_decline();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_contact_remove();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_contact_request();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_contacts();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_me();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_message_delete();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_message_send();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_messages();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_offer_accept();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_offer_cancel();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_offer_complete();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_offer_create();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_offer_decline();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_offers();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_pin_remove();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_pins();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_register_key();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_resolve();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_set_enabled();

    public native int uniffi_norravan_ffi_checksum_method_tagsession_suggest();

    /**
     * Ten constructor checksums follow. clientsession_connect and clientsession_connect_tag_offer
     * back ClientSession.connect and ClientSession.connectTagOffer.
     */
    public native int uniffi_norravan_ffi_checksum_constructor_benchsession_start();

    public native int uniffi_norravan_ffi_checksum_constructor_clientsession_connect();

    public native int uniffi_norravan_ffi_checksum_constructor_clientsession_connect_tag_offer();

    public native int uniffi_norravan_ffi_checksum_constructor_cloudsession_new();

    public native int uniffi_norravan_ffi_checksum_constructor_hostsession_start();

    public native int uniffi_norravan_ffi_checksum_constructor_hostsession_start_tag_offer();

    public native int uniffi_norravan_ffi_checksum_constructor_s3session_new();

    public native int uniffi_norravan_ffi_checksum_constructor_speedtestsession_start();

    public native int uniffi_norravan_ffi_checksum_constructor_taginbox_new();

    public native int uniffi_norravan_ffi_checksum_constructor_tagsession_new();
}
