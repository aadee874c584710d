/*
 * Client-side Binder proxy that asks a remote creator for a signal generator. newSignalGenerator
 * writes the interface token, the wrapper, the options and a fixed int into a parcel and runs
 * transaction 2 through the base class. It then turns the returned binder into a SignalGenerator,
 * using the local object when the binder lives in this process and a proxy otherwise.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignalGeneratorCreatorProxy extends BaseBinderProxy implements SignalGeneratorCreator {
    public SignalGeneratorCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
    }

    @Override // unnamed.SignalGeneratorCreator
    public final SignalGenerator newSignalGenerator(ObjectWrapper2 iObjectWrapper, ParcelableOptions options, int i) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelHelper.write(obtainAndWriteInterfaceToken, iObjectWrapper);
        ParcelHelper.write(obtainAndWriteInterfaceToken, options);
        obtainAndWriteInterfaceToken.writeInt(210890000);
        Parcel transactAndReadException = transactAndReadException(2, obtainAndWriteInterfaceToken);
        IBinder readStrongBinder = transactAndReadException.readStrongBinder();
        SignalGenerator generator = null;
        // A null binder in the reply yields a null result.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
            if (queryLocalInterface instanceof SignalGenerator) {
                generator = (SignalGenerator) queryLocalInterface;
            } else {
                generator = new SignalGeneratorProxy(readStrongBinder);
            }
        }
        // The reply is recycled only after the binder has been read from it.
        transactAndReadException.recycle();
        return generator;
    }
}
