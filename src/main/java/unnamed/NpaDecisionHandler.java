/*
 * Records an npa decision into the zzg settings object and then flushes, with both steps gated by
 * flags read from FlagService. updateNpaDecision drops the call when the skip flag is set or the
 * timestamp is older than the stored one; otherwise it writes a value and the timestamp and calls
 * commitIfEnabled.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzg;

public final class NpaDecisionHandler 
{
    public final SettingsStore store;
    public final zzg settings;
    public final Flusher flusher;

    public final void updateNpaDecision(int newValue, long timestamp) {
        Flag<Boolean> updateNpaFlag = AdFlags.skipNpaDecision;
        if (FlagService.instance().get(updateNpaFlag).booleanValue()) 
		{
        	return;
        }
        // A negative difference means the timestamp precedes settings.zzD(); for example 900 -
        // 1000 = -100, so the decision is ignored.
        if ((timestamp - settings.zzD()) < 0) 
		{
            zze.zza("Receiving npa decision in the past, ignoring.");
            return;
        }
        Flag<Boolean> manualNpaFlag = AdFlags.applyNpaDecision;
        // With applyNpaDecision off, -1 is stored in place of newValue, but the timestamp is still
        // recorded.
        if (!FlagService.instance().get(manualNpaFlag).booleanValue()) {
            settings.zzC(-1);
            settings.zzE(timestamp);
        } 
		else 
		{
            settings.zzC(newValue);
            settings.zzE(timestamp);
        }
        commitIfEnabled();
    }

    /**
     * Flushes only when applyNpaDecision is on, so a write made with the flag off is not flushed
     * here.
     */
    public final void commitIfEnabled() {
    	Flag<Boolean> manualNpaFlag = AdFlags.applyNpaDecision;
        if (!FlagService.instance().get(manualNpaFlag).booleanValue()) 
		{
            return;
        }
        this.flusher.flush();
    }

	public NpaDecisionHandler(SettingsStore store, zzg settings, Flusher flusher) 
	{
		this.store = store;
		this.settings = settings;
		this.flusher = flusher;
	}
}
