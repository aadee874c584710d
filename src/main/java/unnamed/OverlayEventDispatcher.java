/*
 * Forwards each zzp callback to the registered listeners through ListenerDispatcherBase.dispatch.
 * Every method is synchronized on the dispatcher, so two events are never dispatched at the same
 * time. zzbt wraps its int argument in an OverlayIntEventCall.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzp;

import java.util.Set;

public final class OverlayEventDispatcher extends ListenerDispatcherBase<zzp> implements zzp {
    @Override
    public final synchronized void zzbJ() {
        dispatch(zzp::zzbJ);
    }

    @Override
    public final synchronized void zzbo() {
        dispatch(zzp::zzbo);
    }

    @Override
    public final synchronized void zzbr() {
        dispatch(zzp::zzbr);
    }

    @Override
    public final synchronized void zzbs() {
        dispatch(zzp::zzbs);
    }

    @Override
    public final synchronized void zzbt(int i) {
        dispatch(new OverlayIntEventCall(i));
    }

    public OverlayEventDispatcher(Set<ValueWithExecutor<zzp>> set) {
        super(set);
    }
}
