package com.selvanex.teldedex.module.iap.guide;

import android.app.Activity;

import com.selvanex.priority.queue.QueuedTask;
import com.selvanex.teldedex.module.iap.IapManager3;

/**
 * The VIP guide as a task of the priority queue: when VipGuideStrategy allows it, the guide's
 * goods are loaded and the VIP page opens.
 */
public class VipGuideTask extends QueuedTask {

    public VipGuideTask(Precondition precondition) {
        super(precondition);
    }

    @Override
    public boolean onStart(Activity activity) {
        if (activity == null || !VipGuideStrategy.isGuideEnabled()) {
            return false;
        }
        VipGuideStrategy.prepare();
        IapManager3.getInstance().launchVipPage(activity, "vip guide", -1);
        return true;
    }
}
