package com.selvanex.mobile.engine.entity;

/** A width and height in pixels. */
public class VeMSize {
    public int width;
    public int height;

    public VeMSize() {
    }

    public VeMSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public VeMSize(VeMSize other) {
        if (other != null) {
            this.width = other.width;
            this.height = other.height;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VeMSize)) {
            return false;
        }
        VeMSize s = (VeMSize) o;
        return width == s.width && height == s.height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return "VeMSize{width=" + width + ", height=" + height + "}";
    }
}
