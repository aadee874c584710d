package com.selvanex.mobile.engine.model.effect;

import android.graphics.Rect;
import android.graphics.RectF;

import com.selvanex.mobile.engine.entity.VeMSize;

/**
 * Where an effect sits: centre, width and height in units of 1/10000 of the stream size, its
 * rotation in degrees and its flips.
 */
public class EffectPosInfo implements Cloneable {
    public static final float UNIT = 10000.0f;
    /** Clip background parameters: centre x/y, width, height and rotation. */
    public static final int BG_PARAM_CENTER_X = 1;
    public static final int BG_PARAM_CENTER_Y = 2;
    public static final int BG_PARAM_WIDTH = 3;
    public static final int BG_PARAM_HEIGHT = 4;
    public static final int BG_PARAM_DEGREE = 5;

    public float centerPosX;
    public float centerPosY;
    public float width;
    public float height;
    public float degree;
    public boolean isHorFlip;
    public boolean isVerFlip;
    public String engineId;
    /** The effect group this position belongs to. */
    public int groupId;

    public EffectPosInfo() {
    }

    public EffectPosInfo(RectF rect, float degree, boolean isHorFlip, boolean isVerFlip) {
        save(rect);
        this.degree = degree;
        this.isHorFlip = isHorFlip;
        this.isVerFlip = isVerFlip;
    }

    /** A copy of this one, as the copy constructor makes it. */
    @Override
    public EffectPosInfo clone() {
        return new EffectPosInfo(this);
    }

    public EffectPosInfo(EffectPosInfo other) {
        save(other);
    }

    public void save(EffectPosInfo other) {
        if (other == null) {
            return;
        }
        centerPosX = other.centerPosX;
        centerPosY = other.centerPosY;
        width = other.width;
        height = other.height;
        degree = other.degree;
        isHorFlip = other.isHorFlip;
        isVerFlip = other.isVerFlip;
        engineId = other.engineId;
        groupId = other.groupId;
    }

    /** Takes centre and size from a rect in the same units. */
    public void save(RectF rect) {
        if (rect == null) {
            return;
        }
        centerPosX = rect.centerX();
        centerPosY = rect.centerY();
        width = rect.width();
        height = rect.height();
    }

    /** The rect in 1/10000 units. */
    public RectF getRectArea() {
        return new RectF(centerPosX - width / 2, centerPosY - height / 2, centerPosX + width / 2, centerPosY + height / 2);
    }

    /** The rect in pixels of the given stream size. */
    public Rect getRectByDisplaySize(VeMSize size) {
        if (size == null) {
            return null;
        }
        RectF r = getRectArea();
        return new Rect(Math.round(r.left * size.width / UNIT), Math.round(r.top * size.height / UNIT),
                Math.round(r.right * size.width / UNIT), Math.round(r.bottom * size.height / UNIT));
    }

    /** Takes a pixel rect of the given stream size. */
    public void setRectByDisplaySize(RectF rect, VeMSize size) {
        if (rect == null || size == null || size.width <= 0 || size.height <= 0) {
            return;
        }
        save(new RectF(rect.left * UNIT / size.width, rect.top * UNIT / size.height,
                rect.right * UNIT / size.width, rect.bottom * UNIT / size.height));
    }

    public boolean isPosEqual(EffectPosInfo other) {
        return other != null && centerPosX == other.centerPosX && centerPosY == other.centerPosY
                && width == other.width && height == other.height && degree == other.degree
                && isHorFlip == other.isHorFlip && isVerFlip == other.isVerFlip;
    }

    /** Reads the position from a clip's background parameters. */
    public void readClip(EffectPropData[] params) {
        if (params == null) {
            return;
        }
        for (EffectPropData p : params) {
            if (p == null) {
                continue;
            }
            switch (p.mID) {
                case BG_PARAM_CENTER_X: centerPosX = p.mValue; break;
                case BG_PARAM_CENTER_Y: centerPosY = p.mValue; break;
                case BG_PARAM_WIDTH: width = p.mValue; break;
                case BG_PARAM_HEIGHT: height = p.mValue; break;
                case BG_PARAM_DEGREE: degree = p.mValue; break;
                default: break;
            }
        }
    }

    /** Writes the position into a clip's background parameters. */
    public void writeClip(EffectPropData[] params) {
        if (params == null) {
            return;
        }
        for (EffectPropData p : params) {
            if (p == null) {
                continue;
            }
            switch (p.mID) {
                case BG_PARAM_CENTER_X: p.mValue = Math.round(centerPosX); break;
                case BG_PARAM_CENTER_Y: p.mValue = Math.round(centerPosY); break;
                case BG_PARAM_WIDTH: p.mValue = Math.round(width); break;
                case BG_PARAM_HEIGHT: p.mValue = Math.round(height); break;
                case BG_PARAM_DEGREE: p.mValue = Math.round(degree); break;
                default: break;
            }
        }
    }
}
