/*
 * Geometry helpers over Android Rect, RectF and Point and over QRect. They convert between the
 * rectangle types, rotate a QRect by quarter-turns inside a frame, and scale coordinates to a
 * 0..10000 grid. isPointInRotatedRect rotates the point back about the rectangle's centre with
 * rotatePoint, then tests the axis-aligned rectangle.
 */
package com.selvanex.mobile.engine.geometry;

import teldedex.utils.QRect;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

public class RectUtils
{
    private static double triangleArea(final Point point, final Point point2, final Point point3) {
        // Shoelace formula on int coordinates, halved at the end; for (0,0), (4,0), (0,3) the sum
        // is 12, giving area 6.
        return Math.abs((point.x * point2.y + point2.x * point3.y + point3.x * point.y - point2.x * point.y - point3.x * point2.y - point.x * point3.y) / 2.0);
    }
    
    /**
     * n is the angle in degrees, n2 the frame width and n3 the frame height. Angles other than 90,
     * 180 and 270 copy the rectangle unchanged. For 180 in a 100x50 frame, (10,5,30,15) becomes
     * (70,35,90,45).
     */
    public static QRect rotateRect(final QRect qRect, final int n, final int n2, final int n3) {
        if (qRect == null) {
            return null;
        }
        final QRect qRect2 = new QRect();
        switch (n) {
            default: {
                qRect2.set(qRect.left, qRect.top, qRect.right, qRect.bottom);
                break;
            }
            case 270: {
                qRect2.set(qRect.top, n2 - qRect.right, qRect.bottom, n2 - qRect.left);
                break;
            }
            case 180: {
                qRect2.set(n2 - qRect.right, n3 - qRect.bottom, n2 - qRect.left, n3 - qRect.top);
                break;
            }
            case 90: {
                qRect2.set(n3 - qRect.bottom, qRect.left, n3 - qRect.top, qRect.right);
                break;
            }
        }
        return qRect2;
    }
    
    private static Point rotatePoint(final Point point, final Point point2, final float n) {
        // Degrees are converted to radians before the trigonometry.
        final float n2 = (float)(n * 3.141592653589793 / 180.0);
        final float cos = (float)Math.cos(n2);
        final float sin = (float)Math.sin(n2);
        final int x = point.x;
        final int x2 = point2.x;
        final int y = point.y;
        final int y2 = point2.y;
        // Standard rotation about point2, truncated toward zero by the int casts. Rotating (10,0)
        // about (0,0) by 90 gives (0,10), because the tiny cosine term truncates to 0.
        return new Point((int)((x - x2) * cos - (y - y2) * sin + x2), (int)((x - x2) * sin + (y - y2) * cos + y2));
    }
    
    public static Rect normalizeRect(final RectF rectF, final int n, final int n2) {
        Rect rect = null;
        // Returns null for a null rectangle or a non-positive width n or height n2. Horizontal
        // edges scale by n and vertical edges by n2.
        if (rectF != null) {
            if (n > 0) {
                if (n2 > 0) {
                    rect = new Rect();
                    rect.left = normalizeCoord(rectF.left, n);
                    rect.top = normalizeCoord(rectF.top, n2);
                    rect.right = normalizeCoord(rectF.right, n);
                    rect.bottom = normalizeCoord(rectF.bottom, n2);
                }
            }
        }
        return rect;
    }
    
    // Inside when the four triangles to the point add up to the quad's area.
    private static boolean isPointInQuad(final Point point, final Point point2, final Point point3, final Point point4, final Point point5) {
        // The quad's own area is summed from triangles p1-p2-p3 and p3-p4-p1, so the corners must
        // be given in order around it. The margin of 1.0 absorbs rounding from integer corners.
        return triangleArea(point, point2, point5) + triangleArea(point2, point3, point5) + triangleArea(point3, point4, point5) + triangleArea(point4, point, point5) - (triangleArea(point, point2, point3) + triangleArea(point3, point4, point)) < 1.0;
    }
    
    public static boolean isPointInRotatedRect(final Point point, final float n, final Rect rect) {
        if (rect == null) {
            return false;
        }
        // Java's remainder keeps the sign of the dividend. A negative angle therefore gives a
        // negative remainder and takes the plain containment check below.
        final float n2 = n % 180.0f;
        // Within 1 degree of 0 or 180, the rotated rectangle covers the same area as the
        // axis-aligned one about its centre, so a plain contains test is used.
        if (!(n2 <= 1.0f) && !(180.0f - n2 <= 1.0f)) {
            final Point point2 = new Point(rect.centerX(), rect.centerY());
            // Rotating the point by 360 - n about the centre undoes the rectangle's rotation by n,
            // so the unrotated rectangle can be tested directly.
            final Point rotatePoint = rotatePoint(point, point2, 360.0f - n);
            final boolean b = false;
            boolean b2;
            if (rotatePoint != null) {
                b2 = rect.contains(rotatePoint.x, rotatePoint.y);
            }
            else {
                final Point point3 = new Point(rect.left, rect.top);
                final Point point4 = new Point(rect.left, rect.bottom);
                final Point point5 = new Point(rect.right, rect.top);
                final Point point6 = new Point(rect.right, rect.bottom);
                b2 = b;
                if (isPointInQuad(rotatePoint(point3, point2, n), rotatePoint(point4, point2, n), rotatePoint(point5, point2, n), rotatePoint(point6, point2, n), point)) {
                    b2 = true;
                }
            }
            return b2;
        }
        return rect.contains(point.x, point.y);
    }
    
    public static Rect normalizeIntRect(final Rect rect, final int n, final int n2) {
        return normalizeRect(new RectF(rect), n, n2);
    }
    
    // Maps a coordinate to a 0..10000 scale of the given length.
    public static int normalizeCoord(final float n, final int n2) {
        int round;
        // A zero length gives 0 instead of dividing; otherwise 250 on a length of 1000 maps to
        // 2500.
        if (n2 == 0) {
            round = 0;
        }
        else {
            round = Math.round(10000.0f * n / n2);
        }
        return round;
    }
    
    public static Rect toRect(final RectF rectF) {
        Rect rect;
        if (rectF == null) {
            rect = null;
        }
        else {
            // The casts truncate toward zero, so 1.9 becomes 1 and -1.9 becomes -1.
            rect = new Rect((int)rectF.left, (int)rectF.top, (int)rectF.right, (int)rectF.bottom);
        }
        return rect;
    }
    
    public static QRect rectFToQRect(final RectF rectF) {
        return rectToQRect(toRect(rectF));
    }
    
    public static RectF toRectF(final Rect rect) {
        RectF rectF;
        if (rect == null) {
            rectF = null;
        }
        else {
            rectF = new RectF(rect.left, rect.top, rect.right, rect.bottom);
        }
        return rectF;
    }
    
    public static QRect rectToQRect(final Rect rect) {
        // A null input still yields a new QRect with no fields assigned, not null. rectFToQRect
        // behaves the same for a null RectF.
        final QRect qRect = new QRect();
        if (rect != null) {
            qRect.left = rect.left;
            qRect.right = rect.right;
            qRect.top = rect.top;
            qRect.bottom = rect.bottom;
        }
        return qRect;
    }
}
