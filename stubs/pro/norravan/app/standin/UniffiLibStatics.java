// Stands in for the class initialization of the absent native engine's binding class UniffiLib:
// redoes every static initializer of UniffiLib except JNA's Native.register (there is no library):
// the integrity check (through ShadowIntegrityCheckingUniffiLib),
// including the ten callback-vtable registrations, in the same order as the real static block.
package pro.norravan.app.standin;

import org.robolectric.util.ReflectionHelpers;
import uniffi.norravan_ffi.*;

final class UniffiLibStatics {
    private UniffiLibStatics() {}

    static void init() {
        UniffiLib lib = ReflectionHelpers.callConstructor(UniffiLib.class);
        ReflectionHelpers.setStaticField(UniffiLib.class, "INSTANCE", lib);
        ReflectionHelpers.setStaticField(UniffiLib.class, "cleanerDelegate",
                kotlin.LazyKt.lazy(UniffiLib::createCleaner));
        Norravan_ffiKt.uniffiEnsureInitialized();
        uniffiCallbackInterfaceCloudProgress.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceLogSink.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceS3Progress.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceSasConfirmer.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceSasGate.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceSeedStore.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceSinkProvider.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceSpeedtestObserver.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceTokenStore.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceTransferObserver.INSTANCE.register$app(lib);
    }
}
