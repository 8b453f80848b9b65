/*
 * Sends two session requests across a Binder. Both write a session manager, a name, an int flag
 * and a client callback into a parcel, transact, and turn the strong binder in the reply into a
 * SessionHandle. They differ only in the transaction code: 2 for create, 3 for attach.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SessionProxy extends BaseProxy {
    public final SessionHandle createSession(SessionManagerStub sessionManager, String name, int managed, SessionManagerStub clientCallback) throws RemoteException {
        // The write order must match the order the receiving side reads; reordering these four
        // writes breaks the call.
        Parcel data = this.obtainParcel();
        ParcelHelper.writeInterface(data, sessionManager);
        data.writeString(name);
        data.writeInt(managed);
        ParcelHelper.writeInterface(data, clientCallback);
        Parcel reply = this.transact(data, 2);
        SessionHandle handle = SessionManagerStub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return handle;
    }

    public final SessionHandle attachSession(SessionManagerStub sessionManager, String name, int managed, SessionManagerStub clientCallback) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelHelper.writeInterface(data, sessionManager);
        data.writeString(name);
        data.writeInt(managed);
        ParcelHelper.writeInterface(data, clientCallback);
        // Code 3 is the only difference from createSession; the parcel layout is the same.
        Parcel reply = this.transact(data, 3);
        SessionHandle handle = SessionManagerStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return handle;
    }

    public SessionProxy(IBinder binder, String name, int version) {
        super(binder, name, version);
    }
}
