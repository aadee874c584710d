/*
 * Client side of the Binder interface whose descriptor is passed to BinderProxyBase. Each method
 * writes its arguments into a parcel from obtainData and sends it with transact under a fixed
 * transaction code. It then reads back either a Bundle through ParcelCodec or a bare int, and
 * recycles the reply. The write order in each method is the wire format, so it must match what the
 * remote side reads for that code. Reordering or dropping a write shifts every later field.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppBillingServiceProxy
        extends BinderProxyBase
        implements BillingService {
    public InAppBillingServiceProxy(IBinder binder) {
        super(binder, "com.android.vending.billing.IInAppBillingService");
    }

    @Override
    public final Bundle getBuyIntentExtra(int apiVersion, String first, String second, String third, String fourth, Bundle extras)
            throws RemoteException {
        // Layout for transaction 8: the int, three strings, a null fourth string, then the extras
        // Bundle.
        Parcel data = obtainData();
        data.writeInt(apiVersion);
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        data.writeString(null);
        ParcelCodec.writeParcelable(data, extras);
        // transact returns the reply parcel, which is recycled only after the Bundle has been read
        // from it.
        Parcel reply = transact(8, data);
        Bundle result = (Bundle) ParcelCodec.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getBuyIntentV9(int apiVersion, String first, String second, Bundle extras) throws RemoteException {
        Parcel data = obtainData();
        // Sends version 9 whatever apiVersion holds, then uses transaction 902 with two strings
        // and one Bundle.
        data.writeInt(9);
        data.writeString(first);
        data.writeString(second);
        ParcelCodec.writeParcelable(data, extras);
        Parcel reply = transact(902, data);
        Bundle result = (Bundle) ParcelCodec.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final int consumePurchase(int apiVersion, String first, String second, Bundle extras) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(apiVersion);
        data.writeString(first);
        data.writeString(second);
        ParcelCodec.writeParcelable(data, extras);
        // Transaction 10 replies with a bare int read straight from the parcel, not a Bundle.
        Parcel reply = transact(10, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getBuyIntentExtras(int apiVersion, String first, String second, Bundle extras,
                                           Bundle moreExtras) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(apiVersion);
        data.writeString(first);
        data.writeString(second);
        ParcelCodec.writeParcelable(data, extras);
        ParcelCodec.writeParcelable(data, moreExtras);
        // Transaction 901 takes two Bundles, written in the order extras, then moreExtras.
        Parcel reply = transact(901, data);
        Bundle result = (Bundle) ParcelCodec.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getBuyIntentSimple(int apiVersion, String first, String second, String third) throws RemoteException {
        Parcel data = obtainData();
        // Sends version 3 whatever apiVersion holds; transaction 4 carries three strings and no
        // Bundle.
        data.writeInt(3);
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        Parcel reply = transact(4, data);
        Bundle result = (Bundle) ParcelCodec.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final int isBillingSupported(int apiVersion, String first, String second) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(apiVersion);
        data.writeString(first);
        data.writeString(second);
        // Transaction 1 replies with an int status.
        Parcel reply = transact(1, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getPurchases(int apiVersion, String first, String second, String third, Bundle extras)
            throws RemoteException {
        Parcel data = obtainData();
        // Sends version 9 whatever apiVersion holds, before the three strings and the extras for
        // transaction 11.
        data.writeInt(9);
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        ParcelCodec.writeParcelable(data, extras);
        Parcel reply = transact(11, data);
        Bundle result = (Bundle) ParcelCodec.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getSkuDetails(int apiVersion, String first, String second, String third, String fourth)
            throws RemoteException {
        Parcel data = obtainData();
        // Sends version 3 whatever apiVersion holds and a null fourth string, under transaction 3.
        data.writeInt(3);
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        data.writeString(null);
        Parcel reply = transact(3, data);
        Bundle result = (Bundle) ParcelCodec.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }
}
