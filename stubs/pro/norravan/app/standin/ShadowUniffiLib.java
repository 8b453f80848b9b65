// Stands in for the absent native engine library norravan_ffi: a Robolectric shadow of
// uniffi.norravan_ffi.UniffiLib that takes over every native method (generated from UniffiLib.java,
// one line per native) and forwards it to the local engine (Rt runtime, Engine* objects).
package pro.norravan.app.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import uniffi.norravan_ffi.*;

/**
 * Unlike the real class, whose natives run in the engine library, every method here runs on the
 * JVM. It either forwards to Rt or an Engine* object, or fails at once through Rt.unsupported.
 * Object handles, futures, buffers and callback vtables then all live in Rt's in-process tables,
 * not in native memory.
 */
@SuppressWarnings({"unused", "MethodName"})
@Implements(value = UniffiLib.class, isInAndroidSdk = false)
public class ShadowUniffiLib {
    /** Replaces UniffiLib's static initializer, which would bind the natives with JNA (no library here). */
    @Implementation
    protected static void __staticInitializer__() {
        // The real initializer has no such step; this one installs a keystore replacement before
        // the bindings set anything else up.
        AndroidKeyStoreStandIn.install(); // the device's Keystore, for the app's KeystoreTokenStore
        // Runs the rest of the bindings' class setup without binding any natives. Per Rt, the
        // callback vtables get registered during this setup, by way of the init_callback_vtable
        // methods further down.
        Rt.initUniffiLib();
    }

