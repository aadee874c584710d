/*
 * Picks the VIP badge drawable for a function key from its cached status type. Keys the cache
 * reports as free or unlisted get the normal icon, type 3 gets the time-limit icon, and anything
 * else gets the lucency shape. The direction argument is passed through, but no branch changes the
 * result because of it.
 */
package com.selvanex.teldedex.module.iap.business.vipstatus;

import android.content.Context;
import android.graphics.drawable.Drawable;

import unnamed.EditorDrawableIds;

public final class VipFuncIconHelper {
    private static int getDefaultIconRes(int direction) {
        return EditorDrawableIds.iap_vip_shape_lucency;
    }

    /**
     * Both branches return the same resource, so direction has no effect.
     */
    public static int getTimeLimitIconRes(int direction) {
        if (direction != 1) {
            return EditorDrawableIds.iap_vip_icon_free_for_time_limit;
        } else {
            return EditorDrawableIds.iap_vip_icon_free_for_time_limit;
        }
    }

    public static int getNormalIconRes(int direction) {
        if (direction != 1) {
            return EditorDrawableIds.iap_vip_icon_normal;
        } else {
            return EditorDrawableIds.iap_vip_icon_normal;
        }
    }

    public static int getIconRes(int direction, String key) {
        // Empty or null keys fail both checks and fall through to the default shape.
        if (VipFuncStatusCache.isFreeOrUnlisted(key)) {
            return getNormalIconRes(direction);
        }

        if (VipFuncStatusCache.isTypeThree(key)) {
            return getTimeLimitIconRes(direction);
        }
        return getDefaultIconRes(direction);
    }

    public static Drawable getIconDrawable(Context context, String key) {
        return resolveDrawable(context, 1, key);
    }

    public static Drawable resolveDrawable(Context context, int direction,
                                            String key) {
        int resId = getIconRes(direction, key);
        // A zero id returns null instead of asking the context for a resource that does not exist.
        if (resId == 0) {
            return null;
        }
        return context.getDrawable(resId);
    }
}
