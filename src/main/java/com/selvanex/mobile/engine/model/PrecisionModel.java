package com.selvanex.mobile.engine.model;

/** A colour pick for cut-out (chroma) effects: the picked ARGB, the precision and where it was picked. */
public class PrecisionModel {
    public int[] argb;
    private int precision;
    private int x;
    private int y;

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setArgb(int[] argb) {
        this.argb = argb;
    }
}
