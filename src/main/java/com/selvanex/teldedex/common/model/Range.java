package com.selvanex.teldedex.common.model;

/**
 * A time range in milliseconds: a start position and a length.
 */
public class Range {
    private int mPosition;
    private int mTimeLength;

    public Range() {
    }

    public Range(int position, int timeLength) {
        this.mPosition = position;
        this.mTimeLength = timeLength;
    }

    public Range(Range other) {
        if (other != null) {
            this.mPosition = other.mPosition;
            this.mTimeLength = other.mTimeLength;
        }
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int position) {
        this.mPosition = position;
    }

    public int getmTimeLength() {
        return mTimeLength;
    }

    public void setmTimeLength(int timeLength) {
        this.mTimeLength = timeLength;
    }

    /** The end of the range: position plus length. */
    public int getLimitValue() {
        return mPosition + mTimeLength;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Range)) {
            return false;
        }
        Range other = (Range) o;
        return mPosition == other.mPosition && mTimeLength == other.mTimeLength;
    }

    @Override
    public int hashCode() {
        return 31 * mPosition + mTimeLength;
    }

    @Override
    public String toString() {
        return "Range(" + mPosition + ", " + mTimeLength + ")";
    }
}
