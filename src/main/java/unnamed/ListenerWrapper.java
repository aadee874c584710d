/*
 * Forwards events to a wrapped listener and reports the listener's identity hash from zze, so two
 * wrappers around the same listener give equal values.
 */
package unnamed;

import android.os.Bundle;

public final class ListenerWrapper extends EventListenerStub{
  public final EventListener delegate;

  @Override
  public final void onEvent(String origin, String name, Bundle params, long timestamp) {
    delegate.onEvent(origin, name, params, timestamp);
                                      }

  @Override
  public final int zze() {
    return System.identityHashCode(delegate);
  }

  public ListenerWrapper(EventListener delegate) {
    this.delegate = delegate;
  }
}
