package com.selvanex.mobile.engine.model.clip;

import com.selvanex.mobile.engine.model.ClipModelV2;

import teldedex.engine.storyboard.QClipPosition;

/** A clip's index on the storyboard, its kind, and the engine's position object. */
public class ClipPosition {
    public Integer index = 0;
    public ClipModelV2.ClipType mClipType = ClipModelV2.ClipType.NORMAL;
    public QClipPosition qClipPosition;

    public ClipPosition() {
    }

    public ClipPosition(QClipPosition qClipPosition) {
        this.qClipPosition = qClipPosition;
        if (qClipPosition != null) {
            this.index = qClipPosition.index;
        }
    }
}
