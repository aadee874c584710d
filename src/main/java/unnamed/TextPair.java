/*
 * Holds two strings fixed at construction and returns the first from zze and the second from zzf.
 */
package unnamed;

import android.os.RemoteException;

public final class TextPair extends StringPairStub {
  public final String first;

  public final String second;

  public TextPair(String first, String second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final String zze() throws RemoteException {
    return first;
  }

  @Override
  public final String zzf() throws RemoteException {
    return second;
  }
}
