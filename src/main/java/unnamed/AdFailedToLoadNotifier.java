/*
 * Runnable that reports a failed ad load, with code 1, to the listener of the held loader.
 */
package unnamed;

import android.os.RemoteException;

public final class AdFailedToLoadNotifier implements Runnable {
  public AdFailedToLoadNotifier(AdLoader2 adLoader2) {
    this.holder = adLoader2;
  }

  @Override
  public final void run() {
    // The listener is looked up twice; if none is set nothing happens, and a RemoteException is
    // logged, not rethrown.
    if (AdLoaderHelper.getListener(this.holder.loader) != null) {
      try {
        AdLoaderHelper.getListener(this.holder.loader).onAdFailedToLoad(1);
      }
      catch (RemoteException ex) {
        AdLogger.error("Could not notify onAdFailedToLoad event.", ex);
      }
    }
  }
  
  public final AdLoader2 holder;
}
