/*
 * Keeps a lock-guarded list that serves one of two uses, fixed by which constructor ran. In mode
 * 0, capture stores CaptureEntry records, submitRequest finishes a request that matches a stored
 * one, and close notifies every stored callback, finishes its request and empties the list. In
 * mode 1, addEntry stores strings built from a key and a value, and toString renders them after
 * the lock's class name. Both uses share the raw listeners list, so the type of its elements
 * depends on the mode.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackRegistry implements CaptureSession {

    public final int mode;
    public final Object lock;
    public final ArrayList listeners;

    public CallbackRegistry() {
        this.mode = 0;
        this.lock = new Object();
        this.listeners = new ArrayList();
    }

    /**
     * The caller's object becomes the lock, so other code that synchronizes on that same object
     * also excludes these synchronized blocks.
     */
    public CallbackRegistry(Object lock) {
        this.mode = 1;
        this.lock = lock;
        this.listeners = new ArrayList();
    }

    @Override
    public void close() {
        synchronized ((Object) this.lock){
            ArrayList<CaptureEntry> listenersCopy = (ArrayList<CaptureEntry>) this.listeners;
            int listenersSize = listenersCopy.size();

            for (int j = 0; j < listenersSize; j++) {
                CaptureEntry it = listenersCopy.get(j);
                // Each callback gets its own request code and a null result before its request is
                // finished; the list is cleared only after the whole loop.
                it.callback.deliver(it.code, null);
                it.request.finish();
            }

            this.listeners.clear();
        }
    }

    @Override
    public void submitRequest(CaptureRequest request) {
        synchronized (this.lock){
            ArrayList<CaptureEntry> listenersCopy = (ArrayList<CaptureEntry>) this.listeners;
            int listenersSize = listenersCopy.size();

            for (int j = 0; j < listenersSize; j++) {
                CaptureEntry listener = listenersCopy.get(j);
                // A request that matches several stored entries is finished once per match, and
                // the matching entries stay in the list.
                if (EqualityChecks.equal(listener.request, request)) {
                    request.finish();
                }
            }
        }
    }

    @Override
    public String toString(){
        switch (this.mode) {
            case 1: {
                // With two entries the output is the lock's simple class name, '{', the first
                // entry, ", ", the second entry and '}'; no separator follows the last entry.
                StringBuilder builder = new StringBuilder(100);
                builder.append(this.lock.getClass().getSimpleName());
                builder.append('{');

                ArrayList<String> listenersCopy = this.listeners;
                int listenersSize = listenersCopy.size();

                for (int j = 0; j < listenersSize; j++) {
                    String listener = listenersCopy.get(j);
                    builder.append(listener);
                    if (j < listenersSize - 1) {
                        builder.append(", ");
                    }
                }

                builder.append('}');
                return builder.toString();
            }
            default: {
                // Mode 0 falls back to Object's default identity string.
                return super.toString();
            }
        }
    }

    public void addEntry(String key, Object value) {
        // A null value becomes the text null through String.valueOf, and the entry is added
        // without taking the lock.
        String keyValue = SharedUtils.join(key, "=", String.valueOf(value));
        this.listeners.add(keyValue);
    }

    @Override
    public void capture(int requestCode, CaptureRequest request, CaptureCallback callback) {
        // Throws NullPointerException for a null request before anything is stored.
        request.getClass();

        synchronized (this.lock) {
            CaptureEntry entry = new CaptureEntry(requestCode, request, callback);
            this.listeners.add(entry);
        }
    }
}
