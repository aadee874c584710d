/*
 * Task that, when executed, reports an activity with a screen name and class to the service
 * obtained from the AdManager, passing the timestamp inherited from AdTask.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class SetCurrentScreenTask extends AdTask {
    public final AdManager measurement;
    public final Activity activity;
    public final String screenName;
    public final String screenClass;

    public SetCurrentScreenTask(AdManager measurement, Activity activity, String screenName, String screenClass) {
        super(measurement, true);
        this.measurement = measurement;
        this.activity = activity;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    @Override
    public final void execute() throws RemoteException {
        // The activity is wrapped with ObjectWrapper so that it can be passed through the service
        // interface.
        AdManager.getService(this.measurement).setCurrentScreen(ObjectWrapper.wrap(this.activity), this.screenName, this.screenClass, this.timestamp);
    }
}
