/*
 * Result consumer that casts each accepted object to an EventSink and passes it the event held
 * since construction.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzym;

public final class EventForwarder implements ResultConsumer {
    public final zzym event;

    @Override
    public final void accept(Object obj) throws RemoteException {
        ((EventSink) obj).onEvent(this.event);
    }

    public EventForwarder(zzym zzym) {
        this.event = zzym;
    }
}
