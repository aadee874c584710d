/*
 * Task that asks the manager's remote service to begin exposure of one ad unit, passing the unit
 * id and the task's inherited timestamp.
 */
package unnamed;

import android.os.RemoteException;

public final class BeginExposureTask extends AdTask {
	
    public final AdManager owner;
    public final String adUnitId;

	public BeginExposureTask(AdManager ad, String adUnitId) {
        super(ad, true);
        this.owner = ad;
        this.adUnitId = adUnitId;
	}

	@Override
	public final void execute() throws RemoteException {
        AdManager.getService(owner).beginAdUnitExposure(adUnitId, timestamp);
    }
}
