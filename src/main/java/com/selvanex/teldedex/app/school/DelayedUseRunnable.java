/*
 * Holds one pending retry of a locked-template use. TemplateUsePresenter.scheduleUse posts it on
 * the main executor with a 500 ms delay, and run passes every captured argument back to
 * TemplateUsePresenter.doUse, which checks the ad again. The fields are final, so each retry
 * builds a new instance carrying the next count.
 */
package com.selvanex.teldedex.app.school;

import android.app.Activity;

import com.selvanex.teldedex.router.common.ICommonFuncRouter;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

class DelayedUseRunnable implements Runnable {
    private final TemplateUsePresenter presenter;
    /**
     * Retries made so far; retryUse stops waiting for the ad once this exceeds five.
     */
    private final int retryCount;
    private final Activity activity;
    private final QETemplateInfo info;
    private final int pageFrom;
    private final ICommonFuncRouter router;
    private final Activity hostActivity;

    public DelayedUseRunnable(TemplateUsePresenter presenter, int retryCount, Activity activity, QETemplateInfo info, int pageFrom, ICommonFuncRouter router, Activity hostActivity) {
        this.presenter = presenter;
        this.retryCount = retryCount;
        this.activity = activity;
        this.info = info;
        this.pageFrom = pageFrom;
        this.router = router;
        this.hostActivity = hostActivity;
    }

    @Override
    public void run() {
        TemplateUsePresenter.doUse(presenter, retryCount, activity, info, pageFrom, router, hostActivity);
    }
}
