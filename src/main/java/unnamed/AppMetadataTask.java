/*
 * Runs on an executor to hand one app metadata record to the service's delegate, calling prepare
 * before process, with the delegate looked up anew for each call.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzp;

public final class AppMetadataTask implements Runnable {
    public final zzp appMetadata;
    public final MeasurementService service;

    public AppMetadataTask(MeasurementService service, zzp appMetadata) {
        this.service = service;
        this.appMetadata = appMetadata;
    }

    @Override
    public final void run() {
        MeasurementService.getDelegate(this.service).prepare();
        MeasurementService.getDelegate(this.service).process(this.appMetadata);
    }
}
