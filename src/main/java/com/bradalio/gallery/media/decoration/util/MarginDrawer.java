/*
 * Paints a drawable as a strip just outside one side of a child view's margin box, using the
 * drawable's intrinsic width for left and right strips and its intrinsic height for top and bottom
 * ones. Left and right strips extend by the intrinsic height above and below the margin box,
 * covering the corner areas beside the top and bottom strips.
 */
package com.bradalio.gallery.media.decoration.util;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public class MarginDrawer {

    public static void drawLeft(Canvas canvas, Drawable drawable, View view,
                                ViewGroup.MarginLayoutParams marginLayoutParams) {
        // The strip ends at the outer edge of the left margin and grows leftwards by the intrinsic
        // width.
        int right =
                view.getLeft() - marginLayoutParams.leftMargin;
        drawable.setBounds(right - drawable.getIntrinsicWidth(),
                (view.getTop() - marginLayoutParams.topMargin) - drawable.getIntrinsicHeight(),
                right,
                view.getBottom() + marginLayoutParams.bottomMargin + drawable.getIntrinsicHeight());
        drawable.draw(canvas);
    }

    public static void drawTop(Canvas canvas, Drawable drawable, View view,
                               ViewGroup.MarginLayoutParams marginLayoutParams) {
        // With top 100, topMargin 8 and intrinsic height 4, the strip spans 88 to 92, ending at
        // the margin's outer edge.
        int top = (view.getTop() - marginLayoutParams.topMargin) - drawable.getIntrinsicHeight();
        int bottom = view.getTop() - marginLayoutParams.topMargin;
        int left =
                view.getLeft() - marginLayoutParams.leftMargin;
        drawable.setBounds(
                left,
                top,
                view.getRight() + marginLayoutParams.rightMargin,
                bottom);
        drawable.draw(canvas);
    }

    public static void drawRight(Canvas canvas, Drawable drawable, View view,
                                 ViewGroup.MarginLayoutParams marginLayoutParams) {
        // Same vertical span as drawLeft, so both side strips reach into the corner areas.
        int top =
                (view.getTop() - marginLayoutParams.topMargin) - drawable.getIntrinsicHeight();

        int bottom =
                view.getBottom() + marginLayoutParams.bottomMargin + drawable.getIntrinsicHeight();

        int left = view.getRight() + marginLayoutParams.rightMargin;
        int right = left + drawable.getIntrinsicWidth();
        drawable.setBounds(
                left,
                top,
                right,
                bottom);
        drawable.draw(canvas);
    }

    public static void drawBottom(Canvas canvas, Drawable drawable, View view,
                                  ViewGroup.MarginLayoutParams marginLayoutParams) {
        int left = view.getLeft() - marginLayoutParams.leftMargin;
        int right = view.getRight() + marginLayoutParams.rightMargin;
        // Starts at the bottom margin's outer edge; unlike the side strips it spans only the
        // margin box width.
        int top = view.getBottom() + marginLayoutParams.bottomMargin;
        drawable.setBounds(
                left,
                top,
                right,
                top + drawable.getIntrinsicHeight());
        drawable.draw(canvas);
    }
}
