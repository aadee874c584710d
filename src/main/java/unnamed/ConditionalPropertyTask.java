/*
 * Task that, when executed, passes the stored bundle and the base task's timestamp to
 * setConditionalUserProperty on the service AdManager.getService returns for the stored manager.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ConditionalPropertyTask extends AdManagerTask {
    public final Bundle bundle;
    public final AdManager adManager;

    public ConditionalPropertyTask(AdManager adManager, Bundle bundle) {
        super(adManager, true);
        this.adManager = adManager;
        this.bundle = bundle;
    }

    @Override
    public final void execute() throws RemoteException {
        AdManager.getService(this.adManager).setConditionalUserProperty(this.bundle, super.timestamp);
    }
}
