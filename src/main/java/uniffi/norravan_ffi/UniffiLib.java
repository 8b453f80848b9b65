/*
 * Gives the package one object whose native methods JNA binds directly to the same-named symbols
 * of the norravan_ffi library, covering the objects, functions, callback vtables, futures and
 * buffers declared here. Class loading runs the integrity check, binds the natives, then passes
 * INSTANCE to each callback-interface holder, and that order must hold because no native may be
 * called before it is bound. Synchronous calls report failure through the UniffiRustCallStatus
 * passed last, while calls without one return a future handle that the
 * ffi_norravan_ffi_rust_future_* group drives to completion. Object calls take a handle from a
 * constructor or clone and end with the matching free. A single lazily built UniffiCleaner is
 * shared through getCLEANER$app.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Native;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * JNA direct-mapped entry points into the norravan_ffi native library. The static block below binds
 * every native method when the class loads, so the first touch of this class also loads the
 * library. If that fails, class initialization fails, and every later use of the class throws
 * NoClassDefFoundError.
 */
public final class UniffiLib {
    /**
     * The only instance, since the constructor is private. It is declared above the static block,
     * and Java runs static initializers in textual order, so it is already non-null when the block
     * passes it to the callback-interface holders. Callers reach the natives through it because
     * they are instance methods.
     */
    public static final UniffiLib INSTANCE = new UniffiLib();

    // Created lazily on first use
    private final static Lazy<UniffiCleaner> cleanerDelegate = LazyKt.lazy(UniffiLib::createCleaner);

    static {
        // Contract version and checksums first (IntegrityCheckingUniffiLib's own static block), so
        // a mismatched library fails before any call through this class.
        Norravan_ffiKt.uniffiEnsureInitialized();
        // Binds each native method below to the symbol of the same name in the library whose name
        // Norravan_ffiKt.findLibraryName returns for "norravan_ffi". JNA matches by name only and
        // passes arguments by position, so a parameter list that drifts from the exported
        // signature is not caught here.
        Native.register(UniffiLib.class, Norravan_ffiKt.findLibraryName("norravan_ffi"));
        // Each holder receives INSTANCE only after Native.register, because any native it invoked
        // through INSTANCE before binding would throw UnsatisfiedLinkError. These calls must
        // therefore stay below the registration.
        uniffiCallbackInterfaceCloudProgress.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceLogSink.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceS3Progress.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceSasConfirmer.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceSasGate.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceSeedStore.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceSinkProvider.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceSpeedtestObserver.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceTokenStore.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceTransferObserver.INSTANCE.register$app(INSTANCE);
    }

    /**
     * Private, so INSTANCE stays the only instance. It does no work, which is why building
     * INSTANCE before the natives are bound causes no problem.
     */
    private UniffiLib() {}

    /**
     * Builds the shared cleaner by passing the UniffiCleaner companion to Norravan_ffiKt.create.
     * It is reached only through createCleaner, which the lazy delegate calls on first access.
     */
    private static final UniffiCleaner CLEANER_delegate$lambda$0() {
        return Norravan_ffiKt.create(UniffiCleaner.Companion);
    }

    // Initializer for the lazy cleaner
    public static UniffiCleaner createCleaner() {
        // Runs only when the lazy delegate is first read, so no cleaner is created unless
        // something asks for one.
        return CLEANER_delegate$lambda$0();
    }
    
    /**
     * Returns the one shared cleaner. LazyKt.lazy without a mode is synchronized, so concurrent
     * first calls still run createCleaner once and all receive the same object.
     */
    public final UniffiCleaner getCLEANER$app() {
        return (UniffiCleaner) cleanerDelegate.getValue();
    }
    
