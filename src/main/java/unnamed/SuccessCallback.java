/*
 * Load callback that records its outcome on the owning AdLoadSession while holding that session's
 * lock. onResult casts the result to LoadedAd and stores it, and zza clears the stored result.
 */
package unnamed;

public final class SuccessCallback implements LoadCallback {
    public final AdLoadSession owner;

    @Override
    public final void onResult(Object object) {
        LoadedAd loadedAd = (LoadedAd) object;
        synchronized (this.owner) {
            AdLoadSession.setLoadedResult(this.owner, loadedAd);
            // Called inside the lock, so the listener runs before any other thread synchronized on
            // the owner can change the stored result.
            AdLoadSession.getResultListener(this.owner)
                    .notifyLoaded();
        }
    }

    @Override
    public final void zza() {
        synchronized (this.owner) {
            AdLoadSession.setLoadedResult(this.owner, null);
        }
    }

    public SuccessCallback(AdLoadSession owner) {
        this.owner = owner;
    }
}
