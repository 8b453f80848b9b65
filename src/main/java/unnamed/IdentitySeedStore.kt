package unnamed

import android.content.Context
import pro.norravan.app.core.KeystoreTokenStore
import uniffi.norravan_ffi.SeedStore

/**
 * The engine's identity seed, sealed under the Android Keystore key of [KeystoreTokenStore] and kept
 * beside the sign-in tokens.
 */
class IdentitySeedStore(context: Context) : SeedStore {
    private val store = KeystoreTokenStore(context)

    override fun get(): String? = store.get(KEY)

    override fun put(seedHex: String) = store.put(KEY, seedHex)

    override fun delete() = store.delete(KEY)

    private companion object {
        const val KEY = "identity_seed"
    }
}
