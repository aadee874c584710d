/*
 * Turns an IBinder into a RewardedAdCreatorProxy, reusing the local interface when the binder
 * already holds one of that type and otherwise wrapping the binder in a new proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RewardedAdCreatorConverter implements ObjectConverter {
    public static final ObjectConverter INSTANCE = new RewardedAdCreatorConverter();

    @Override
    public final Object convert(Object obj) {
        IBinder iBinder = (IBinder) obj;
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
        return queryLocalInterface instanceof RewardedAdCreatorProxy ? (RewardedAdCreatorProxy) queryLocalInterface : new RewardedAdCreatorProxy(iBinder);
    }
}
