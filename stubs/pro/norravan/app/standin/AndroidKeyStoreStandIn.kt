// Stands in for the device's Android Keystore ("AndroidKeyStore" JCA provider), which Robolectric
// does not have: a KeyStore of secret keys kept in memory and an AES KeyGenerator that takes a
// KeyGenParameterSpec (alias, key size; a StrongBox-backed spec is refused, as on a device without
// StrongBox). The keys are plain software AES keys, so the usual providers' AES/GCM ciphers take them.
// Installed once per JVM from ShadowUniffiLib's static initializer, before the app's start uses it.
package pro.norravan.app.standin

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

class AndroidKeyStoreStandIn : Provider(NAME, "1.0", "stand-in for the Android Keystore (software keys in memory)") {
    init {
        putService(object : Service(this, "KeyStore", NAME, Store::class.java.name, null, null) {
            override fun newInstance(p: Any?): Any = Store()
        })
        putService(object : Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null) {
            override fun newInstance(p: Any?): Any = Generator()
        })
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Gives the time of the call, not the time the key was made as the Android Keystore does.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as? SecretKey ?: throw java.security.KeyStoreException("secret keys only")
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        /**
         * The Android Keystore stores trusted certificates here; this stub refuses them.
         */
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class Generator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var size = 256

        override fun engineInit(random: SecureRandom?) = throw java.security.InvalidParameterException("needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw java.security.InvalidParameterException("needs a KeyGenParameterSpec")

        // Read by name: the spec's class belongs to the Robolectric sandbox that made the call.
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            val spec = params ?: throw java.security.InvalidAlgorithmParameterException("no spec")
            fun get(name: String) = spec.javaClass.getMethod(name).invoke(spec)
            if (spec.javaClass.name != "android.security.keystore.KeyGenParameterSpec")
                throw java.security.InvalidAlgorithmParameterException("not a KeyGenParameterSpec: ${spec.javaClass.name}")
            // Only the alias, key size and StrongBox flag are read; the spec's purposes, block
            // modes, paddings and user-authentication rules, which the Android Keystore enforces
            // on the key, are ignored.
            if (get("isStrongBoxBacked") == true) throw java.security.ProviderException("StrongBox unavailable")
            alias = get("getKeystoreAlias") as String
            size = (get("getKeySize") as Int).takeIf { it > 0 } ?: 256
        }

        override fun engineGenerateKey(): SecretKey {
            val a = alias ?: throw IllegalStateException("not initialized")
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey()
            keys[a] = key
            return key
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private val keys = ConcurrentHashMap<String, SecretKey>()

        @JvmStatic fun install() {
            synchronized(Security::class.java) {
                if (Security.getProvider(NAME) == null) Security.addProvider(AndroidKeyStoreStandIn())
            }
        }
    }
}
