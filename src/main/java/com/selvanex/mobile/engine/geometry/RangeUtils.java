package com.selvanex.mobile.engine.geometry;

import com.selvanex.mobile.engine.entity.VeRange;

import teldedex.engine.base.QRange;

/** Converts between the app's and the engine's ranges. */
public class RangeUtils {
    public static QRange toQRange(VeRange range) {
        return range == null ? null : new QRange(range.getmPosition(), range.getmTimeLength());
    }

    public static QRange toEngineRange(VeRange range) {
        return toQRange(range);
    }

    public static VeRange toVeRange(QRange range) {
        return range == null ? null : new VeRange(range.get(0), range.get(1));
    }
}
