/*
 * Sends a binder request to create a remote ad manager. newAdManager writes context, size, ad unit
 * id, options and two ints into a parcel, sends it as transaction 2, and returns the binder read
 * from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzyx;

/**
 * Client proxy for the remote IAdManagerCreator binder interface.
 */
public final class AdManagerCreatorProxy extends RemoteProxy {
    public AdManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }

    public final IBinder newAdManager(ObjectWrapper2 context, zzyx size, String adUnitId,
                                      ParcelableOptions options, int clientApkVersion, int expectedHostVersion)
            throws RemoteException {
        Parcel request = obtainParcelWithToken();
        // The write order must match the order the remote side reads its arguments; reordering any
        // write would shift every later field.
        ParcelHelper.writeStrongInterface(request, context);
        ParcelHelper.writeParcelable(request, size);
        request.writeString(adUnitId);
        ParcelHelper.writeStrongInterface(request, options);
        request.writeInt(210890000);
        request.writeInt(expectedHostVersion);
        Parcel response = transactForReply(2, request);
        IBinder manager = response.readStrongBinder();
        response.recycle();
        return manager;
    }
}
