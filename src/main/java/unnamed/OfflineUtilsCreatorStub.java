/*
 * Base for a Binder stub of the offline utils creator interface; asInterface turns a raw IBinder
 * into that interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class OfflineUtilsCreatorStub extends AdsBinderStub implements OfflineUtilsCreator {

    public static OfflineUtilsCreator asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // Non-null only for a binder in this process that registered this descriptor; other calls
        // go through OfflineUtilsCreatorProxy.
        IInterface queryLocalInterface =
                binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
        if (queryLocalInterface instanceof OfflineUtilsCreator) {
            return (OfflineUtilsCreator) queryLocalInterface;
        }
        return new OfflineUtilsCreatorProxy(binder);
    }

    protected OfflineUtilsCreatorStub() {
        super(null);
    }
}
