#!/usr/bin/env python3
# Part of the stand-in for the absent native library norravan_ffi: generates ShadowUniffiLib.java,
# the shadow that takes over the library's entry points, from UniffiLib.java (one @Implementation per native; those
# listed in IMPL forward to the Engine* objects, the rest report "not provided" through their status).
# Run from the repository root:
#   python3 stubs/pro/norravan/app/standin/gen_shadow.py src/main/java/uniffi/norravan_ffi/UniffiLib.java \
#       stubs/pro/norravan/app/standin/ShadowUniffiLib.java
import re, sys
src, out = sys.argv[1], sys.argv[2]
text = open(src).read()
natives = re.findall(r'public native ([\w.]+) (\w+)\(([^)]*)\);', text)
PFX = 'uniffi_norravan_ffi_fn_'
# short name -> Kotlin object that implements it (same parameters as the native)
IMPL = {}
for n in ['func_init','func_set_token_store','func_set_seed_store','func_set_pins_path','func_set_android_networks',
          'func_set_bearer_token','func_tag_identity_ready','func_diagnostics_summary','func_diagnostics_clear',
          'func_generate_code','func_code_is_acceptable','func_parse_deep_link','func_smoke_report','func_https_check']:
    IMPL[n] = 'EngineStart'
for n in ['constructor_hostsession_start','method_hostsession_add_files','method_hostsession_deliveries',
          'method_hostsession_finished','method_hostsession_list','method_hostsession_remove','method_hostsession_stop',
          'constructor_clientsession_connect','method_clientsession_cancel','method_clientsession_download',
          'method_clientsession_download_all','method_clientsession_finished','method_clientsession_leave',
          'method_clientsession_pause','method_clientsession_resume']:
    IMPL[n] = 'EngineTransfer'
for n in ['func_begin_login','func_begin_setup_totp','func_finish_login','func_account','func_access_token_present',
          'func_logout','func_plan_limit']:
    IMPL[n] = 'EngineAccount'
for n in ['constructor_cloudsession_new','method_cloudsession_base_url','method_cloudsession_status','method_cloudsession_list',
          'method_cloudsession_mkdir','method_cloudsession_rename','method_cloudsession_delete','method_cloudsession_upload',
          'method_cloudsession_download','method_cloudsession_abort_upload','method_cloudsession_share',
          'method_cloudsession_shares','method_cloudsession_revoke']:
    IMPL[n] = 'EngineCloud'
DEFAULT = {'void': None, 'long': '0L', 'byte': '(byte) 0', 'int': '0', 'short': '(short) 0', 'float': '0f',
           'double': '0d', 'RustBuffer.ByValue': 'new RustBuffer.ByValue()'}
COMPLETE = {'int': 'completeInt', 'byte': 'completeByte', 'short': 'completeShort', 'long': 'completeLong',
            'float': 'completeFloat', 'double': 'completeDouble', 'RustBuffer.ByValue': 'completeBuffer', 'void': 'completeVoid'}
lines = []
for ret, name, params in natives:
    ps = [p.strip().rsplit(' ', 1) for p in params.split(',') if p.strip()]
    types = [t for t, _ in ps]
    args = ['a%d' % i for i in range(len(ps))]
    sig = ', '.join('%s %s' % (t, a) for t, a in zip(types, args))
    call = ', '.join(args)
    short = name[len(PFX):] if name.startswith(PFX) else name
    has_st = types and types[-1] == 'UniffiRustCallStatus'
    if short.startswith('clone_'):
        body = 'return Rt.cloneHandle(%s);' % call
    elif short.startswith('free_'):
        body = 'Rt.freeHandle(%s);' % call
    elif short.startswith('init_callback_vtable_'):
        body = 'Rt.setVtable(%s);' % call
    elif name.startswith('ffi_norravan_ffi_rust_future_'):
        op = name[len('ffi_norravan_ffi_rust_future_'):].split('_')[0]
        if op == 'poll': body = 'Rt.poll(%s);' % call
        elif op == 'cancel': body = 'Rt.cancelFuture(%s);' % call
        elif op == 'free': body = 'Rt.freeFuture(%s);' % call
        else: body = ('' if ret == 'void' else 'return ') + 'Rt.%s(%s);' % (COMPLETE[ret], call)
    elif name.startswith('ffi_norravan_ffi_rustbuffer_'):
        op = name[len('ffi_norravan_ffi_rustbuffer_'):]
        body = ('' if ret == 'void' else 'return ') + 'Rt.buffer%s(%s);' % (''.join(w.title() for w in op.split('_')), call)
    elif short in IMPL:
        body = ('' if ret == 'void' else 'return ') + '%s.%s(%s);' % (IMPL[short], short, call)
    elif has_st:
        d = DEFAULT[ret]
        body = ('Rt.unsupported(%s, "%s");' % (args[-1], short)) if d is None else \
               ('return Rt.unsupported(%s, "%s", %s);' % (args[-1], short, d))
    elif ret == 'long':
        body = 'return Rt.unsupportedFuture("%s");' % short
    else:
        raise SystemExit('unhandled ' + name)
    lines.append('    @Implementation protected %s %s(%s) { %s }' % (ret, name, sig, body))
hdr = '''// Stands in for the absent native engine library norravan_ffi: a Robolectric shadow of
// uniffi.norravan_ffi.UniffiLib that takes over every native method (generated from UniffiLib.java,
// one line per native) and forwards it to the local engine (Rt runtime, Engine* objects).
package pro.norravan.app.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import uniffi.norravan_ffi.*;

@SuppressWarnings({"unused", "MethodName"})
@Implements(value = UniffiLib.class, isInAndroidSdk = false)
public class ShadowUniffiLib {
    /** Replaces UniffiLib's static initializer, which would bind the natives with JNA (no library here). */
    @Implementation
    protected static void __staticInitializer__() { Rt.initUniffiLib(); }

'''
open(out, 'w').write(hdr + '\n'.join(lines) + '\n}\n')
print(len(natives), 'natives;', sum(1 for r, n, p in natives if n[len(PFX):] in IMPL), 'with behaviour')
