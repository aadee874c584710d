package com.selvanex.mobile.engine.entity;

/** A time range: a start position and a length, in ms. A length of -1 means "to the end". */
public class VeRange {
    private int mPosition;
    private int mTimeLength;

    public VeRange() {
    }

    public VeRange(int position, int timeLength) {
        this.mPosition = position;
        this.mTimeLength = timeLength;
    }

    public VeRange(VeRange other) {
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

    /** The first position after the range. */
    public int getEndPosition() {
        return mPosition + mTimeLength;
    }

    /** The last position inside the range. */
    public int getLimitValue() {
        return mPosition + mTimeLength - 1;
    }

    /** Whether the position lies in [start, end). */
    public boolean contains(int position) {
        return position >= mPosition && position < getEndPosition();
    }

    /** Whether the position lies in [start, end], the end included. */
    public boolean containsWithEnd(int position) {
        return position >= mPosition && position <= getEndPosition();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VeRange)) {
            return false;
        }
        VeRange r = (VeRange) o;
        return mPosition == r.mPosition && mTimeLength == r.mTimeLength;
    }

    @Override
    public int hashCode() {
        return mPosition * 31 + mTimeLength;
    }

    @Override
    public String toString() {
        return "VeRange{position=" + mPosition + ", length=" + mTimeLength + "}";
    }
}
