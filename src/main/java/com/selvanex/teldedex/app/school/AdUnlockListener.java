package com.selvanex.teldedex.app.school;

import com.selvanex.teldedex.ads.listener.AdCallback;
import com.selvanex.teldedex.ads.position.AdPositionInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

/**
 * The rewarded ad shown for a locked template: watching it to the reward uses the template.
 */
class AdUnlockListener implements AdCallback {
    private final TemplateUsePresenter presenter;
    private final QETemplateInfo info;

    AdUnlockListener(TemplateUsePresenter presenter, QETemplateInfo info) {
        this.presenter = presenter;
        this.info = info;
    }

    @Override
    public void onVideoReward(AdPositionInfo adPosition, boolean rewarded) {
        if (rewarded) {
            presenter.onUnlocked(info);
        }
    }
}
