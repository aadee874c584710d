package com.selvanex.teldedex.module.iap.business.vipfunc;

/**
 * The prompt shown when premium functions are used without the rights to them.
 */
public final class VipFuncPrompt {
    private VipFuncPrompt() {
    }

    /** Told whether the functions checked are usable. */
    public interface Callback {
        void onResult(boolean unlocked);
    }
}
