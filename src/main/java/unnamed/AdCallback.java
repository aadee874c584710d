/*
 * Binder callback interface that reports one of three outcomes: a result object, an integer error
 * code, or an AdEvent.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzym;

public interface AdCallback extends IInterface {

    void onResult(zzym result) throws RemoteException;

    void onErrorCode(int errorCode) throws RemoteException;

    void onAdEvent(AdEvent event) throws RemoteException;
}
