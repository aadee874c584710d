package com.selvanex.teldedex.editorx.board.clip.ratio;

/**
 * Reports the ratio picked in the ratio panel and the panel's done button.
 */
public interface RatioSelectListener {

    /** width / height of the picked ratio; a negative value means the clip's own ratio. */
    void onRatioSelected(float ratio);

    void onFinish();
}
