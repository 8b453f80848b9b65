// Stands in for the absent native engine's sign-in client and, behind it, a plain local stand-in for
// the sign-in service (accounts, sessions and TOTP secrets kept under dataDir/standin-server/). It
// signs in the account the input names, keeps the access token through the app's TokenStore, and
// only ever has the free plan.
package pro.norravan.app.standin

import java.io.File
import java.net.URI
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import uniffi.norravan_ffi.*

object EngineAccount {
    const val PLAN = "free"
    const val PLAN_MAX_BYTES = 5L shl 30

    private class Pending(val identifier: String, val totpSecret: String?)
    private val pending = ConcurrentHashMap<Long, Pending>()
    @Volatile private var memoryToken: String? = null

    /** The cloud/account API base, derived from the signal URL (never contacted). */
    fun baseUrl(): String {
        val u = runCatching { URI(EngineStart.config?.signalUrl ?: "wss://relay.example/ws") }.getOrNull()
        val scheme = if (u?.scheme == "ws" || u?.scheme == "http") "http" else "https"
        return "$scheme://${u?.authority ?: "relay.example"}"
    }

    // ---- the sign-in service's records
    private fun dbFile() = File(EngineStart.dataDir(), "standin-server/auth.properties")
    private fun <T> db(write: Boolean = false, body: (Properties) -> T): T = synchronized(this) {
        val p = Properties()
        val f = dbFile()
        if (f.isFile) f.inputStream().use { p.load(it) }
        val r = body(p)
        if (write) { f.parentFile.mkdirs(); f.outputStream().use { p.store(it, "sign-in stand-in") } }
        r
    }

    private fun subjectOf(identifier: String) = "acct-" + sha256(identifier.lowercase()).take(12)

    private fun accountOf(subject: String, identifier: String) = AccountDto(
        subject,
        identifier.substringBefore('@'),
        identifier.takeIf { '@' in it },
        null,
        PLAN,
    )

    // ---- the access token, kept through the app's TokenStore
    fun token(): String? {
        EngineStart.bearer?.let { return it }
        val h = EngineStart.tokenStore
        if (h == 0L) return memoryToken
        val out = Rt.invokeBuffer { o, st -> Rt.tokens.get.callback(h, FfiConverterString.INSTANCE.lower(baseUrl()), o, st) }
        return FfiConverterOptionalString.INSTANCE.lift(out)
    }

    private fun putToken(t: String) {
        val h = EngineStart.tokenStore
        if (h == 0L) { memoryToken = t; return }
        Rt.invoke { st -> Rt.tokens.put.callback(h, FfiConverterString.INSTANCE.lower(baseUrl()), FfiConverterString.INSTANCE.lower(t), com.sun.jna.Pointer.NULL, st) }
    }

    private fun deleteToken() {
        val h = EngineStart.tokenStore
        memoryToken = null
        if (h != 0L) Rt.invoke { st -> Rt.tokens.delete.callback(h, FfiConverterString.INSTANCE.lower(baseUrl()), com.sun.jna.Pointer.NULL, st) }
    }

    /** The signed-in account: the token's session on the sign-in service, if it has one. */
    fun current(): AccountDto? {
        val t = token() ?: return null
        return db { p ->
            val subject = p.getProperty("session.${sha256(t)}") ?: return@db null
            accountOf(subject, p.getProperty("account.$subject") ?: subject)
        }
    }

    fun require(): AccountDto = current() ?: throw NorravanException.AuthRequired("sign in first")

    private fun identifier(raw: String): String {
        val id = raw.trim()
        if (!id.matches(Regex("^[A-Za-z0-9._%+-]{1,64}(@[A-Za-z0-9.-]+\\.[A-Za-z]{2,})?$")))
            throw NorravanException.Config("not an account name or e-mail: $raw")
        return id
    }

    private fun newHandle(p: Pending): Long {
        var h: Long
        do { h = EngineStart.random.nextLong() and Long.MAX_VALUE } while (h == 0L || pending.putIfAbsent(h, p) != null)
        return h
    }

    @JvmStatic fun func_begin_login(input: RustBuffer.ByValue, letMeChoose: Byte): Long {
        val raw = FfiConverterString.INSTANCE.lift(input)
        return Rt.future(true) {
            val id = identifier(raw)
            val h = newHandle(Pending(id, null))
            // The authorize URL is only built here and nothing serves it. Sign-in completes when
            // func_finish_login is called with the returned handle and a code.
            val url = baseUrl() + "/authorize?login=" + URLEncoder.encode(id, "UTF-8") + "&state=" + h.toULong() +
                (if (letMeChoose.toInt() != 0) "&prompt=select_account" else "")
            FfiConverterTypeLoginBegin.INSTANCE.lower(LoginBegin(url, h.toULong()))
        }
    }

