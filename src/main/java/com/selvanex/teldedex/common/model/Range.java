package com.selvanex.teldedex.common.model;

import com.selvanex.mobile.engine.entity.VeRange;

/**
 * A time range in milliseconds: a start position and a length (the engine's VeRange).
 */
public class Range extends VeRange {

    public Range() {
    }

    public Range(int position, int timeLength) {
        super(position, timeLength);
    }

    public Range(Range other) {
        super(other);
    }
}
