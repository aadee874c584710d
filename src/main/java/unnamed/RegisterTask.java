/*
 * Runnable that, when run, passes its stored ServiceListener to j on the object zzs.zzy() returns.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzs;

public final class RegisterTask implements Runnable {

    public final ServiceListener target;

    public RegisterTask(ServiceListener listener) {
        this.target = listener;
    }

    @Override
    public final void run() {
        zzs.zzy().j(target);
    }
}
