/*
 * Tracks one service binding for a ServiceOwner and forwards its connection callbacks to every
 * registered listener. state is 2 when idle or disconnected, 3 while a bind is pending and 1 once
 * connected. bindService starts the bind and, on success, posts a delayed message 1 keyed by
 * serviceKey on the owner's handler as a timeout. The connect and disconnect callbacks cancel that
 * message under the owner's lock. A binding that dies is handled exactly like a disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class BoundServiceConnection implements ServiceConnection {

    public final HashMap listeners;

    public final ServiceOwner owner;

    public final ServiceKey serviceKey;

    public IBinder binder;

    public ComponentName componentName;

    public int state;

    public boolean bound;

    public BoundServiceConnection(ServiceOwner serviceOwner, ServiceKey serviceKey) {
        super();
        this.owner = serviceOwner;
        this.serviceKey = serviceKey;
        this.listeners = new HashMap();
        this.state = 2;
    }

    public final void bindService(String action, Executor callbackExecutor) {
        this.state = 3;
        // The current policy is saved so the finally block restores it whether the bind succeeds,
        // fails or throws. Only SDK 31 and later relaxes it.
        StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder(policy);
            StrictMode.setVmPolicy(builder.permitUnsafeIntentLaunch().build());
        }

        ServiceOwner serviceOwner = this.owner;
        try {
            Context context = serviceOwner.context;
            this.bound = serviceOwner.manager.bind(context, action, this.serviceKey.intentFor(context), this, callbackExecutor);
            if (this.bound) {
                ServiceOwner serviceOwner2 = this.owner;
                Message msg = serviceOwner2.handler.obtainMessage(1, this.serviceKey);
                // If neither callback arrives within timeoutMillis, the handler receives message 1
                // with this serviceKey. removeMessages in the callbacks cancels it using the same
                // what and object.
                serviceOwner2.handler.sendMessageDelayed(msg, serviceOwner2.timeoutMillis);
            } else {
                // A failed bind returns to the idle state and still unbinds, so no half-made
                // connection is left registered.
                this.state = 2;
                try {
                    serviceOwner = this.owner;
                    serviceOwner.manager.unbind(serviceOwner.context, this);
                } catch (IllegalArgumentException e) {
                    // unbinding failures are ignored
                }
            }
        } finally {
            StrictMode.setVmPolicy(policy);
        }
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        this.onServiceDisconnected(name);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        Object obj = this.owner.lock;
        synchronized (obj) {
            // Cancelling the timeout first means it cannot fire after the connection has arrived.
            this.owner.handler.removeMessages(1, this.serviceKey);
            this.binder = binder;
            this.componentName = name;
            for (ServiceConnection callbacks : (Collection<ServiceConnection>) this.listeners.values()) {
                callbacks.onServiceConnected(name, binder);
            }

            // state becomes 1 only after every listener has been told, and still while the lock is
            // held.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Object obj = this.owner.lock;
        synchronized (obj) {
            // The component name is kept on disconnect while the binder is cleared. Listeners then
            // see the loss before state drops to 2.
            this.owner.handler.removeMessages(1, this.serviceKey);
            this.binder = null;
            this.componentName = name;
            for (ServiceConnection callbacks : (Collection<ServiceConnection>) this.listeners.values()) {
                callbacks.onServiceDisconnected(name);
            }

            this.state = 2;
        }
    }
}
