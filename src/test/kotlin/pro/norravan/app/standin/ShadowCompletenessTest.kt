package pro.norravan.app.standin

import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Implementation

/** A native without an @Implementation would silently answer 0/null under Robolectric. */
class ShadowCompletenessTest {
    private fun missing(lib: String, shadow: Class<*>): List<String> {
        val real = Class.forName(lib, false, javaClass.classLoader)
        val implemented = shadow.declaredMethods.filter { it.isAnnotationPresent(Implementation::class.java) }
            .map { it.name + it.parameterTypes.toList() }.toSet()
        return real.declaredMethods.filter { Modifier.isNative(it.modifiers) }
            .map { it.name + it.parameterTypes.toList() }.filter { it !in implemented }
    }

    @Test fun everyNativeHasAnImplementation() {
        assertEquals(emptyList<String>(), missing("uniffi.norravan_ffi.UniffiLib", ShadowUniffiLib::class.java) +
            missing("uniffi.norravan_ffi.IntegrityCheckingUniffiLib", ShadowIntegrityCheckingUniffiLib::class.java))
    }
}
