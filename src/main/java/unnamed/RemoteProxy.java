/*
 * Client side of a Binder interface: callers obtain a parcel headed with the interface token, fill
 * it, then send it one-way, for a reply, or only to check for exceptions. Each send method
 * recycles the data parcel whatever the outcome.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public final Parcel obtainParcelWithToken() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final void sendOneWay(int code, Parcel data) throws RemoteException {
        try {
            // Flag 1 is FLAG_ONEWAY, so the call returns without waiting and no reply parcel
            // exists.
            remote.transact(code, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    public final Parcel transactForReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote; on success the caller owns the reply
            // and must recycle it.
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            // The caller never receives this reply, so it is recycled here.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final void transactVoid(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public RemoteProxy(IBinder binder, String str) {
        this.remote = binder;
        this.descriptor = str;
    }
}
