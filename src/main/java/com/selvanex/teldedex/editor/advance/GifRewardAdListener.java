package com.selvanex.teldedex.editor.advance;

import com.selvanex.teldedex.ads.listener.VideoAdListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;

/**
 * The GIF editor's reward ad: a finished ad unlocks the export; a load that fails leaves the
 * screen as it is.
 */
public class GifRewardAdListener implements VideoAdListener {
    private final AdvanceEditorGif gif;

    public GifRewardAdListener(AdvanceEditorGif gif) {
        this.gif = gif;
    }

    @Override
    public void onShowVideoAd(AdPositionInfo adPositionInfo, boolean isShowAd) {
        AdvanceEditorGif.handleAdReward(gif, adPositionInfo, isShowAd);
    }

    @Override
    public void onAdStartLoad(AdPositionInfo adPositionInfo) {
    }

    @Override
    public void onAdLoaded(AdPositionInfo adPositionInfo, boolean success, String errorMessage) {
    }
}
