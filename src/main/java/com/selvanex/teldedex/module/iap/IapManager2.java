package com.selvanex.teldedex.module.iap;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * What the editor asks of the IAP module about templates: whether one is locked (by VIP or by
 * an ad), its badge icons and tag, and the parsing of template ids from scene strings.
 */
public interface IapManager2 {
    boolean isTemplateLocked(Long templateId);

    Drawable getAdLockIcon();

    Drawable getAdLockLargeIcon();

    Drawable getPremiumIcon();

    Drawable getPremiumBadgeIcon();

    void syncTemplateIds();

    Drawable getPaymentBadgeDrawable();

    boolean isTemplateIdLocked(long templateId);

    boolean isVipTemplateLocked(long templateId);

    boolean isAdTemplateLocked(long templateId);

    String getTemplateTag(long templateId);

    void showToast(Context context, String mediaSource);

    boolean isNeedToPurchase(String scid);

    long parseTemplateId(String scene);

    long getTemplateId(String scene);

    String getTemplateType(long templateId);

    Drawable getLimitFreeIcon();

    boolean isRateLockTemplate(long templateId);

    void onRateUnlocked();
}
