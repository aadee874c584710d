package com.selvanex.teldedex.editorx.board.advancepip.model;

import android.graphics.Rect;

import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.mobile.engine.model.PIPRegionControlModel;

/**
 * What the PIP trim board opens with: the clip of a PIP region, the project duration, the region's
 * video crop and the region itself.
 */
public class PipTrimModel {
    private final ClipBean clipBean;
    private final int duration;
    private final Rect cropRect;
    private final PIPRegionControlModel regionControlModel;

    public PipTrimModel(ClipBean clipBean, int duration, Rect cropRect, PIPRegionControlModel regionControlModel) {
        this.clipBean = clipBean;
        this.duration = duration;
        this.cropRect = cropRect;
        this.regionControlModel = regionControlModel;
    }

    public ClipBean getClipBean() {
        return clipBean;
    }

    public int getDuration() {
        return duration;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public PIPRegionControlModel getRegionControlModel() {
        return regionControlModel;
    }
}
