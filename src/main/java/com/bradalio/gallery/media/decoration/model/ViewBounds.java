/*
 * Holds a view with its current left, top, right and bottom edges, plus a separate baseline top
 * and bottom. setTop and setBottom move only the current edges, so callers can compare a shifted
 * edge against its baseline. The constructor and setBounds set both the current edges and the
 * baseline.
 */
package com.bradalio.gallery.media.decoration.model;

import android.view.View;

public class ViewBounds {
    private int bottom;
    // Top and bottom as set by the constructor or setBounds, unaffected by setTop/setBottom
    private int initialBottom;
    private int initialTop;
    private int left;
    private View mView;
    private int right;
    private int top;

    public ViewBounds(View view, int left, int top, int right, int bottom) {
        this.mView = view;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.initialTop = top;
        this.initialBottom = bottom;
    }

    public int getInitialBottom() {
        return this.initialBottom;
    }

    public int getInitialTop() {
        return this.initialTop;
    }

    public int getBottom() {
        return this.bottom;
    }

    public int getLeft() {
        return this.left;
    }

    public int getRight() {
        return this.right;
    }

    public int getTop() {
        return this.top;
    }

    public View getView() {
        return this.mView;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    /**
     * Also resets the baseline: after setTop(30) then setBounds(0, 10, 100, 50), getTop() and
     * getInitialTop() both return 10.
     */
    public void setBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.initialTop = top;
        this.initialBottom = bottom;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
