/*
 * Binder stub base for the OMID service interface. asInterface returns the in-process
 * implementation when the binder has one and wraps any other binder in OmidServiceProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class OmidServiceStub extends BinderStub implements OmidService {

    public static OmidService asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.omid.IOmid");
            if (iInterface instanceof OmidService) {
                return (OmidService) iInterface;
            } else {
                return new OmidServiceProxy(binder);
            }
        }

    }

    protected OmidServiceStub() {
        super(null);
    }

}
