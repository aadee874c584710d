package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/**
 * Runnable that captures a service and an event when built and, when run, passes the event down
 * through the service's c field.
 */
public final class ServiceEventRunnable implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final MeasurementEventCallback event;

    @Override
    public final void run() {
        this.service.c.F().v(this.event);
    }

    public ServiceEventRunnable(AppMeasurementDynamiteService service, MeasurementEventCallback event) {
        this.service = service;
        this.event = event;
    }
}
