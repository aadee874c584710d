/*
 * Binder stub for the ISignalGenerator interface. It turns incoming transactions into calls on the
 * abstract SignalGenerator methods that a subclass implements. asInterface gives callers either
 * the local object in the same process or a proxy over the binder. dispatchTransaction reads each
 * argument from the request parcel in the order the sender wrote it, calls the method, and writes
 * a no-exception marker to the reply.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzavf;
import com.google.android.gms.internal.ads.zzbak;

public abstract class SignalGeneratorStub extends BaseBinderStub implements SignalGenerator {
    public SignalGeneratorStub() {
        super("com.google.android.gms.ads.internal.signals.ISignalGenerator");
    }

    /**
     * Returns null for a null binder. A local object found under the descriptor is returned
     * directly, so no marshalling happens.
     */
    public static SignalGenerator asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
        if (queryLocalInterface instanceof SignalGenerator) {
            return (SignalGenerator) queryLocalInterface;
        }
        return new SignalGeneratorProxy(iBinder);
    }

    @Override // unnamed.BaseBinderStub
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            // Reads the wrapper, the request and the callback binder in that order. An absent
            // callback binder leaves callback null.
            case 1: {
                ObjectWrapper2 wrapper = ObjectWrapper2.Stub.asInterface(parcel.readStrongBinder());
                zzbak request = ParcelHelper.createParcelable(parcel, zzbak.CREATOR);
                IBinder callbackBinder = parcel.readStrongBinder();
                SignalCallback callback = null;
                if (callbackBinder != null) {
                    IInterface queryLocalInterface = callbackBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalCallback");
                    // A callback in the same process is used directly. Otherwise a proxy forwards
                    // its calls through the binder.
                    callback = queryLocalInterface instanceof SignalCallback ? (SignalCallback) queryLocalInterface : new SignalCallbackProxy(callbackBinder);
                }
                generateSignals(wrapper, request, callback);
                // The no-exception marker is written only after generateSignals returns normally.
                parcel2.writeNoException();
                return true;
            }
            case 2:
                initialize(ObjectWrapper2.Stub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            case 3:
                // The wrappers are read but unused; the reply carries no interface
                ObjectWrapper2.Stub.asInterface(parcel.readStrongBinder());
                ObjectWrapper2.Stub.asInterface(parcel.readStrongBinder());
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, null);
                return true;
            case 4:
                ObjectWrapper2.Stub.asInterface(parcel.readStrongBinder());
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, null);
                return true;
            case 5:
                // Reads the Uri list first, then the wrapper, then the callback. Any other order
                // would misparse the parcel.
                processUris(parcel.createTypedArrayList(Uri.CREATOR), ObjectWrapper2.Stub.asInterface(parcel.readStrongBinder()), UriCallbackStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            case 6:
                processUriList(parcel.createTypedArrayList(Uri.CREATOR), ObjectWrapper2.Stub.asInterface(parcel.readStrongBinder()), UriCallbackStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            case 7:
                updateConfig(ParcelHelper.createParcelable(parcel, zzavf.CREATOR));
                parcel2.writeNoException();
                return true;
            case 8:
                handleWrapper(ObjectWrapper2.Stub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            // An unknown code returns false, marking the transaction as unhandled.
            default:
                return false;
        }
    }
}
