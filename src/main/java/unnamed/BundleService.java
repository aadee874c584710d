/*
 * Remote interface that sends one Bundle and receives a Bundle reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleService extends IInterface {
  Bundle sendBundle(Bundle request) throws RemoteException;
}
