// Stands in for the absent native engine's start-up and local functions: init with its config,
// token/seed stores, pins path, networks, bearer token, identity readiness, room codes, deep
// links and the diagnostics log. Computed locally from the inputs; nothing leaves the process.
//
// For tests and the app side: codes are 3 (or, with letMeChoose, 4) groups of 3 digits joined by '-'
// (codeIsAcceptable: 2..6 groups of 3..8 letters/digits); links are https://<host>/r#CODE[&lan=1].
// SAS runs only when MobileConfig.enforceSas is set and goes to the SasConfirmer given to init (once
// as "sender", then as "receiver"; a false answer or an error rejects). tagIdentityReady is true when
// the SeedStore holds 64 hex digits. Files under MobileConfig.dataDir: diagnostics.log,
// received/ (receiver without a SinkProvider or downloadDir), standin-server/auth.properties (the
// sign-in service), standin-cloud/<subject>/ (cloud files, shares, monthly traffic). System
// properties norravan.standin.connectAttempts (5), .connectDelayMs (200), .sasTimeoutMs (120000).
package pro.norravan.app.standin

import com.sun.jna.Pointer
import java.io.File
import java.net.URI
import java.security.SecureRandom
import uniffi.norravan_ffi.*

object EngineStart {
    @Volatile var config: MobileConfig? = null
    @Volatile var confirmer = 0L
    @Volatile var logSink = 0L
    @Volatile var tokenStore = 0L
    @Volatile var seedStore = 0L
    @Volatile var pinsPath: String? = null
    @Volatile var bearer: String? = null
    @Volatile var networks: List<AndroidNetworkDto> = emptyList()
    val random = SecureRandom()

    /** Diagnostics rows: (time ms, line). Persisted to dataDir/diagnostics.log when enabled. */
    private val rows = ArrayList<Pair<Long, String>>()

    fun dataDir(): File = File(config?.dataDir ?: System.getProperty("java.io.tmpdir") + "/norravan-standin").also { it.mkdirs() }

    /** Logs a line: kept for diagnostics and handed to the app's LogSink. */
    fun log(line: String) {
        val cfg = config
        if (cfg?.diagnosticsEnabled != false) synchronized(rows) {
            rows += System.currentTimeMillis() to line
            if (cfg != null) runCatching { File(dataDir(), "diagnostics.log").appendText(line + "\n") }
        }
        val h = logSink
        if (h != 0L) runCatching {
            Rt.invoke { st -> Rt.logSink.log.callback(h, FfiConverterString.INSTANCE.lower(line), Pointer.NULL, st) }
        }
    }

    private fun replace(old: Long, new: Long, free: UniffiCallbackInterfaceFree?): Long { if (old != new) Rt.freeForeign(free, old); return new }

    @JvmStatic fun func_init(cfg: RustBuffer.ByValue, conf: Long, sinkOpt: RustBuffer.ByValue, st: UniffiRustCallStatus) = Rt.call(st, true, Unit) {
        val c = FfiConverterTypeMobileConfig.INSTANCE.lift(cfg)
        val sinkBytes = Rt.consume(sinkOpt)
        if (c.dataDir.isBlank()) throw NorravanException.Config("dataDir is empty")
        if (!c.signalUrl.matches(Regex("^(wss?|https?)://[^\\s/]+.*"))) throw NorravanException.Config("bad signal url: ${c.signalUrl}")
        File(c.dataDir).mkdirs()
        config = c
        confirmer = replace(confirmer, conf, Rt.sas.uniffiFree)
        val sink = if (sinkBytes.isNotEmpty() && sinkBytes[0].toInt() == 1) java.nio.ByteBuffer.wrap(sinkBytes, 1, 8).long else 0L
        logSink = replace(logSink, sink, Rt.logSink.uniffiFree)
        log("init: signal=${c.signalUrl} dataDir=${c.dataDir} profile=${c.securityProfile} enforceSas=${c.enforceSas}")
    }

    @JvmStatic fun func_set_token_store(h: Long, st: UniffiRustCallStatus) = Rt.call(st, false, Unit) {
        tokenStore = replace(tokenStore, h, Rt.tokens.uniffiFree)
    }

    @JvmStatic fun func_set_seed_store(h: Long, st: UniffiRustCallStatus) = Rt.call(st, false, Unit) {
        seedStore = replace(seedStore, h, Rt.seeds.uniffiFree)
    }

    @JvmStatic fun func_set_pins_path(p: RustBuffer.ByValue, st: UniffiRustCallStatus) = Rt.call(st, false, Unit) {
        pinsPath = FfiConverterString.INSTANCE.lift(p)
    }

    @JvmStatic fun func_set_bearer_token(t: RustBuffer.ByValue, st: UniffiRustCallStatus) = Rt.call(st, false, Unit) {
        bearer = FfiConverterOptionalString.INSTANCE.lift(t)
    }

    @JvmStatic fun func_set_android_networks(n: RustBuffer.ByValue, st: UniffiRustCallStatus) = Rt.call(st, false, Unit) {
        networks = FfiConverterSequenceTypeAndroidNetworkDto.INSTANCE.lift(n)
        log("networks: " + networks.joinToString { it.iface })
    }

