/*
 * Frees its bitmap once nothing needs it, counting display users in refCount and cache holders in
 * pendingCount. Each setInUse or setIsCached call changes a counter under the object lock, then
 * calls recycleIfUnused. That method passes the bitmap to BitmapRecycler.recycleLater only when
 * both counts are zero or below, the drawable has been shown at least once, and the bitmap is
 * still valid. Once that happens, the recycled flag makes draw paint nothing.
 */
package com.selvanex.teldedex.common.bitmapfun;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

public class RecyclingBitmapDrawable extends BitmapDrawable {
    private int pendingCount;
    /**
     * Set by the first setInUse(true) and never cleared, so a drawable that was only cached and
     * never displayed is not recycled.
     */
    private boolean displayed;
    private int refCount;
    private boolean recycled;

    public RecyclingBitmapDrawable() {
    }

    public RecyclingBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    public void setInUse(boolean inUse) {
        synchronized (this) {
            if (inUse) {
                refCount++;
                displayed = true;
            } else {
                refCount--;
            }
        }
        recycleIfUnused();
    }

    private boolean hasValidBitmap() {
        synchronized (this) {
            if (recycled) {
                return false;
            }
            Bitmap bitmap = getBitmap();
            return bitmap != null && !bitmap.isRecycled();
        }
    }

    private void recycleIfUnused() {
        synchronized (this) {
            if (pendingCount <= 0 && refCount <= 0 && displayed && hasValidBitmap()) {
                Bitmap bitmap = getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    BitmapRecycler.recycleLater(bitmap);
                    recycled = true;
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!hasValidBitmap()) {
            return;
        }
        super.draw(canvas);
    }

    /**
     * Counts the caches holding this drawable: each true call must be matched by a false call;
     * a cached drawable is not recycled.
     */
    public void setIsCached(boolean cached) {
        synchronized (this) {
            if (cached) {
                pendingCount++;
            } else {
                pendingCount--;
            }
        }
        recycleIfUnused();
    }
}
