/*
 * Gives a client for the remote ad request service. It names the service's interface descriptor
 * and the action used to start it. It turns the binder it receives into a typed AdRequestService.
 * The constructor hands the wrapped context, looper, a fixed 8 and both connection listeners to
 * the base class, and getAdRequestService returns the connected interface through the base class's
 * getService.
 */
package unnamed;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.ads.internal.zzc;

public final class AdRequestServiceClient extends zzc {
    public AdRequestServiceClient(final Context context, final Looper looper, final ServiceClientBase.ConnectionCallbacks listener, final ServiceClientBase.ConnectionFailedListener connectionFailedListener) {
        super(AdClientContext.of(context), looper, 8, listener, connectionFailedListener, null);
    }

    /**
     * Returns null for a null binder. A binder whose local interface is already an
     * AdRequestService, as when the service lives in this process, is used directly. Any other
     * binder is wrapped in an AdRequestServiceProxy that makes the calls across the binder.
     */
    @Override
    public final IInterface b(final IBinder binder) {
        AdRequestService service;
        if (binder == null) {
            service = null;
        }
        else {
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.request.IAdRequestService");
            if (queryLocalInterface instanceof AdRequestService) {
                service = (AdRequestService)queryLocalInterface;
            }
            else {
                service = new AdRequestServiceProxy(binder);
            }
        }
        return service;
    }
    
    /**
     * Casts whatever the base class holds. The DeadObjectException comes from the platform when
     * the remote process has died.
     */
    public final AdRequestService getAdRequestService() throws DeadObjectException {
        return (AdRequestService)super.getService();
    }
    
    /**
     * This descriptor must match the one looked up in b, or queryLocalInterface never finds a
     * local implementation.
     */
    @Override
    public final String h() {
        return "com.google.android.gms.ads.internal.request.IAdRequestService";
    }
    
    @Override
    public final String i() {
        return "com.google.android.gms.ads.service.START";
    }
}
