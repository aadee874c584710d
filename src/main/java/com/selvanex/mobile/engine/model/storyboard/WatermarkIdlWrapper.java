package com.selvanex.mobile.engine.model.storyboard;

import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.EffectDataModel;

/** The watermark an export carries: a template ID, or a custom watermark effect and its sizes. */
public class WatermarkIdlWrapper {
    public Long waterMarkID = 0L;
    public boolean isCustomWaterMark;
    public EffectDataModel effectDataModel;
    public VeMSize surfaceSize;
    public VeMSize mStreamSizeVe;
}
