/*
 * Defines a two-call Binder interface through which a client registers or unregisters a
 * DataCenterServiceCallback with a service. The service subclasses Stub, whose onTransact unpacks
 * each incoming transaction and calls the matching method. Proxy2 runs on the client side and
 * packs the same call into a Parcel for the remote binder. Both sides must agree on the descriptor
 * and on the codes: 1 registers and 2 unregisters, with the callback sent as one strong binder
 * after the interface token.
 */
package com.selvanex.teldedex.datacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DataCenterService2 extends IInterface {
    void registerCallback(DataCenterServiceCallback callback) throws RemoteException;

    void unregisterCallback(DataCenterServiceCallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements DataCenterService2 {
        private static final String DESCRIPTOR = "com.selvanex.teldedex.datacenter.IService";

        /**
         * Returns the fallback that Proxy2 uses when the remote side does not handle a
         * transaction; it is null unless Proxy2.sDefaultImpl has been assigned.
         */
        public static DataCenterService2 getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        /**
         * A Stub in the same process answers queryLocalInterface with itself, so it is returned
         * directly and calls skip parceling; any other binder is wrapped in a new Proxy2.
         */
        public static DataCenterService2 asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && (iInterface instanceof DataCenterService2)) {
                return (DataCenterService2) iInterface;
            }
            return new Proxy2(obj);
        }

        public Stub() {
            // Registers this object under the descriptor so that asInterface in the same process
            // finds it through queryLocalInterface.
            attachInterface(this, DESCRIPTOR);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 falls through to the register branch at the bottom, code 2 unregisters,
            // INTERFACE_TRANSACTION answers with the descriptor, and any other code goes to
            // Binder's default handling.
            if (code != 1) {
                if (code != 2) {
                    if (code != Stub.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // enforceInterface consumes and checks the token the proxy wrote first, which
                // leaves the read position at the callback binder.
                data.enforceInterface(DESCRIPTOR);
                // A null binder in the data arrives here as a null callback.
                unregisterCallback(DataCenterServiceCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            registerCallback(DataCenterServiceCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
        }

        public static class Proxy2 implements DataCenterService2 {
            public static DataCenterService2 sDefaultImpl;
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.selvanex.teldedex.datacenter.DataCenterService2
            public void registerCallback(DataCenterServiceCallback dataCenterServiceCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(dataCenterServiceCallback != null ? dataCenterServiceCallback.asBinder() : null);
                    // A false result from transact means the remote did not handle code 1; only
                    // then, and only when a default implementation is set, is the call handed to
                    // it instead of reading the reply.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().registerCallback(dataCenterServiceCallback);
                } finally {
                    // Both parcels come from the pool and go back on every path, including when
                    // readException rethrows an error reported by the remote.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.selvanex.teldedex.datacenter.DataCenterService2
            public void unregisterCallback(DataCenterServiceCallback dataCenterServiceCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(dataCenterServiceCallback != null ? dataCenterServiceCallback.asBinder() : null);
                    // Same fallback rule as registerCallback, but for code 2.
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().unregisterCallback(dataCenterServiceCallback);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