    /** The identity seed from the app's SeedStore, if it holds one. */
    fun seed(): String? {
        val h = seedStore
        if (h == 0L) return null
        val out = Rt.invokeBuffer { o, st -> Rt.seeds.get.callback(h, o, st) }
        return FfiConverterOptionalString.INSTANCE.lift(out)
    }

    /** Ready when the seed store holds a well-formed seed (32 bytes, hex). */
    @JvmStatic fun func_tag_identity_ready(st: UniffiRustCallStatus): Byte = Rt.call(st, false, 0.toByte()) {
        if (seed()?.matches(Regex("^[0-9a-fA-F]{64}$")) == true) 1 else 0
    }

    // ---- room codes: groups of digits joined by '-' (3x3 digits, 4x3 when the user may choose)
    @JvmStatic fun func_generate_code(letMeChoose: Byte, st: UniffiRustCallStatus): RustBuffer.ByValue = Rt.call(st, false, RustBuffer.ByValue()) {
        val groups = if (letMeChoose.toInt() != 0) 4 else 3
        var code: String
        do {
            code = (1..groups).joinToString("-") { "%03d".format(random.nextInt(1000)) }
        } while (EngineTransfer.codeInUse(code))
        FfiConverterString.INSTANCE.lower(code)
    }

    private val CODE = Regex("^[0-9A-Za-z]{3,8}(-[0-9A-Za-z]{3,8}){1,5}$")
    fun acceptable(code: String) = CODE.matches(code)
    fun normalize(code: String) = code.trim().lowercase()

    @JvmStatic fun func_code_is_acceptable(c: RustBuffer.ByValue, st: UniffiRustCallStatus): Byte = Rt.call(st, false, 0.toByte()) {
        if (acceptable(FfiConverterString.INSTANCE.lift(c))) 1 else 0
    }

    /** https://<host>/r#CODE[&lan=1] and norravan://r#CODE[&lan=1] (also ?code=CODE). */
    fun parseLink(input: String): DeepLinkDto? {
        val uri = runCatching { URI(input.trim()) }.getOrNull() ?: return null
        val scheme = uri.scheme?.lowercase() ?: return null
        val pathOk = when (scheme) {
            "https", "http" -> uri.host != null && uri.path?.trimEnd('/') == "/r"
            "norravan" -> true
            else -> false
        }
        if (!pathOk) return null
        val params = (uri.rawFragment ?: uri.rawQuery ?: return null).split('&')
        val first = params.first()
        val code = if (first.startsWith("code=")) first.removePrefix("code=") else first
        if (!acceptable(code)) return null
        return DeepLinkDto(code, params.drop(1).any { it == "lan=1" })
    }

    @JvmStatic fun func_parse_deep_link(l: RustBuffer.ByValue, st: UniffiRustCallStatus): RustBuffer.ByValue = Rt.call(st, false, RustBuffer.ByValue()) {
        FfiConverterOptionalTypeDeepLinkDto.INSTANCE.lower(parseLink(FfiConverterString.INSTANCE.lift(l)))
    }

    @JvmStatic fun func_smoke_report(st: UniffiRustCallStatus): RustBuffer.ByValue = Rt.call(st, false, RustBuffer.ByValue()) {
        val c = config
        FfiConverterString.INSTANCE.lower(
            "engine: local stand-in\ninit: ${c != null}\nsignal: ${c?.signalUrl}\ndataDir: ${c?.dataDir}\n" +
                "tokenStore: ${tokenStore != 0L}\nseedStore: ${seed() != null}\nnetworks: ${networks.size}\n" +
                "rooms: ${EngineTransfer.roomCount()}\nsignedIn: ${EngineAccount.current() != null}\n")
    }

    /** Checks the URL's form; the stand-in never connects to a non-loopback server. */
    @JvmStatic fun func_https_check(u: RustBuffer.ByValue): Long {
        val url = FfiConverterString.INSTANCE.lift(u)
        return Rt.future(false) {
            val uri = URI(url)
            require(uri.scheme == "https" && uri.host != null) { "not an https URL: $url" }
            FfiConverterString.INSTANCE.lower("${uri.host}: not contacted (local stand-in)")
        }
    }

    @JvmStatic fun func_diagnostics_summary(st: UniffiRustCallStatus): RustBuffer.ByValue = Rt.call(st, false, RustBuffer.ByValue()) {
        val dto = synchronized(rows) {
            val file = config?.let { File(dataDir(), "diagnostics.log") }
            DiagnosticsSummaryDto(
                config?.diagnosticsEnabled ?: true,
                if (file?.isFile == true) 1uL else 0uL,
                rows.size.toULong(),
                rows.sumOf { it.second.toByteArray().size + 1 }.toULong(),
                rows.firstOrNull()?.first?.toULong(),
                rows.lastOrNull()?.first?.toULong(),
                if (file == null) rows.size.toULong() else 0uL,
                file?.isFile == true,
            )
        }
        FfiConverterTypeDiagnosticsSummaryDto.INSTANCE.lower(dto)
    }

    /** Drops every logged row; answers how many there were. */
    @JvmStatic fun func_diagnostics_clear(st: UniffiRustCallStatus): Long = Rt.call(st, true, 0L) {
        synchronized(rows) {
            val n = rows.size.toLong()
            rows.clear()
            config?.let { File(dataDir(), "diagnostics.log").delete() }
            n
        }
    }
}
