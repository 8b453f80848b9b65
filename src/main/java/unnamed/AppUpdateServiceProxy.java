/*
 * Client-side Binder proxy that forwards update requests to a remote service. sendRequest packs
 * the interface token, a string, the bundle and a callback binder into a parcel, then issues
 * transaction 2 without waiting for a reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy implements AppUpdateService, IInterface {
    public final IBinder remote;

    public AppUpdateServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void sendRequest(String str, Bundle bundle, UpdateCallbackBinder callback) throws RemoteException {
        // The parcel is taken from a shared pool, so the finally block must recycle it even when
        // transact throws.
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            obtain.writeString(str);
            // Marks the bundle as present.
            obtain.writeInt(1);
            bundle.writeToParcel(obtain, 0);
            obtain.writeStrongBinder(callback);
            // One-way call, so no reply parcel.
            this.remote.transact(2, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }
}