    @JvmStatic fun func_begin_setup_totp(email: RustBuffer.ByValue, letMeChoose: Byte): Long {
        val raw = FfiConverterString.INSTANCE.lift(email)
        return Rt.future(true) {
            val id = identifier(raw)
            val secret = base32(ByteArray(20).also { EngineStart.random.nextBytes(it) })
            val h = newHandle(Pending(id, secret))
            val label = URLEncoder.encode("Norravan:$id", "UTF-8")
            FfiConverterTypeLoginBegin.INSTANCE.lower(LoginBegin("otpauth://totp/$label?secret=$secret&issuer=Norravan", h.toULong()))
        }
    }

    @JvmStatic fun func_finish_login(handle: Long, code: RustBuffer.ByValue): Long {
        val c = FfiConverterString.INSTANCE.lift(code).trim()
        return Rt.future(true) {
            val p = pending[handle] ?: throw NorravanException.AuthRequired("this sign-in has expired; start again")
            val subject = subjectOf(p.identifier)
            val secret = p.totpSecret ?: db { it.getProperty("totp.$subject") }
            val ok = if (secret != null) totpMatches(secret, c) else c.matches(Regex("^[A-Za-z0-9._~-]{6,512}$"))
            if (!ok) throw NorravanException.AuthRequired("the code is not valid")
            pending.remove(handle)
            val token = base32(ByteArray(32).also { EngineStart.random.nextBytes(it) }).lowercase()
            db(write = true) { db ->
                db.setProperty("account.$subject", p.identifier)
                if (p.totpSecret != null) db.setProperty("totp.$subject", p.totpSecret)
                db.setProperty("session.${sha256(token)}", subject)
            }
            putToken(token)
            EngineStart.log("signed in $subject")
            FfiConverterTypeAccountDto.INSTANCE.lower(accountOf(subject, p.identifier))
        }
    }

    @JvmStatic fun func_account(st: UniffiRustCallStatus): RustBuffer.ByValue = Rt.call(st, true, RustBuffer.ByValue()) {
        FfiConverterOptionalTypeAccountDto.INSTANCE.lower(current())
    }

    @JvmStatic fun func_access_token_present(st: UniffiRustCallStatus): Byte = Rt.call(st, false, 0.toByte()) {
        if (token() != null) 1 else 0
    }

    @JvmStatic fun func_logout(st: UniffiRustCallStatus) = Rt.call(st, true, Unit) {
        token()?.let { t -> db(write = true) { it.remove("session.${sha256(t)}") } }
        deleteToken()
        EngineStart.log("signed out")
    }

    /** The free plan's limit while signed in; nothing when signed out. */
    @JvmStatic fun func_plan_limit(st: UniffiRustCallStatus): RustBuffer.ByValue = Rt.call(st, false, RustBuffer.ByValue()) {
        FfiConverterOptionalTypePlanLimitDto.INSTANCE.lower(current()?.let { PlanLimitDto(PLAN, PLAN_MAX_BYTES.toULong()) })
    }

    // ---- helpers: RFC 6238 TOTP (HMAC-SHA1, 30 s, 6 digits, one step either side), base32, SHA-256
    fun totp(secret: String, step: Long): String {
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(unbase32(secret), "HmacSHA1")) }
        val h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array())
        val o = h[h.size - 1].toInt() and 0xf
        val bin = ((h[o].toInt() and 0x7f) shl 24) or ((h[o + 1].toInt() and 0xff) shl 16) or
            ((h[o + 2].toInt() and 0xff) shl 8) or (h[o + 3].toInt() and 0xff)
        return "%06d".format(bin % 1_000_000)
    }

    private fun totpMatches(secret: String, code: String): Boolean {
        val now = System.currentTimeMillis() / 30_000
        return code.matches(Regex("^\\d{6}$")) && (-1..1).any { totp(secret, now + it) == code }
    }

    private const val B32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
    fun base32(b: ByteArray): String {
        val sb = StringBuilder(); var buf = 0; var bits = 0
        for (x in b) { buf = (buf shl 8) or (x.toInt() and 0xff); bits += 8
            while (bits >= 5) { sb.append(B32[(buf shr (bits - 5)) and 31]); bits -= 5 } }
        if (bits > 0) sb.append(B32[(buf shl (5 - bits)) and 31])
        return sb.toString()
    }

    fun unbase32(s: String): ByteArray {
        val out = java.io.ByteArrayOutputStream(); var buf = 0; var bits = 0
        for (ch in s.uppercase().filter { it != '=' }) { buf = (buf shl 5) or B32.indexOf(ch); bits += 5
            if (bits >= 8) { out.write((buf shr (bits - 8)) and 0xff); bits -= 8 } }
        return out.toByteArray()
    }

    fun sha256(s: String): String = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}
