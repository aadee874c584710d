/*
 * Defines a one-method Binder callback through which a service pushes events to a registered
 * listener, each made of a string, an int and an optional Bundle. Stub receives the call and
 * dispatches it to onEvent, while Proxy2 packs the same arguments into a Parcel on the sending
 * side. Both sides must write and read the fields in the same order.
 */
package com.selvanex.teldedex.datacenter;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DataCenterServiceCallback extends IInterface {
    void onEvent(String event, int value1, Bundle data) throws RemoteException;

    public static abstract class Stub extends Binder implements DataCenterServiceCallback {
        private static final String DESCRIPTOR = "com.selvanex.teldedex.datacenter.IServiceCallback";
        static final int TRANSACTION_onEvent = 1;

        public static DataCenterServiceCallback getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        public static DataCenterServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
            // instanceof is false for null, so this single test covers both a missing local
            // interface and one of another type; in either case the binder is wrapped in a Proxy2.
            if (iIn instanceof DataCenterServiceCallback) {
                return (DataCenterServiceCallback) iIn;
            }
            return new Proxy2(obj);
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only TRANSACTION_onEvent and INTERFACE_TRANSACTION are handled here, and every other
            // code goes to Binder's default handling.
            if (code != TRANSACTION_onEvent && code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            if (code == TRANSACTION_onEvent) {
                data.enforceInterface(DESCRIPTOR);
                // Arguments are evaluated left to right, matching the write order: the string, the
                // int, then a presence flag. A nonzero flag means a Bundle follows, and zero gives
                // a null Bundle.
                onEvent(data.readString(), data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }

        public static class Proxy2 implements DataCenterServiceCallback {
            public static DataCenterServiceCallback sDefaultImpl;
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.selvanex.teldedex.datacenter.DataCenterServiceCallback
            public void onEvent(String event, int code, Bundle data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(event);
                    _data.writeInt(code);
                    // The flag lets a null Bundle cross the binder: onEvent("x", 5, null) writes
                    // the token, "x", 5 and 0, and the receiver gets null.
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // If the remote does not handle code 1 and a default implementation is set,
                    // the event goes to that implementation instead; otherwise readException
                    // rethrows any error the receiver reported.
                    if (this.remote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        getDefaultImpl().onEvent(event, code, data);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
