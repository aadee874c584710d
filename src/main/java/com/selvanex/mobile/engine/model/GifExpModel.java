package com.selvanex.mobile.engine.model;

import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;

/** GIF export settings: frame rate, size and range. */
public class GifExpModel {
    public int expFps;
    public VeMSize expSize;
    public VeRange mExpVeRange;
}
