/*
 * Tears down one of two kinds of registration, chosen by mode, through four untyped fields whose
 * meaning depends on that mode. Mode 0 unregisters an observer from a chat host and then clears or
 * refreshes TagManager state. Any other mode stops a session's connection, shuts down an executor
 * and closes a resource.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CleanupTask implements DisposeHandle {
    public final int mode;
    public final Object owner;
    public final Object holder;
    public final Object argument;
    public final Object resource;

    public CleanupTask(Object owner, Object holder, Object argument, Object resource, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
        this.argument = argument;
        this.resource = resource;
    }

    @Override
    public final void dispose() {
        Object obj = this.resource;
        Object obj2 = this.argument;
        Object obj3 = this.holder;
        Object obj4 = this.owner;
        // The fields are cast according to mode, so a handle built with the wrong types for its
        // mode throws ClassCastException here.
        switch (this.mode) {
            case 0: {
                ((ChatHost) obj4).getRegistry().unregister((Observer) obj3);
                TagManager tagManager = TagManager.INSTANCE;
                String str = (String) obj2;
                ObservableValue activeChatState = TagManager.activeChatState;
                // The active chat state is cleared only while it still equals this handle's
                // string, so a different value set since then is kept.
                if (Objects.equal(activeChatState.getValue(), str)) {
                    activeChatState.setValue(null);
                }
                if (((BooleanRef) obj).value) {
                    TagManager.forceReconnect();
                }
                return;
            }
            default: {
                ((AtomicBoolean) obj4).set(false);
                Session session = (Session) ((StateHolder) obj3).getValue();
                if (session != null) {
                    session.connection.stop();
                }
                ((ExecutorService) obj2).shutdown();
                ((ClosableResource) (ResourceHandle) obj).close();
                return;
            }
        }
    }
}
