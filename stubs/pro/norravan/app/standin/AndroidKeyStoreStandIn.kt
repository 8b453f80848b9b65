// Stands in for the device's Android Keystore, the "AndroidKeyStore" JCA provider that Android
// installs in every app process and Robolectric does not have: a KeyStore of secret keys and an AES
// KeyGenerator that takes a KeyGenParameterSpec, on a device without StrongBox. Keys are kept in
// this process's memory (a real keystore keeps them in secure hardware and never hands them out);
// ciphers are the JDK's own. Read the spec by reflection: the provider is JVM-wide, and each
// Robolectric sandbox has its own android classes.
package pro.norravan.app.standin

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.ProviderException
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "local stand-in for the Android Keystore") {
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    companion object {
        internal val keys = ConcurrentHashMap<String, SecretKey>()

        /** Registers the provider once per JVM, as the device has it in every process. */
        @JvmStatic fun install() {
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("keys are made by the AndroidKeyStore KeyGenerator")
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var bits = 256
        private var strongBox = false
        private val random = SecureRandom()

        override fun engineInit(random: SecureRandom?) = throw IllegalStateException("a KeyGenParameterSpec is required")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw IllegalStateException("a KeyGenParameterSpec is required")

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            val spec = params ?: throw java.security.InvalidAlgorithmParameterException("no KeyGenParameterSpec")
            if (spec.javaClass.name != "android.security.keystore.KeyGenParameterSpec")
                throw java.security.InvalidAlgorithmParameterException("not a KeyGenParameterSpec: ${spec.javaClass.name}")
            fun <T> get(name: String): T = @Suppress("UNCHECKED_CAST") (spec.javaClass.getMethod(name).invoke(spec) as T)
            alias = get("getKeystoreAlias")
            bits = get<Int>("getKeySize").takeIf { it > 0 } ?: 256
            strongBox = get("isStrongBoxBacked")
        }

        override fun engineGenerateKey(): SecretKey {
            val a = alias ?: throw IllegalStateException("not initialized")
            // This device has no StrongBox (android.security.keystore.StrongBoxUnavailableException is a ProviderException).
            if (strongBox) throw ProviderException("StrongBox unavailable")
            val key = SecretKeySpec(ByteArray(bits / 8).also { random.nextBytes(it) }, "AES")
            keys[a] = key
            return key
        }
    }
}