    // The real clone natives work inside the engine library. All of these share one table in Rt,
    // which keys objects by even, non-zero handles: clone adds one reference to the entry. An
    // unknown handle gives status code 2 and returns 0.
    @Implementation protected long uniffi_norravan_ffi_fn_clone_benchsession(long a0, UniffiRustCallStatus a1) { return Rt.cloneHandle(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_clone_clientsession(long a0, UniffiRustCallStatus a1) { return Rt.cloneHandle(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_clone_cloudprogress(long a0, UniffiRustCallStatus a1) { return Rt.cloneHandle(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_clone_cloudsession(long a0, UniffiRustCallStatus a1) { return Rt.cloneHandle(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_clone_hostsession(long a0, UniffiRustCallStatus a1) { return Rt.cloneHandle(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_clone_logsink(long a0, UniffiRustCallStatus a1) { return Rt.cloneHandle(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_clone_s3progress(long a0, UniffiRustCallStatus a1) { return Rt.cloneHandle(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_clone_s3session(long a0, UniffiRustCallStatus a1) { return Rt.cloneHandle(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_clone_sasconfirmer(long a0, UniffiRustCallStatus a1) { return Rt.cloneHandle(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_clone_sasgate(long a0, UniffiRustCallStatus a1) { return Rt.cloneHandle(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_clone_seedstore(long a0, UniffiRustCallStatus a1) { return Rt.cloneHandle(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_clone_sinkprovider(long a0, UniffiRustCallStatus a1) { return Rt.cloneHandle(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_clone_speedtestobserver(long a0, UniffiRustCallStatus a1) { return Rt.cloneHandle(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_clone_speedtestsession(long a0, UniffiRustCallStatus a1) { return Rt.cloneHandle(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_clone_taginbox(long a0, UniffiRustCallStatus a1) { return Rt.cloneHandle(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_clone_tagsession(long a0, UniffiRustCallStatus a1) { return Rt.cloneHandle(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_clone_tokenstore(long a0, UniffiRustCallStatus a1) { return Rt.cloneHandle(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_clone_transferobserver(long a0, UniffiRustCallStatus a1) { return Rt.cloneHandle(a0, a1); }
    // Drops one reference from Rt's shared table. When the count reaches zero, the entry is
    // removed and its object is closed if it is AutoCloseable. A handle not in the table is
    // ignored, with no error.
    @Implementation protected void uniffi_norravan_ffi_fn_free_benchsession(long a0, UniffiRustCallStatus a1) { Rt.freeHandle(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_free_clientsession(long a0, UniffiRustCallStatus a1) { Rt.freeHandle(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_free_cloudprogress(long a0, UniffiRustCallStatus a1) { Rt.freeHandle(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_free_cloudsession(long a0, UniffiRustCallStatus a1) { Rt.freeHandle(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_free_hostsession(long a0, UniffiRustCallStatus a1) { Rt.freeHandle(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_free_logsink(long a0, UniffiRustCallStatus a1) { Rt.freeHandle(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_free_s3progress(long a0, UniffiRustCallStatus a1) { Rt.freeHandle(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_free_s3session(long a0, UniffiRustCallStatus a1) { Rt.freeHandle(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_free_sasconfirmer(long a0, UniffiRustCallStatus a1) { Rt.freeHandle(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_free_sasgate(long a0, UniffiRustCallStatus a1) { Rt.freeHandle(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_free_seedstore(long a0, UniffiRustCallStatus a1) { Rt.freeHandle(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_free_sinkprovider(long a0, UniffiRustCallStatus a1) { Rt.freeHandle(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_free_speedtestobserver(long a0, UniffiRustCallStatus a1) { Rt.freeHandle(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_free_speedtestsession(long a0, UniffiRustCallStatus a1) { Rt.freeHandle(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_free_taginbox(long a0, UniffiRustCallStatus a1) { Rt.freeHandle(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_free_tagsession(long a0, UniffiRustCallStatus a1) { Rt.freeHandle(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_free_tokenstore(long a0, UniffiRustCallStatus a1) { Rt.freeHandle(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_free_transferobserver(long a0, UniffiRustCallStatus a1) { Rt.freeHandle(a0, a1); }
    // Unlike the real constructor, which builds an object, this one writes status code 2 with a
    // message naming the call and returns handle 0. Its argument buffers are never read or freed.
    // The constructors of the same kind below do the same.
    @Implementation protected long uniffi_norravan_ffi_fn_constructor_benchsession_start(RustBuffer.ByValue a0, long a1, UniffiRustCallStatus a2) { return Rt.unsupported(a2, "constructor_benchsession_start", 0L); }
    // Forwarded, so the handle it returns is one that EngineTransfer created in Rt's table.
    @Implementation protected long uniffi_norravan_ffi_fn_constructor_clientsession_connect(RustBuffer.ByValue a0, RustBuffer.ByValue a1, RustBuffer.ByValue a2, long a3, UniffiRustCallStatus a4) { return EngineTransfer.constructor_clientsession_connect(a0, a1, a2, a3, a4); }
    @Implementation protected long uniffi_norravan_ffi_fn_constructor_clientsession_connect_tag_offer(RustBuffer.ByValue a0, RustBuffer.ByValue a1, RustBuffer.ByValue a2, RustBuffer.ByValue a3, long a4, UniffiRustCallStatus a5) { return Rt.unsupported(a5, "constructor_clientsession_connect_tag_offer", 0L); }
    @Implementation protected long uniffi_norravan_ffi_fn_constructor_cloudsession_new(UniffiRustCallStatus a0) { return EngineCloud.constructor_cloudsession_new(a0); }
    @Implementation protected long uniffi_norravan_ffi_fn_constructor_hostsession_start(RustBuffer.ByValue a0, RustBuffer.ByValue a1, RustBuffer.ByValue a2, long a3, UniffiRustCallStatus a4) { return EngineTransfer.constructor_hostsession_start(a0, a1, a2, a3, a4); }
    @Implementation protected long uniffi_norravan_ffi_fn_constructor_hostsession_start_tag_offer(RustBuffer.ByValue a0, RustBuffer.ByValue a1, RustBuffer.ByValue a2, RustBuffer.ByValue a3, long a4, UniffiRustCallStatus a5) { return Rt.unsupported(a5, "constructor_hostsession_start_tag_offer", 0L); }
    @Implementation protected long uniffi_norravan_ffi_fn_constructor_s3session_new(RustBuffer.ByValue a0, UniffiRustCallStatus a1) { return Rt.unsupported(a1, "constructor_s3session_new", 0L); }
    @Implementation protected long uniffi_norravan_ffi_fn_constructor_speedtestsession_start(RustBuffer.ByValue a0, long a1, UniffiRustCallStatus a2) { return Rt.unsupported(a2, "constructor_speedtestsession_start", 0L); }
    @Implementation protected long uniffi_norravan_ffi_fn_constructor_taginbox_new(UniffiRustCallStatus a0) { return Rt.unsupported(a0, "constructor_taginbox_new", 0L); }
    @Implementation protected long uniffi_norravan_ffi_fn_constructor_tagsession_new(UniffiRustCallStatus a0) { return Rt.unsupported(a0, "constructor_tagsession_new", 0L); }
    @Implementation protected byte uniffi_norravan_ffi_fn_func_access_token_present(UniffiRustCallStatus a0) { return EngineAccount.func_access_token_present(a0); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_func_account(UniffiRustCallStatus a0) { return EngineAccount.func_account(a0); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_func_active_tag_session(UniffiRustCallStatus a0) { return Rt.unsupported(a0, "func_active_tag_session", new RustBuffer.ByValue()); }
    // Async functions take no call status and return a future handle from Rt; the bindings then
    // drive it through the rust_future poll, complete and free methods at the end.
    @Implementation protected long uniffi_norravan_ffi_fn_func_begin_login(RustBuffer.ByValue a0, byte a1) { return EngineAccount.func_begin_login(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_func_begin_setup_totp(RustBuffer.ByValue a0, byte a1) { return EngineAccount.func_begin_setup_totp(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_func_clear_tag_session(UniffiRustCallStatus a0) { Rt.unsupported(a0, "func_clear_tag_session"); }
    @Implementation protected byte uniffi_norravan_ffi_fn_func_code_is_acceptable(RustBuffer.ByValue a0, UniffiRustCallStatus a1) { return EngineStart.func_code_is_acceptable(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_func_diagnostics_clear(UniffiRustCallStatus a0) { return EngineStart.func_diagnostics_clear(a0); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_func_diagnostics_summary(UniffiRustCallStatus a0) { return EngineStart.func_diagnostics_summary(a0); }
    @Implementation protected long uniffi_norravan_ffi_fn_func_finish_login(long a0, RustBuffer.ByValue a1) { return EngineAccount.func_finish_login(a0, a1); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_func_generate_code(byte a0, UniffiRustCallStatus a1) { return EngineStart.func_generate_code(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_func_https_check(RustBuffer.ByValue a0) { return EngineStart.func_https_check(a0); }
    @Implementation protected void uniffi_norravan_ffi_fn_func_init(RustBuffer.ByValue a0, long a1, RustBuffer.ByValue a2, UniffiRustCallStatus a3) { EngineStart.func_init(a0, a1, a2, a3); }
    @Implementation protected void uniffi_norravan_ffi_fn_func_logout(UniffiRustCallStatus a0) { EngineAccount.func_logout(a0); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_func_parse_deep_link(RustBuffer.ByValue a0, UniffiRustCallStatus a1) { return EngineStart.func_parse_deep_link(a0, a1); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_func_plan_limit(UniffiRustCallStatus a0) { return EngineAccount.func_plan_limit(a0); }
    // Unlike the real async call, this returns a future that fails on a worker thread. When the
    // bindings complete it, they get status code 2 with a message, never a NorravanError, because
    // Rt creates it with ne set to false. The other unsupportedFuture calls here behave the same
    // way.
    @Implementation protected long uniffi_norravan_ffi_fn_func_sas_roundtrip(long a0) { return Rt.unsupportedFuture("func_sas_roundtrip"); }
    @Implementation protected void uniffi_norravan_ffi_fn_func_set_android_networks(RustBuffer.ByValue a0, UniffiRustCallStatus a1) { EngineStart.func_set_android_networks(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_func_set_bearer_token(RustBuffer.ByValue a0, UniffiRustCallStatus a1) { EngineStart.func_set_bearer_token(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_func_set_pins_path(RustBuffer.ByValue a0, UniffiRustCallStatus a1) { EngineStart.func_set_pins_path(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_func_set_seed_store(long a0, UniffiRustCallStatus a1) { EngineStart.func_set_seed_store(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_func_set_token_store(long a0, UniffiRustCallStatus a1) { EngineStart.func_set_token_store(a0, a1); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_func_smoke_report(UniffiRustCallStatus a0) { return EngineStart.func_smoke_report(a0); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_func_speedtest_known_servers(UniffiRustCallStatus a0) { return Rt.unsupported(a0, "func_speedtest_known_servers", new RustBuffer.ByValue()); }
    @Implementation protected void uniffi_norravan_ffi_fn_func_tag_forget_identity(UniffiRustCallStatus a0) { Rt.unsupported(a0, "func_tag_forget_identity"); }
    @Implementation protected byte uniffi_norravan_ffi_fn_func_tag_identity_ready(UniffiRustCallStatus a0) { return EngineStart.func_tag_identity_ready(a0); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_func_tag_normalize(RustBuffer.ByValue a0, UniffiRustCallStatus a1) { return Rt.unsupported(a1, "func_tag_normalize", new RustBuffer.ByValue()); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_func_tag_public_key(UniffiRustCallStatus a0) { return Rt.unsupported(a0, "func_tag_public_key", new RustBuffer.ByValue()); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_func_take_active_offer_id(UniffiRustCallStatus a0) { return Rt.unsupported(a0, "func_take_active_offer_id", new RustBuffer.ByValue()); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_func_take_offer_id(RustBuffer.ByValue a0, UniffiRustCallStatus a1) { return Rt.unsupported(a1, "func_take_offer_id", new RustBuffer.ByValue()); }
    // The real library keeps the vtable itself. Here Rt stores it under the topmost class below
    // Structure, so a later registration of the same interface replaces the earlier one.
    @Implementation protected void uniffi_norravan_ffi_fn_init_callback_vtable_cloudprogress(UniffiVTableCallbackInterfaceCloudProgress a0) { Rt.setVtable(a0); }
    @Implementation protected void uniffi_norravan_ffi_fn_init_callback_vtable_logsink(UniffiVTableCallbackInterfaceLogSink a0) { Rt.setVtable(a0); }
    @Implementation protected void uniffi_norravan_ffi_fn_init_callback_vtable_s3progress(UniffiVTableCallbackInterfaceS3Progress a0) { Rt.setVtable(a0); }
    @Implementation protected void uniffi_norravan_ffi_fn_init_callback_vtable_sasconfirmer(UniffiVTableCallbackInterfaceSasConfirmer a0) { Rt.setVtable(a0); }
    @Implementation protected void uniffi_norravan_ffi_fn_init_callback_vtable_sasgate(UniffiVTableCallbackInterfaceSasGate a0) { Rt.setVtable(a0); }
    @Implementation protected void uniffi_norravan_ffi_fn_init_callback_vtable_seedstore(UniffiVTableCallbackInterfaceSeedStore a0) { Rt.setVtable(a0); }
    @Implementation protected void uniffi_norravan_ffi_fn_init_callback_vtable_sinkprovider(UniffiVTableCallbackInterfaceSinkProvider a0) { Rt.setVtable(a0); }
    @Implementation protected void uniffi_norravan_ffi_fn_init_callback_vtable_speedtestobserver(UniffiVTableCallbackInterfaceSpeedtestObserver a0) { Rt.setVtable(a0); }
    @Implementation protected void uniffi_norravan_ffi_fn_init_callback_vtable_tokenstore(UniffiVTableCallbackInterfaceTokenStore a0) { Rt.setVtable(a0); }
    @Implementation protected void uniffi_norravan_ffi_fn_init_callback_vtable_transferobserver(UniffiVTableCallbackInterfaceTransferObserver a0) { Rt.setVtable(a0); }
    // Calls that are not forwarded fail at once with code 2 and return their type's default value.
    // For a buffer result, that default is an empty RustBuffer.ByValue.
    @Implementation protected void uniffi_norravan_ffi_fn_method_benchsession_cancel(long a0, UniffiRustCallStatus a1) { Rt.unsupported(a1, "method_benchsession_cancel"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_benchsession_finished(long a0) { return Rt.unsupportedFuture("method_benchsession_finished"); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_method_benchsession_stage(long a0, UniffiRustCallStatus a1) { return Rt.unsupported(a1, "method_benchsession_stage", new RustBuffer.ByValue()); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_clientsession_cancel(long a0, UniffiRustCallStatus a1) { EngineTransfer.method_clientsession_cancel(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_clientsession_download(long a0, RustBuffer.ByValue a1, UniffiRustCallStatus a2) { EngineTransfer.method_clientsession_download(a0, a1, a2); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_clientsession_download_all(long a0, UniffiRustCallStatus a1) { EngineTransfer.method_clientsession_download_all(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_clientsession_finished(long a0) { return EngineTransfer.method_clientsession_finished(a0); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_clientsession_leave(long a0, UniffiRustCallStatus a1) { EngineTransfer.method_clientsession_leave(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_clientsession_pause(long a0, UniffiRustCallStatus a1) { EngineTransfer.method_clientsession_pause(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_clientsession_resume(long a0, UniffiRustCallStatus a1) { EngineTransfer.method_clientsession_resume(a0, a1); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_cloudprogress_on_progress(long a0, long a1, long a2, UniffiRustCallStatus a3) { Rt.unsupported(a3, "method_cloudprogress_on_progress"); }
    // Cloud calls are async: EngineCloud returns an Rt future handle instead of taking a status.
    @Implementation protected long uniffi_norravan_ffi_fn_method_cloudsession_abort_upload(long a0, RustBuffer.ByValue a1) { return EngineCloud.method_cloudsession_abort_upload(a0, a1); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_method_cloudsession_base_url(long a0, UniffiRustCallStatus a1) { return EngineCloud.method_cloudsession_base_url(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_cloudsession_delete(long a0, RustBuffer.ByValue a1, byte a2) { return EngineCloud.method_cloudsession_delete(a0, a1, a2); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_cloudsession_download(long a0, RustBuffer.ByValue a1, long a2, RustBuffer.ByValue a3) { return EngineCloud.method_cloudsession_download(a0, a1, a2, a3); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_cloudsession_list(long a0, RustBuffer.ByValue a1) { return EngineCloud.method_cloudsession_list(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_cloudsession_mkdir(long a0, RustBuffer.ByValue a1) { return EngineCloud.method_cloudsession_mkdir(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_cloudsession_rename(long a0, RustBuffer.ByValue a1, RustBuffer.ByValue a2) { return EngineCloud.method_cloudsession_rename(a0, a1, a2); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_cloudsession_revoke(long a0, RustBuffer.ByValue a1) { return EngineCloud.method_cloudsession_revoke(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_cloudsession_share(long a0, RustBuffer.ByValue a1, byte a2, RustBuffer.ByValue a3) { return EngineCloud.method_cloudsession_share(a0, a1, a2, a3); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_cloudsession_shares(long a0) { return EngineCloud.method_cloudsession_shares(a0); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_cloudsession_status(long a0) { return EngineCloud.method_cloudsession_status(a0); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_cloudsession_upload(long a0, long a1, long a2, RustBuffer.ByValue a3, RustBuffer.ByValue a4) { return EngineCloud.method_cloudsession_upload(a0, a1, a2, a3, a4); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_method_hostsession_add_files(long a0, RustBuffer.ByValue a1, UniffiRustCallStatus a2) { return EngineTransfer.method_hostsession_add_files(a0, a1, a2); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_hostsession_deliveries(long a0, UniffiRustCallStatus a1) { return EngineTransfer.method_hostsession_deliveries(a0, a1); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_hostsession_finished(long a0) { return EngineTransfer.method_hostsession_finished(a0); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_method_hostsession_list(long a0, UniffiRustCallStatus a1) { return EngineTransfer.method_hostsession_list(a0, a1); }
    @Implementation protected byte uniffi_norravan_ffi_fn_method_hostsession_remove(long a0, long a1, UniffiRustCallStatus a2) { return EngineTransfer.method_hostsession_remove(a0, a1, a2); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_hostsession_stop(long a0, UniffiRustCallStatus a1) { EngineTransfer.method_hostsession_stop(a0, a1); }
    // Calling these foreign-implemented interfaces from Kotlin through the library is not
    // supported here. Each one reports code 2 with a message rather than calling back into the
    // app.
    @Implementation protected void uniffi_norravan_ffi_fn_method_logsink_log(long a0, RustBuffer.ByValue a1, UniffiRustCallStatus a2) { Rt.unsupported(a2, "method_logsink_log"); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_s3progress_on_progress(long a0, long a1, long a2, UniffiRustCallStatus a3) { Rt.unsupported(a3, "method_s3progress_on_progress"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_s3session_delete(long a0, RustBuffer.ByValue a1) { return Rt.unsupportedFuture("method_s3session_delete"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_s3session_download(long a0, RustBuffer.ByValue a1, long a2, RustBuffer.ByValue a3) { return Rt.unsupportedFuture("method_s3session_download"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_s3session_list(long a0, RustBuffer.ByValue a1) { return Rt.unsupportedFuture("method_s3session_list"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_s3session_test(long a0) { return Rt.unsupportedFuture("method_s3session_test"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_s3session_upload(long a0, long a1, long a2, RustBuffer.ByValue a3, RustBuffer.ByValue a4) { return Rt.unsupportedFuture("method_s3session_upload"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_sasconfirmer_confirm(long a0, RustBuffer.ByValue a1) { return Rt.unsupportedFuture("method_sasconfirmer_confirm"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_sasgate_confirm(long a0, RustBuffer.ByValue a1, RustBuffer.ByValue a2) { return Rt.unsupportedFuture("method_sasgate_confirm"); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_seedstore_delete(long a0, UniffiRustCallStatus a1) { Rt.unsupported(a1, "method_seedstore_delete"); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_method_seedstore_get(long a0, UniffiRustCallStatus a1) { return Rt.unsupported(a1, "method_seedstore_get", new RustBuffer.ByValue()); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_seedstore_put(long a0, RustBuffer.ByValue a1, UniffiRustCallStatus a2) { Rt.unsupported(a2, "method_seedstore_put"); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_sinkprovider_discard(long a0, RustBuffer.ByValue a1, UniffiRustCallStatus a2) { Rt.unsupported(a2, "method_sinkprovider_discard"); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_sinkprovider_finalize(long a0, RustBuffer.ByValue a1, UniffiRustCallStatus a2) { Rt.unsupported(a2, "method_sinkprovider_finalize"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_sinkprovider_open_output(long a0, RustBuffer.ByValue a1, long a2, UniffiRustCallStatus a3) { return Rt.unsupported(a3, "method_sinkprovider_open_output", 0L); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_sinkprovider_reopen(long a0, RustBuffer.ByValue a1, UniffiRustCallStatus a2) { return Rt.unsupported(a2, "method_sinkprovider_reopen", 0L); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_speedtestobserver_on_update(long a0, RustBuffer.ByValue a1, UniffiRustCallStatus a2) { Rt.unsupported(a2, "method_speedtestobserver_on_update"); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_speedtestsession_cancel(long a0, UniffiRustCallStatus a1) { Rt.unsupported(a1, "method_speedtestsession_cancel"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_speedtestsession_finished(long a0) { return Rt.unsupportedFuture("method_speedtestsession_finished"); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_method_speedtestsession_snapshot(long a0, UniffiRustCallStatus a1) { return Rt.unsupported(a1, "method_speedtestsession_snapshot", new RustBuffer.ByValue()); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_taginbox_connect(long a0) { return Rt.unsupportedFuture("method_taginbox_connect"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_taginbox_disconnect(long a0) { return Rt.unsupportedFuture("method_taginbox_disconnect"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_taginbox_next_event(long a0) { return Rt.unsupportedFuture("method_taginbox_next_event"); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_method_tagsession_base_url(long a0, UniffiRustCallStatus a1) { return Rt.unsupported(a1, "method_tagsession_base_url", new RustBuffer.ByValue()); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_check(long a0, RustBuffer.ByValue a1) { return Rt.unsupportedFuture("method_tagsession_check"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_claim(long a0, RustBuffer.ByValue a1) { return Rt.unsupportedFuture("method_tagsession_claim"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_contact_accept(long a0, RustBuffer.ByValue a1) { return Rt.unsupportedFuture("method_tagsession_contact_accept"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_contact_decline(long a0, RustBuffer.ByValue a1) { return Rt.unsupportedFuture("method_tagsession_contact_decline"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_contact_remove(long a0, RustBuffer.ByValue a1) { return Rt.unsupportedFuture("method_tagsession_contact_remove"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_contact_request(long a0, RustBuffer.ByValue a1) { return Rt.unsupportedFuture("method_tagsession_contact_request"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_contacts(long a0) { return Rt.unsupportedFuture("method_tagsession_contacts"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_me(long a0) { return Rt.unsupportedFuture("method_tagsession_me"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_message_delete(long a0, RustBuffer.ByValue a1) { return Rt.unsupportedFuture("method_tagsession_message_delete"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_message_send(long a0, RustBuffer.ByValue a1, RustBuffer.ByValue a2) { return Rt.unsupportedFuture("method_tagsession_message_send"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_messages(long a0, RustBuffer.ByValue a1, RustBuffer.ByValue a2, RustBuffer.ByValue a3) { return Rt.unsupportedFuture("method_tagsession_messages"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_offer_accept(long a0, RustBuffer.ByValue a1, byte a2) { return Rt.unsupportedFuture("method_tagsession_offer_accept"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_offer_cancel(long a0, RustBuffer.ByValue a1) { return Rt.unsupportedFuture("method_tagsession_offer_cancel"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_offer_complete(long a0, RustBuffer.ByValue a1) { return Rt.unsupportedFuture("method_tagsession_offer_complete"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_offer_create(long a0, RustBuffer.ByValue a1, RustBuffer.ByValue a2) { return Rt.unsupportedFuture("method_tagsession_offer_create"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_offer_decline(long a0, RustBuffer.ByValue a1) { return Rt.unsupportedFuture("method_tagsession_offer_decline"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_offers(long a0) { return Rt.unsupportedFuture("method_tagsession_offers"); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_tagsession_pin_remove(long a0, RustBuffer.ByValue a1, UniffiRustCallStatus a2) { Rt.unsupported(a2, "method_tagsession_pin_remove"); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_method_tagsession_pins(long a0, UniffiRustCallStatus a1) { return Rt.unsupported(a1, "method_tagsession_pins", new RustBuffer.ByValue()); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_register_key(long a0) { return Rt.unsupportedFuture("method_tagsession_register_key"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_resolve(long a0, RustBuffer.ByValue a1) { return Rt.unsupportedFuture("method_tagsession_resolve"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_set_enabled(long a0, byte a1) { return Rt.unsupportedFuture("method_tagsession_set_enabled"); }
    @Implementation protected long uniffi_norravan_ffi_fn_method_tagsession_suggest(long a0, RustBuffer.ByValue a1) { return Rt.unsupportedFuture("method_tagsession_suggest"); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_tokenstore_delete(long a0, RustBuffer.ByValue a1, UniffiRustCallStatus a2) { Rt.unsupported(a2, "method_tokenstore_delete"); }
    @Implementation protected RustBuffer.ByValue uniffi_norravan_ffi_fn_method_tokenstore_get(long a0, RustBuffer.ByValue a1, UniffiRustCallStatus a2) { return Rt.unsupported(a2, "method_tokenstore_get", new RustBuffer.ByValue()); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_tokenstore_put(long a0, RustBuffer.ByValue a1, RustBuffer.ByValue a2, UniffiRustCallStatus a3) { Rt.unsupported(a3, "method_tokenstore_put"); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_transferobserver_on_catalog(long a0, RustBuffer.ByValue a1, UniffiRustCallStatus a2) { Rt.unsupported(a2, "method_transferobserver_on_catalog"); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_transferobserver_on_file_done(long a0, RustBuffer.ByValue a1, UniffiRustCallStatus a2) { Rt.unsupported(a2, "method_transferobserver_on_file_done"); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_transferobserver_on_progress(long a0, RustBuffer.ByValue a1, UniffiRustCallStatus a2) { Rt.unsupported(a2, "method_transferobserver_on_progress"); }
    @Implementation protected void uniffi_norravan_ffi_fn_method_transferobserver_on_status(long a0, RustBuffer.ByValue a1, UniffiRustCallStatus a2) { Rt.unsupported(a2, "method_transferobserver_on_status"); }
    // Rt.poll calls the continuation at once when the future is done or the handle is unknown;
    // otherwise it stores the continuation until the future resolves. Each poll call passes 0 to
    // the continuation.
    @Implementation protected void ffi_norravan_ffi_rust_future_poll_u8(long a0, UniffiRustFutureContinuationCallback a1, long a2) { Rt.poll(a0, a1, a2); }
    // Cancel fails the future with an InterruptedException, so a complete call after it gives code
    // 2. It has no effect on a future that has already resolved.
    @Implementation protected void ffi_norravan_ffi_rust_future_cancel_u8(long a0) { Rt.cancelFuture(a0); }
    // Free only removes the future from Rt's map. A worker still running the body keeps going and
    // resolves the orphaned future.
    @Implementation protected void ffi_norravan_ffi_rust_future_free_u8(long a0) { Rt.freeFuture(a0); }
    // Complete before the future is done writes code 2 with a not-ready message and returns 0. A
    // result that is not a Number also returns 0.
    @Implementation protected int ffi_norravan_ffi_rust_future_complete_u8(long a0, UniffiRustCallStatus a1) { return Rt.completeInt(a0, a1); }
    @Implementation protected void ffi_norravan_ffi_rust_future_poll_i8(long a0, UniffiRustFutureContinuationCallback a1, long a2) { Rt.poll(a0, a1, a2); }
    @Implementation protected void ffi_norravan_ffi_rust_future_cancel_i8(long a0) { Rt.cancelFuture(a0); }
    @Implementation protected void ffi_norravan_ffi_rust_future_free_i8(long a0) { Rt.freeFuture(a0); }
    @Implementation protected byte ffi_norravan_ffi_rust_future_complete_i8(long a0, UniffiRustCallStatus a1) { return Rt.completeByte(a0, a1); }
    @Implementation protected void ffi_norravan_ffi_rust_future_poll_u16(long a0, UniffiRustFutureContinuationCallback a1, long a2) { Rt.poll(a0, a1, a2); }
    @Implementation protected void ffi_norravan_ffi_rust_future_cancel_u16(long a0) { Rt.cancelFuture(a0); }
    @Implementation protected void ffi_norravan_ffi_rust_future_free_u16(long a0) { Rt.freeFuture(a0); }
    @Implementation protected int ffi_norravan_ffi_rust_future_complete_u16(long a0, UniffiRustCallStatus a1) { return Rt.completeInt(a0, a1); }
    @Implementation protected void ffi_norravan_ffi_rust_future_poll_i16(long a0, UniffiRustFutureContinuationCallback a1, long a2) { Rt.poll(a0, a1, a2); }
    @Implementation protected void ffi_norravan_ffi_rust_future_cancel_i16(long a0) { Rt.cancelFuture(a0); }
    @Implementation protected void ffi_norravan_ffi_rust_future_free_i16(long a0) { Rt.freeFuture(a0); }
    @Implementation protected short ffi_norravan_ffi_rust_future_complete_i16(long a0, UniffiRustCallStatus a1) { return Rt.completeShort(a0, a1); }
    @Implementation protected void ffi_norravan_ffi_rust_future_poll_u32(long a0, UniffiRustFutureContinuationCallback a1, long a2) { Rt.poll(a0, a1, a2); }
    @Implementation protected void ffi_norravan_ffi_rust_future_cancel_u32(long a0) { Rt.cancelFuture(a0); }
    @Implementation protected void ffi_norravan_ffi_rust_future_free_u32(long a0) { Rt.freeFuture(a0); }
    @Implementation protected int ffi_norravan_ffi_rust_future_complete_u32(long a0, UniffiRustCallStatus a1) { return Rt.completeInt(a0, a1); }
    @Implementation protected void ffi_norravan_ffi_rust_future_poll_i32(long a0, UniffiRustFutureContinuationCallback a1, long a2) { Rt.poll(a0, a1, a2); }
    @Implementation protected void ffi_norravan_ffi_rust_future_cancel_i32(long a0) { Rt.cancelFuture(a0); }
    @Implementation protected void ffi_norravan_ffi_rust_future_free_i32(long a0) { Rt.freeFuture(a0); }
    @Implementation protected int ffi_norravan_ffi_rust_future_complete_i32(long a0, UniffiRustCallStatus a1) { return Rt.completeInt(a0, a1); }
    @Implementation protected void ffi_norravan_ffi_rust_future_poll_u64(long a0, UniffiRustFutureContinuationCallback a1, long a2) { Rt.poll(a0, a1, a2); }
    @Implementation protected void ffi_norravan_ffi_rust_future_cancel_u64(long a0) { Rt.cancelFuture(a0); }
    @Implementation protected void ffi_norravan_ffi_rust_future_free_u64(long a0) { Rt.freeFuture(a0); }
    @Implementation protected long ffi_norravan_ffi_rust_future_complete_u64(long a0, UniffiRustCallStatus a1) { return Rt.completeLong(a0, a1); }
    @Implementation protected void ffi_norravan_ffi_rust_future_poll_i64(long a0, UniffiRustFutureContinuationCallback a1, long a2) { Rt.poll(a0, a1, a2); }
    @Implementation protected void ffi_norravan_ffi_rust_future_cancel_i64(long a0) { Rt.cancelFuture(a0); }
    @Implementation protected void ffi_norravan_ffi_rust_future_free_i64(long a0) { Rt.freeFuture(a0); }
    @Implementation protected long ffi_norravan_ffi_rust_future_complete_i64(long a0, UniffiRustCallStatus a1) { return Rt.completeLong(a0, a1); }
    @Implementation protected void ffi_norravan_ffi_rust_future_poll_f32(long a0, UniffiRustFutureContinuationCallback a1, long a2) { Rt.poll(a0, a1, a2); }
    @Implementation protected void ffi_norravan_ffi_rust_future_cancel_f32(long a0) { Rt.cancelFuture(a0); }
    @Implementation protected void ffi_norravan_ffi_rust_future_free_f32(long a0) { Rt.freeFuture(a0); }
    @Implementation protected float ffi_norravan_ffi_rust_future_complete_f32(long a0, UniffiRustCallStatus a1) { return Rt.completeFloat(a0, a1); }
    @Implementation protected void ffi_norravan_ffi_rust_future_poll_f64(long a0, UniffiRustFutureContinuationCallback a1, long a2) { Rt.poll(a0, a1, a2); }
    @Implementation protected void ffi_norravan_ffi_rust_future_cancel_f64(long a0) { Rt.cancelFuture(a0); }
    @Implementation protected void ffi_norravan_ffi_rust_future_free_f64(long a0) { Rt.freeFuture(a0); }
    @Implementation protected double ffi_norravan_ffi_rust_future_complete_f64(long a0, UniffiRustCallStatus a1) { return Rt.completeDouble(a0, a1); }
    @Implementation protected void ffi_norravan_ffi_rust_future_poll_rust_buffer(long a0, UniffiRustFutureContinuationCallback a1, long a2) { Rt.poll(a0, a1, a2); }
    @Implementation protected void ffi_norravan_ffi_rust_future_cancel_rust_buffer(long a0) { Rt.cancelFuture(a0); }
    @Implementation protected void ffi_norravan_ffi_rust_future_free_rust_buffer(long a0) { Rt.freeFuture(a0); }
    // A result that is not a RustBuffer.ByValue, including one from a failed future, comes back as
    // an empty buffer with null data.
    @Implementation protected RustBuffer.ByValue ffi_norravan_ffi_rust_future_complete_rust_buffer(long a0, UniffiRustCallStatus a1) { return Rt.completeBuffer(a0, a1); }
    @Implementation protected void ffi_norravan_ffi_rust_future_poll_void(long a0, UniffiRustFutureContinuationCallback a1, long a2) { Rt.poll(a0, a1, a2); }
    @Implementation protected void ffi_norravan_ffi_rust_future_cancel_void(long a0) { Rt.cancelFuture(a0); }
    @Implementation protected void ffi_norravan_ffi_rust_future_free_void(long a0) { Rt.freeFuture(a0); }
    @Implementation protected void ffi_norravan_ffi_rust_future_complete_void(long a0, UniffiRustCallStatus a1) { Rt.completeVoid(a0, a1); }
    // A buffer with null data is ignored. Otherwise the memory goes back through Native.free and
    // Rt's count of live buffers drops by one.
    @Implementation protected void ffi_norravan_ffi_rustbuffer_free(RustBuffer.ByValue a0, UniffiRustCallStatus a1) { Rt.bufferFree(a0, a1); }
    // Allocates exactly len plus additional bytes, copies the first len bytes and frees the old
    // buffer. The result keeps the old len. For example, len 10 with additional 6 gives capacity
    // 16 and len 10.
    @Implementation protected RustBuffer.ByValue ffi_norravan_ffi_rustbuffer_reserve(RustBuffer.ByValue a0, long a1, UniffiRustCallStatus a2) { return Rt.bufferReserve(a0, a1, a2); }
    // Allocates with Native.malloc, with at least one byte even for size 0, and zero-fills the
    // memory. Both len and capacity are set to size, and Rt's live-buffer count goes up by one.
    @Implementation protected RustBuffer.ByValue ffi_norravan_ffi_rustbuffer_alloc(long a0, UniffiRustCallStatus a1) { return Rt.bufferAlloc(a0, a1); }
    // Copies the foreign bytes into a new buffer whose len and capacity equal the byte count;
    // nothing is copied when the count is 0.
    @Implementation protected RustBuffer.ByValue ffi_norravan_ffi_rustbuffer_from_bytes(ForeignBytes.ByValue a0, UniffiRustCallStatus a1) { return Rt.bufferFromBytes(a0, a1); }
}