    /**
     * Each clone_* takes a live handle and returns a second handle to the same Rust object, under
     * UniFFI's reference-counted handle scheme. Both handles must later be released separately
     * with the matching free_*. Check the status before using the result, because on error the
     * returned long is not meaningful.
     */
    public native long uniffi_norravan_ffi_fn_clone_benchsession(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_clone_clientsession(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_clone_cloudprogress(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_clone_cloudsession(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_clone_hostsession(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_clone_logsink(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_clone_s3progress(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_clone_s3session(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_clone_sasconfirmer(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_clone_sasgate(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_clone_seedstore(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_clone_sinkprovider(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_clone_speedtestobserver(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_clone_speedtestsession(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_clone_taginbox(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_clone_tagsession(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_clone_tokenstore(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_clone_transferobserver(long handle, UniffiRustCallStatus uniffi_out_err);
    
    /**
     * Each free_* releases one handle obtained from a constructor or a clone, and the object is
     * dropped only when its last handle is freed. Free a handle exactly once and never use it
     * afterwards, because a freed handle passed to any method hands Rust released memory.
     */
    public native void uniffi_norravan_ffi_fn_free_benchsession(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_free_clientsession(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_free_cloudprogress(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_free_cloudsession(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_free_hostsession(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_free_logsink(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_free_s3progress(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_free_s3session(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_free_sasconfirmer(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_free_sasgate(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_free_seedstore(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_free_sinkprovider(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_free_speedtestobserver(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_free_speedtestsession(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_free_taginbox(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_free_tagsession(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_free_tokenstore(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_free_transferobserver(long handle, UniffiRustCallStatus uniffi_out_err);
    
    /**
     * Constructors return a new handle in a long and fill the status synchronously. A success
     * status means the handle is live and owned by the caller until the matching free_*. Under
     * UniFFI, a RustBuffer argument passes to Rust on the call, so the caller must not free or
     * reuse config afterwards. The observer is a handle value passed as a long, not a Java object.
     */
    public native long uniffi_norravan_ffi_fn_constructor_benchsession_start(RustBuffer.ByValue config, long observer, UniffiRustCallStatus uniffi_out_err);
    
    /**
     * The tag-offer variant takes the same arguments with tagOffer inserted before observer. Keep
     * this order identical to the exported symbol, because arguments are matched by position.
     */
    public native long uniffi_norravan_ffi_fn_constructor_clientsession_connect(RustBuffer.ByValue url, RustBuffer.ByValue token, RustBuffer.ByValue deviceName, long observer, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_constructor_clientsession_connect_tag_offer(RustBuffer.ByValue url, RustBuffer.ByValue token, RustBuffer.ByValue deviceName, RustBuffer.ByValue tagOffer, long observer, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_constructor_cloudsession_new(UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_constructor_hostsession_start(RustBuffer.ByValue url, RustBuffer.ByValue token, RustBuffer.ByValue path, long observer, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_constructor_hostsession_start_tag_offer(RustBuffer.ByValue url, RustBuffer.ByValue token, RustBuffer.ByValue path, RustBuffer.ByValue tagOffer, long observer, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_constructor_s3session_new(RustBuffer.ByValue config, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_constructor_speedtestsession_start(RustBuffer.ByValue config, long observer, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_constructor_taginbox_new(UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_constructor_tagsession_new(UniffiRustCallStatus uniffi_out_err);
    
    /**
     * UniFFI carries booleans as one byte, so the result is 0 for false and 1 for true. Byte
     * parameters such as remember in begin_login follow the same rule: pass 1 or 0.
     */
    public native byte uniffi_norravan_ffi_fn_func_access_token_present(UniffiRustCallStatus uniffi_out_err);
    
    /**
     * A returned RustBuffer.ByValue belongs to the caller. It must be released once with
     * ffi_norravan_ffi_rustbuffer_free after its contents are read, or it leaks.
     */
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_func_account(UniffiRustCallStatus uniffi_out_err);
    
    /**
     * As with account, the returned buffer belongs to the caller and must be freed once after it
     * is decoded.
     */
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_func_active_tag_session(UniffiRustCallStatus uniffi_out_err);
    
    /**
     * Functions without a UniffiRustCallStatus are async. The returned long is a future handle,
     * and errors surface only through the status passed to the matching
     * ffi_norravan_ffi_rust_future_complete_*.
     */
    public native long uniffi_norravan_ffi_fn_func_begin_login(RustBuffer.ByValue identifier, byte remember);
    
    /**
     * Async like begin_login. The long is a future handle, and remember is a boolean byte.
     */
    public native long uniffi_norravan_ffi_fn_func_begin_setup_totp(RustBuffer.ByValue identifier, byte remember);
    
    public native void uniffi_norravan_ffi_fn_func_clear_tag_session(UniffiRustCallStatus uniffi_out_err);
    
    public native byte uniffi_norravan_ffi_fn_func_code_is_acceptable(RustBuffer.ByValue code, UniffiRustCallStatus uniffi_out_err);
    
    /**
     * It returns a long but also takes a status, so under the rule above it is synchronous and the
     * long is its direct result, not a future handle. The same holds for hostsession_deliveries
     * and for sinkprovider open_output and reopen.
     */
    public native long uniffi_norravan_ffi_fn_func_diagnostics_clear(UniffiRustCallStatus uniffi_out_err);
    
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_func_diagnostics_summary(UniffiRustCallStatus uniffi_out_err);
    
    /**
     * Async, so the long handle argument is an input value and the returned long is a separate
     * future. Only the returned future goes through poll, complete and free.
     */
    public native long uniffi_norravan_ffi_fn_func_finish_login(long handle, RustBuffer.ByValue code);
    
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_func_generate_code(byte digits, UniffiRustCallStatus uniffi_out_err);
    
    /**
     * Async even though it takes only a url. Its result, including any error, comes from the
     * complete_* call that matches its return type.
     */
    public native long uniffi_norravan_ffi_fn_func_https_check(RustBuffer.ByValue url);
    
    /**
     * dataDir and appVersion are serialized strings. As with every RustBuffer argument, ownership
     * passes to Rust on the call, so neither buffer may be freed or reused afterwards.
     */
    public native void uniffi_norravan_ffi_fn_func_init(RustBuffer.ByValue dataDir, long sink, RustBuffer.ByValue appVersion, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_func_logout(UniffiRustCallStatus uniffi_out_err);
    
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_func_parse_deep_link(RustBuffer.ByValue link, UniffiRustCallStatus uniffi_out_err);
    
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_func_plan_limit(UniffiRustCallStatus uniffi_out_err);
    
    /**
     * Async. The gate argument is a handle value passed as a long rather than a native pointer.
     */
    public native long uniffi_norravan_ffi_fn_func_sas_roundtrip(long gate);
    
    public native void uniffi_norravan_ffi_fn_func_set_android_networks(RustBuffer.ByValue networks, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_func_set_bearer_token(RustBuffer.ByValue token, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_func_set_pins_path(RustBuffer.ByValue path, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_func_set_seed_store(long store, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_func_set_token_store(long store, UniffiRustCallStatus uniffi_out_err);
    
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_func_smoke_report(UniffiRustCallStatus uniffi_out_err);
    
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_func_speedtest_known_servers(UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_func_tag_forget_identity(UniffiRustCallStatus uniffi_out_err);
    
    public native byte uniffi_norravan_ffi_fn_func_tag_identity_ready(UniffiRustCallStatus uniffi_out_err);
    
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_func_tag_normalize(RustBuffer.ByValue tag, UniffiRustCallStatus uniffi_out_err);
    
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_func_tag_public_key(UniffiRustCallStatus uniffi_out_err);
    
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_func_take_active_offer_id(UniffiRustCallStatus uniffi_out_err);
    
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_func_take_offer_id(RustBuffer.ByValue tag, UniffiRustCallStatus uniffi_out_err);
    
    /**
     * The vtable is a JNA Structure of function pointers. UniFFI keeps the pointer it receives, so
     * the structure must stay strongly reachable for the rest of the process. Each
     * init_callback_vtable_* must run before Rust first calls that interface.
     */
    public native void uniffi_norravan_ffi_fn_init_callback_vtable_cloudprogress(UniffiVTableCallbackInterfaceCloudProgress vtable);
    
    public native void uniffi_norravan_ffi_fn_init_callback_vtable_logsink(UniffiVTableCallbackInterfaceLogSink vtable);
    
    public native void uniffi_norravan_ffi_fn_init_callback_vtable_s3progress(UniffiVTableCallbackInterfaceS3Progress vtable);
    
    public native void uniffi_norravan_ffi_fn_init_callback_vtable_sasconfirmer(UniffiVTableCallbackInterfaceSasConfirmer vtable);
    
    public native void uniffi_norravan_ffi_fn_init_callback_vtable_sasgate(UniffiVTableCallbackInterfaceSasGate vtable);
    
    public native void uniffi_norravan_ffi_fn_init_callback_vtable_seedstore(UniffiVTableCallbackInterfaceSeedStore vtable);
    
    public native void uniffi_norravan_ffi_fn_init_callback_vtable_sinkprovider(UniffiVTableCallbackInterfaceSinkProvider vtable);
    
    public native void uniffi_norravan_ffi_fn_init_callback_vtable_speedtestobserver(UniffiVTableCallbackInterfaceSpeedtestObserver vtable);
    
    public native void uniffi_norravan_ffi_fn_init_callback_vtable_tokenstore(UniffiVTableCallbackInterfaceTokenStore vtable);
    
    public native void uniffi_norravan_ffi_fn_init_callback_vtable_transferobserver(UniffiVTableCallbackInterfaceTransferObserver vtable);
    
    /**
     * Method calls take the object's handle first, as ptr. That handle must come from a
     * constructor or clone and must not yet have been freed.
     */
    public native void uniffi_norravan_ffi_fn_method_benchsession_cancel(long ptr, UniffiRustCallStatus uniffi_out_err);
    
    /**
     * finished has no status, so it is async. Poll the returned future until it is ready, read the
     * result with the complete_* matching its return type, then free the future.
     */
    public native long uniffi_norravan_ffi_fn_method_benchsession_finished(long ptr);
    
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_method_benchsession_stage(long ptr, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_clientsession_cancel(long ptr, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_clientsession_download(long ptr, RustBuffer.ByValue relPath, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_clientsession_download_all(long ptr, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_method_clientsession_finished(long ptr);
    
    public native void uniffi_norravan_ffi_fn_method_clientsession_leave(long ptr, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_clientsession_pause(long ptr, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_clientsession_resume(long ptr, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_cloudprogress_on_progress(long ptr, long sent, long total, UniffiRustCallStatus uniffi_out_err);
    
    /**
     * The cloudsession methods without a status are async and each returns a future handle.
     * base_url takes a status and returns its buffer directly.
     */
    public native long uniffi_norravan_ffi_fn_method_cloudsession_abort_upload(long ptr, RustBuffer.ByValue uploadId);
    
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_method_cloudsession_base_url(long ptr, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_method_cloudsession_delete(long ptr, RustBuffer.ByValue path, byte recursive);
    
    public native long uniffi_norravan_ffi_fn_method_cloudsession_download(long ptr, RustBuffer.ByValue path, long sink, RustBuffer.ByValue resumeId);
    
    public native long uniffi_norravan_ffi_fn_method_cloudsession_list(long ptr, RustBuffer.ByValue path);
    
    public native long uniffi_norravan_ffi_fn_method_cloudsession_mkdir(long ptr, RustBuffer.ByValue path);
    
    public native long uniffi_norravan_ffi_fn_method_cloudsession_rename(long ptr, RustBuffer.ByValue from, RustBuffer.ByValue to);
    
    public native long uniffi_norravan_ffi_fn_method_cloudsession_revoke(long ptr, RustBuffer.ByValue shareId);
    
    public native long uniffi_norravan_ffi_fn_method_cloudsession_share(long ptr, RustBuffer.ByValue path, byte writable, RustBuffer.ByValue recipient);
    
    public native long uniffi_norravan_ffi_fn_method_cloudsession_shares(long ptr);
    
    public native long uniffi_norravan_ffi_fn_method_cloudsession_status(long ptr);
    
    /**
     * source and progress are handle values, while resumeId and replace are RustBuffers. The
     * argument order must match the exported symbol exactly, because JNA passes arguments by
     * position.
     */
    public native long uniffi_norravan_ffi_fn_method_cloudsession_upload(long ptr, long source, long progress, RustBuffer.ByValue resumeId, RustBuffer.ByValue replace);
    
    /**
     * Synchronous with a status. The paths buffer passes to Rust, and the returned buffer belongs
     * to the caller, who frees it once after decoding.
     */
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_method_hostsession_add_files(long ptr, RustBuffer.ByValue paths, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_method_hostsession_deliveries(long ptr, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_method_hostsession_finished(long ptr);
    
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_method_hostsession_list(long ptr, UniffiRustCallStatus uniffi_out_err);
    
    /**
     * Returns a boolean byte, 0 or 1, together with the status. On error the byte is not
     * meaningful, so check the status first.
     */
    public native byte uniffi_norravan_ffi_fn_method_hostsession_remove(long ptr, long fileId, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_hostsession_stop(long ptr, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_logsink_log(long ptr, RustBuffer.ByValue msg, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_s3progress_on_progress(long ptr, long sent, long total, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_method_s3session_delete(long ptr, RustBuffer.ByValue key);
    
    public native long uniffi_norravan_ffi_fn_method_s3session_download(long ptr, RustBuffer.ByValue key, long sink, RustBuffer.ByValue resumeId);
    
    public native long uniffi_norravan_ffi_fn_method_s3session_list(long ptr, RustBuffer.ByValue prefix);
    
    public native long uniffi_norravan_ffi_fn_method_s3session_test(long ptr);
    
    public native long uniffi_norravan_ffi_fn_method_s3session_upload(long ptr, long source, long progress, RustBuffer.ByValue resumeId, RustBuffer.ByValue key);
    
    /**
     * Async. The result comes from whichever complete_* matches its Rust return type, which this
     * signature does not show.
     */
    public native long uniffi_norravan_ffi_fn_method_sasconfirmer_confirm(long ptr, RustBuffer.ByValue sasDisplay);
    
    public native long uniffi_norravan_ffi_fn_method_sasgate_confirm(long ptr, RustBuffer.ByValue sas, RustBuffer.ByValue peerLabel);
    
    public native void uniffi_norravan_ffi_fn_method_seedstore_delete(long ptr, UniffiRustCallStatus uniffi_out_err);
    
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_method_seedstore_get(long ptr, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_seedstore_put(long ptr, RustBuffer.ByValue seed, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_sinkprovider_discard(long ptr, RustBuffer.ByValue rel, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_sinkprovider_finalize(long ptr, RustBuffer.ByValue rel, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_method_sinkprovider_open_output(long ptr, RustBuffer.ByValue rel, long size, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_method_sinkprovider_reopen(long ptr, RustBuffer.ByValue rel, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_speedtestobserver_on_update(long ptr, RustBuffer.ByValue update, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_speedtestsession_cancel(long ptr, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_method_speedtestsession_finished(long ptr);
    
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_method_speedtestsession_snapshot(long ptr, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_method_taginbox_connect(long ptr);
    
    public native long uniffi_norravan_ffi_fn_method_taginbox_disconnect(long ptr);
    
    public native long uniffi_norravan_ffi_fn_method_taginbox_next_event(long ptr);
    
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_method_tagsession_base_url(long ptr, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_check(long ptr, RustBuffer.ByValue rawTag);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_claim(long ptr, RustBuffer.ByValue tag);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_contact_accept(long ptr, RustBuffer.ByValue tag);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_contact_decline(long ptr, RustBuffer.ByValue tag);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_contact_remove(long ptr, RustBuffer.ByValue tag);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_contact_request(long ptr, RustBuffer.ByValue tag);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_contacts(long ptr);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_me(long ptr);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_message_delete(long ptr, RustBuffer.ByValue messageId);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_message_send(long ptr, RustBuffer.ByValue tag, RustBuffer.ByValue body);
    
    /**
     * limit and beforeSend travel as RustBuffers rather than as numbers, so they are serialized
     * values and must be written with the matching converter. UniFFI serializes optionals this
     * way, for example.
     */
    public native long uniffi_norravan_ffi_fn_method_tagsession_messages(long ptr, RustBuffer.ByValue tag, RustBuffer.ByValue limit, RustBuffer.ByValue beforeSend);
    
    /**
     * remember is a boolean byte, 1 or 0, as elsewhere.
     */
    public native long uniffi_norravan_ffi_fn_method_tagsession_offer_accept(long ptr, RustBuffer.ByValue offerId, byte remember);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_offer_cancel(long ptr, RustBuffer.ByValue offerId);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_offer_complete(long ptr, RustBuffer.ByValue offerId);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_offer_create(long ptr, RustBuffer.ByValue tag, RustBuffer.ByValue payloadJson);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_offer_decline(long ptr, RustBuffer.ByValue offerId);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_offers(long ptr);
    
    /**
     * pin_remove and pins take a status, so they are synchronous, unlike the tagsession methods
     * around them that return futures.
     */
    public native void uniffi_norravan_ffi_fn_method_tagsession_pin_remove(long ptr, RustBuffer.ByValue displayName, UniffiRustCallStatus uniffi_out_err);
    
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_method_tagsession_pins(long ptr, UniffiRustCallStatus uniffi_out_err);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_register_key(long ptr);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_resolve(long ptr, RustBuffer.ByValue rawTag);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_set_enabled(long ptr, byte enabled);
    
    public native long uniffi_norravan_ffi_fn_method_tagsession_suggest(long ptr, RustBuffer.ByValue query);
    
    public native void uniffi_norravan_ffi_fn_method_tokenstore_delete(long ptr, RustBuffer.ByValue baseUrl, UniffiRustCallStatus uniffi_out_err);
    
    public native RustBuffer.ByValue uniffi_norravan_ffi_fn_method_tokenstore_get(long ptr, RustBuffer.ByValue baseUrl, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_tokenstore_put(long ptr, RustBuffer.ByValue baseUrl, RustBuffer.ByValue token, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_transferobserver_on_catalog(long ptr, RustBuffer.ByValue catalog, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_transferobserver_on_file_done(long ptr, RustBuffer.ByValue file, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_transferobserver_on_progress(long ptr, RustBuffer.ByValue stats, UniffiRustCallStatus uniffi_out_err);
    
    public native void uniffi_norravan_ffi_fn_method_transferobserver_on_status(long ptr, RustBuffer.ByValue status, UniffiRustCallStatus uniffi_out_err);
    
    /**
     * Async protocol, one group per return type. First call poll with a continuation callback and
     * callbackData, and Rust invokes the callback with that data to ask for another poll or to say
     * the future is ready. Once it is ready, call complete exactly once to get the value and fill
     * the status, then call free exactly once. cancel may come before free, and the handle is
     * invalid after free. Use the suffix matching the function's Rust return type, because a
     * mismatch reads the result as the wrong type.
     */
    public native void ffi_norravan_ffi_rust_future_poll_u8(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);
    
    public native void ffi_norravan_ffi_rust_future_cancel_u8(long handle);
    
    public native void ffi_norravan_ffi_rust_future_free_u8(long handle);
    
    public native int ffi_norravan_ffi_rust_future_complete_u8(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void ffi_norravan_ffi_rust_future_poll_i8(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);
    
    public native void ffi_norravan_ffi_rust_future_cancel_i8(long handle);
    
    public native void ffi_norravan_ffi_rust_future_free_i8(long handle);
    
    /**
     * The i8 and i16 results map to byte and short of the same width, so signed values arrive
     * unchanged.
     */
    public native byte ffi_norravan_ffi_rust_future_complete_i8(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void ffi_norravan_ffi_rust_future_poll_u16(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);
    
    public native void ffi_norravan_ffi_rust_future_cancel_u16(long handle);
    
    public native void ffi_norravan_ffi_rust_future_free_u16(long handle);
    
    public native int ffi_norravan_ffi_rust_future_complete_u16(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void ffi_norravan_ffi_rust_future_poll_i16(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);
    
    public native void ffi_norravan_ffi_rust_future_cancel_i16(long handle);
    
    public native void ffi_norravan_ffi_rust_future_free_i16(long handle);
    
    public native short ffi_norravan_ffi_rust_future_complete_i16(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void ffi_norravan_ffi_rust_future_poll_u32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);
    
    public native void ffi_norravan_ffi_rust_future_cancel_u32(long handle);
    
    public native void ffi_norravan_ffi_rust_future_free_u32(long handle);
    
    /**
     * A u32 result arrives in a signed int, so anything above Integer.MAX_VALUE reads as negative.
     * For example, 4,000,000,000 comes back as -294,967,296, and Integer.toUnsignedLong turns it
     * back into 4,000,000,000.
     */
    public native int ffi_norravan_ffi_rust_future_complete_u32(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void ffi_norravan_ffi_rust_future_poll_i32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);
    
    public native void ffi_norravan_ffi_rust_future_cancel_i32(long handle);
    
    public native void ffi_norravan_ffi_rust_future_free_i32(long handle);
    
    public native int ffi_norravan_ffi_rust_future_complete_i32(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void ffi_norravan_ffi_rust_future_poll_u64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);
    
    public native void ffi_norravan_ffi_rust_future_cancel_u64(long handle);
    
    public native void ffi_norravan_ffi_rust_future_free_u64(long handle);
    
    /**
     * The same applies to u64 in a long: values above Long.MAX_VALUE read as negative. Use
     * Long.toUnsignedString or Long.compareUnsigned to handle them.
     */
    public native long ffi_norravan_ffi_rust_future_complete_u64(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void ffi_norravan_ffi_rust_future_poll_i64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);
    
    public native void ffi_norravan_ffi_rust_future_cancel_i64(long handle);
    
    public native void ffi_norravan_ffi_rust_future_free_i64(long handle);
    
    public native long ffi_norravan_ffi_rust_future_complete_i64(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void ffi_norravan_ffi_rust_future_poll_f32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);
    
    public native void ffi_norravan_ffi_rust_future_cancel_f32(long handle);
    
    public native void ffi_norravan_ffi_rust_future_free_f32(long handle);
    
    public native float ffi_norravan_ffi_rust_future_complete_f32(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void ffi_norravan_ffi_rust_future_poll_f64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);
    
    public native void ffi_norravan_ffi_rust_future_cancel_f64(long handle);
    
    public native void ffi_norravan_ffi_rust_future_free_f64(long handle);
    
    public native double ffi_norravan_ffi_rust_future_complete_f64(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void ffi_norravan_ffi_rust_future_poll_rust_buffer(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);
    
    public native void ffi_norravan_ffi_rust_future_cancel_rust_buffer(long handle);
    
    public native void ffi_norravan_ffi_rust_future_free_rust_buffer(long handle);
    
    /**
     * On success, the buffer returned here belongs to the caller and must be freed once with
     * ffi_norravan_ffi_rustbuffer_free after decoding. The future is a separate handle and still
     * needs free_rust_buffer.
     */
    public native RustBuffer.ByValue ffi_norravan_ffi_rust_future_complete_rust_buffer(long handle, UniffiRustCallStatus uniffi_out_err);
    
    public native void ffi_norravan_ffi_rust_future_poll_void(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);
    
    public native void ffi_norravan_ffi_rust_future_cancel_void(long handle);
    
    public native void ffi_norravan_ffi_rust_future_free_void(long handle);
    
    /**
     * Void futures still need complete, because errors and cancellation reach the caller only
     * through the status it fills.
     */
    public native void ffi_norravan_ffi_rust_future_complete_void(long handle, UniffiRustCallStatus uniffi_out_err);
    
    /**
     * Frees a buffer that Rust allocated. Pass each buffer here exactly once. Freeing one twice,
     * or freeing a buffer already handed to Rust as an argument, releases the same memory twice.
     */
    public native void ffi_norravan_ffi_rustbuffer_free(RustBuffer.ByValue buf, UniffiRustCallStatus uniffi_out_err);
    
    /**
     * Grows buf so that at least additional more bytes fit after its current length. Rust takes
     * the input buffer, so use only the returned one afterwards, since the old storage may have
     * moved.
     */
    public native RustBuffer.ByValue ffi_norravan_ffi_rustbuffer_reserve(RustBuffer.ByValue buf, long additional, UniffiRustCallStatus uniffi_out_err);
    
    /**
     * Allocates a Rust-owned buffer with room for at least size bytes. It is usually filled on the
     * Java side and then passed as an argument, which gives ownership back to Rust.
     */
    public native RustBuffer.ByValue ffi_norravan_ffi_rustbuffer_alloc(long size, UniffiRustCallStatus uniffi_out_err);
    
    /**
     * Copies the bytes that ForeignBytes describes into a new Rust-owned buffer. The foreign
     * memory is only read during the call, so the caller keeps it and releases it.
     */
    public native RustBuffer.ByValue ffi_norravan_ffi_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, UniffiRustCallStatus uniffi_out_err);
}
