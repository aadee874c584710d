package com.selvanex.teldedex.template.download;

import android.content.Context;

import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.teldedex.editorx.iap.TemplateLockHelper;
import com.selvanex.teldedex.module.ad.manager.AdManager;
import com.selvanex.teldedex.module.iap.IapManager;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.template.TemplateIds;
import com.selvanex.teldedex.templatex.db.TemplateDatabase;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;


/**
 * The old template screens' purchase and lock checks, by hex ttid ("0x...") or numeric ttid, on the
 * template locks (TemplateIds), the iap state and the templates a reward unlocked.
 */
public final class TemplatePurchaseChecker {

    private TemplatePurchaseChecker() {
    }

    /** What the preview dialog shows for a template that is bought: its title and intro. */
    public static class PurchaseInfo {
        public String mTitle;
        public String intro;
    }

    /** Re-reads the template locks. */
    public static void check(Context context) {
        TemplateIds.sync();
    }

    /** Records the template as unlocked by a reward. */
    public static void unlockTemplate(Context context, long ttid) {
        AdManager.getUnlockCache().recordUnlock(XytFacade.ttidLongToHex(ttid), 19);
    }

    public static boolean isUnlocked(long ttid) {
        return TemplateIds.isAllUnlocked() || isRewardUnlocked(XytFacade.ttidLongToHex(ttid));
    }

    // Locks: rate and ad locks, unless a reward opened the template.
    public static boolean isLocked(String ttid) {
        return !isRewardUnlocked(ttid) && TemplateLockHelper.isTemplateLocked(XytFacade.ttidHexStrToLong(ttid));
    }

    public static boolean isLocked(long ttid) {
        return isLocked(XytFacade.ttidLongToHex(ttid));
    }

    public static boolean isRestrictedTemplate(String ttid) {
        return !isRewardUnlocked(ttid) && TemplateIds.isAdTemplate(XytFacade.ttidHexStrToLong(ttid));
    }

    public static boolean isRateLocked(String ttid) {
        return IapManager3.getBaseInstance().isRateLockTemplate(XytFacade.ttidHexStrToLong(ttid))
                && !IapStateAccess.getVipState().isGoodsPurchased(IapProductType.ALL_TEMPLATE.getId());
    }

    // Purchases: templates sold on their own.
    public static boolean isNeedToPurchase(String ttid) {
        return IapManager3.getBaseInstance().isNeedToPurchase(ttid) && !TemplateIds.isAllUnlocked();
    }

    public static boolean isNeedToPurchase(long ttid) {
        return isNeedToPurchase(XytFacade.ttidLongToHex(ttid));
    }

    public static boolean isIapTemplate(long ttid) {
        return IapManager3.getBaseInstance().isNeedToPurchase(XytFacade.ttidLongToHex(ttid));
    }

    public static boolean isPurchaseTemplate(long ttid) {
        return isIapTemplate(ttid) && TemplateIds.isAllUnlocked();
    }

    public static boolean isPaid(String ttid) {
        return TemplateIds.isPaidTemplate(ttid);
    }

    // VIP: templates open to members.
    public static boolean isVipTemplate(String ttid) {
        return TemplateIds.isVipTemplate(XytFacade.ttidHexStrToLong(ttid));
    }

    public static boolean isVipTemplate(long ttid) {
        return TemplateIds.isVipTemplate(ttid);
    }

    public static boolean isVipRequired(String ttid) {
        return isVipRequired(XytFacade.ttidHexStrToLong(ttid));
    }

    public static boolean isVipRequired(long ttid) {
        return isVipTemplate(ttid) && !IapManager.getInstance().isVip();
    }

    // Free for a while: ad-unlocked (event) templates and those free of the time limit.
    public static boolean isTrialTemplate(long ttid) {
        return IapManager3.getInstance().isTemplateFreeOfTimeLimit(XytFacade.ttidLongToHex(ttid));
    }

    public static boolean isEventTemplate(long ttid) {
        return TemplateIds.isAdTemplate(ttid);
    }

    /** The template's preview video from the template database; null when it is not there. */
    public static String getPreviewUrl(long ttid) {
        QETemplateInfo info = TemplateDatabase.getInstance().getTemplateDao().queryTemplate(XytFacade.ttidLongToHex(ttid));
        return info == null ? null : info.previewurl;
    }

    /** The template's title and intro from the template database; null when it is not there. */
    public static PurchaseInfo getPurchaseInfo(Long ttid) {
        if (ttid == null) {
            return null;
        }
        QETemplateInfo info = TemplateDatabase.getInstance().getTemplateDao().queryTemplate(XytFacade.ttidLongToHex(ttid));
        if (info == null) {
            return null;
        }
        PurchaseInfo purchaseInfo = new PurchaseInfo();
        purchaseInfo.mTitle = info.title;
        purchaseInfo.intro = info.intro;
        return purchaseInfo;
    }

    // The names the old screens call these checks by.
    public static boolean needsUnlock(String ttid) {
        return isLocked(ttid);
    }

    public static boolean isMaterialLocked(String ttid) {
        return isLocked(ttid);
    }

    public static boolean isLockedTemplate(long ttid) {
        return isLocked(ttid);
    }

    public static boolean needsPurchase(String ttid) {
        return isNeedToPurchase(ttid);
    }

    public static boolean needsPurchase(long ttid) {
        return isNeedToPurchase(ttid);
    }

    public static boolean isIapRequired(String ttid) {
        return isNeedToPurchase(ttid);
    }

    public static boolean isExpTemplate(long ttid) {
        return isTrialTemplate(ttid);
    }

    public static boolean isVipTimeTemplate(long ttid) {
        return isVipRequired(ttid);
    }

    private static boolean isRewardUnlocked(String ttid) {
        return ttid != null && AdManager.getUnlockCache().isUnlocked(ttid);
    }

}
