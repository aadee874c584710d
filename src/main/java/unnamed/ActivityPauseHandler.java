/*
 * Forwards an activity pause to the measurement service over the client's core, wrapping the
 * activity and passing the timestamp inherited from AdTask.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityPauseHandler extends AdTask {
    public final Activity activity;
    public final MeasurementClient client;

    public ActivityPauseHandler(MeasurementClient client, Activity activity) {
        super(client.core, true);
        this.client = client;
        this.activity = activity;
    }

    @Override
    public final void onPause() throws RemoteException {
        AdManager.getService(client.core).onActivityPaused(ObjectWrapper.wrap(activity), timestamp);
    }
}
