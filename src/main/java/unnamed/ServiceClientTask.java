/*
 * Runnable that sends one event and app info to a connected service. The constructor captures the
 * client and payload; run looks up the service handle, sends, and then releases.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzp;

public final class ServiceClientTask implements Runnable {
    
    /**
     * When true, null is sent in place of the event; the app info is still sent.
     */
    public final boolean clearEvent;
    
    public final zzas event;
    
    public final zzp appInfo;
    
    public final String eventName;

    public ServiceClientTask(ServiceClient serviceClient, boolean local, zzp appInfo, boolean clearEvent, zzas event, String eventName) {
            this.serviceClient = serviceClient;
            this.appInfo = appInfo;
            this.clearEvent = clearEvent;
            this.event = event;
            this.eventName = eventName;
    }

    public final ServiceClient serviceClient;

    @Override
    public final void run() {
        ServiceHandle service = ServiceClient.getService(this.serviceClient);

        // With no service handle, the data is logged as discarded and not retried.
        if (service == null) {
            this.serviceClient.logger.getMonitor().error().log("Discarding data. Failed to send event to service");
        } else {
            Preconditions.checkNotNull(this.appInfo);
            // The release call runs only on this path, after the send.
            this.serviceClient.sendToService(service, this.clearEvent ? null : this.event, this.appInfo);
            ServiceClient.releaseService(this.serviceClient);
        }
    }

}
