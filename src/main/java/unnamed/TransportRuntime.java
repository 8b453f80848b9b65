/*
 * Holds an event store, two clocks and a config behind a lazily built static component. initialize
 * builds that component once from a context using double-checked locking on the volatile INSTANCE.
 * Before that happens, get logs a warning and returns null. The constructor hands a task to the
 * worker executor right away, and createTransport builds a send request from the supported
 * encodings and backend data naming the destination.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    public static volatile ComponentHolder INSTANCE;
    public final EventStore eventStore;
    public final Clock clock;
    public final Clock uptimeClock;
    public final Config config;

    /**
     * Returns null until initialize has run.
     */
    public static TransportRuntime get() {
        ComponentHolder eventStoreComponent = INSTANCE;
        if (eventStoreComponent != null) {
            TransportRuntime firstResult = (TransportRuntime) eventStoreComponent.component.get();
            return firstResult;
        }
        Logger2.warn("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        // Because INSTANCE is volatile, the unlocked check sees a fully built component, and the
        // second check under the class lock stops two threads from both building one.
        if (INSTANCE == null) {
            synchronized (TransportRuntime.class) {
                if (INSTANCE == null) {
                    ComponentBuilder builder = new ComponentBuilder();
                    // A null context throws NullPointerException before any component is built or
                    // stored.
                    context.getClass();
                    builder.context = context;
                    ComponentHolder component = builder.build();
                    ComponentHolder transportRuntimeComponent = component;
                    INSTANCE = transportRuntimeComponent;
                }
            }
        }
    }

    /**
     * The task is submitted during construction, before the caller receives the runtime.
     */
    public TransportRuntime(Clock clock, Clock uptimeClock, Config config, EventStore eventStore, ExecutionHolder workerRuntime) {
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.eventStore = eventStore;
        ((Executor) workerRuntime.executor).execute(new Task(8, workerRuntime));
    }

    public final SendRequest createTransport(EventDestination supportedEncodingSupplier) {
        // A non-null destination gets the unmodifiable encoding set; a null one throws
        // NullPointerException at getClass below.
        Set set = supportedEncodingSupplier instanceof EventDestination ? Collections.unmodifiableSet(EventDestination.ENCODINGS) : Collections.singleton(new Encoding("proto"));
        EventDestination eventDestination = supportedEncodingSupplier;
        eventDestination.getClass();
        String string = eventDestination.value;
        String str = eventDestination.extra;
        if (str == null) {
            str = "";
        }
        // The extras are the UTF-8 bytes of "1$", the value, a backslash and the extra, with a
        // null extra written as empty; for example, value a and extra b give 1$a\b.
        byte[] bytes = ("1" + "$" + string + "\\" + str).getBytes(Charset.forName("UTF-8"));
        // Backend name "cct" with default priority.
        TransportData transportData = new TransportData("cct", bytes, Priority.DEFAULT);

        TransportData backendName = transportData;
        TransportRuntime firstResult = this;
        return new SendRequest(set, backendName, firstResult, 6);
    }
}
