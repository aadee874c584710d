/*
 * Decides whether a template is locked and which lock icon to show for it, working from either a
 * numeric ttid or its hex code. It combines several IAP queries: whether the template needs a
 * purchase, is rate-locked or ad-locked, whether the user is VIP, and which goods are valid. The
 * icon getters fetch drawables from the base IAP instance and pass them to one shared ranking
 * method, while isLocked layers a remote VIP lock and an ad-unlock exemption for themes on top of
 * the per-template purchase check. Two refresh methods hand server template-group responses to
 * IapManager3 for storage.
 */
package com.selvanex.teldedex.editorx.iap;

import android.graphics.drawable.Drawable;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.module.iap.IapManager;
import com.selvanex.teldedex.module.iap.IapManager2;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.TemplateCategory;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.router.ad.AdServiceProxy;
import com.selvanex.teldedex.router.kiwi.LDPProtect;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.platform.template.api.model.SpecificTemplateGroupResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateGroupListResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@LDPProtect
public final class LockStateChecker {
  /**
   * Shared instance used by the static methods to reach the non-static checks.
   */
  public static final LockStateChecker INSTANCE = new LockStateChecker();

  private LockStateChecker() {}

  /**
   * Uses the small ad-lock icon; each drawable goes through a Kotlin not-null check, which throws
   * NullPointerException if the IAP manager returns null.
   */
  public static final Drawable getLockIcon(long ttid) {
    IapManager2 iap = IapManager3.getBaseInstance();
    LockStateChecker lockStateChecker = INSTANCE;
    Intrinsics.checkNotNullExpressionValue(iap, "iap");
    Drawable adLockIcon = iap.getAdLockIcon();
    Intrinsics.checkNotNullExpressionValue(adLockIcon, "iap.adLockIcon");
    Drawable limitFreeIcon = iap.getLimitFreeIcon();
    Intrinsics.checkNotNullExpressionValue(limitFreeIcon, "iap.limitFreeIcon");
    Drawable vipIcon = iap.getPremiumIcon();
    Intrinsics.checkNotNullExpressionValue(vipIcon, "iap.vipIconLarge");
    return lockStateChecker.pickLockIcon(ttid, adLockIcon, limitFreeIcon, vipIcon);
  }

  /**
   * A null ttid gives no icon; otherwise the same ranking as getLockIcon runs, but with the large
   * ad-lock icon.
   */
  public static final Drawable getLockIconLarge(Long ttid) {
    if (ttid == null) {
      return null;
    }
    IapManager2 iap = IapManager3.getBaseInstance();
    LockStateChecker lockStateChecker = INSTANCE;
    long longValue = ttid.longValue();
    Intrinsics.checkNotNullExpressionValue(iap, "iap");
    Drawable adLockIcon = iap.getAdLockLargeIcon();
    Intrinsics.checkNotNullExpressionValue(adLockIcon, "iap.adLockIconLarge");
    Drawable limitFreeIcon = iap.getLimitFreeIcon();
    Intrinsics.checkNotNullExpressionValue(limitFreeIcon, "iap.limitFreeIconLarge");
    Drawable vipIcon = iap.getPremiumIcon();
    Intrinsics.checkNotNullExpressionValue(vipIcon, "iap.vipIconLarge");
    return lockStateChecker.pickLockIcon(longValue, adLockIcon, limitFreeIcon, vipIcon);
  }

  /**
   * A null or blank code gives no icon; any other code is converted to a ttid and handled by
   * getLockIcon.
   */
  public static final Drawable getLockIconByCode(String templateCode) {
    if (templateCode == null || StringsKt.isBlank(templateCode)) {
      return null;
    }
    return getLockIcon(XytFacade.ttidHexStrToLong(templateCode));
  }

  /**
   * Maps the type string from IapManager3 to a category: THEME and THEME_MV both give theme,
   * FILTER and EFFECT_FILTER both give filter, and subtitles split into animatedText or subtitle
   * by EffectIdHelper. Any other type string gives null.
   */
  public final TemplateCategory getTemplateType(Long ttid) {
    if (ttid == null) {
      return null;
    }
    TemplateCategory templateCategory = null;
    String templateType = IapManager3.getInstance().getTemplateType(ttid);
    if (Intrinsics.areEqual(templateType, TemplateType.THEME.getValue()) || Intrinsics.areEqual(templateType, TemplateType.THEME_MV.getValue())) {
      templateCategory = TemplateCategory.theme;
    } else if (Intrinsics.areEqual(templateType, TemplateType.BACKGROUND.getValue())) {
      templateCategory = TemplateCategory.customBg;
    } else if (Intrinsics.areEqual(templateType, TemplateType.STICKER.getValue())) {
      templateCategory = TemplateCategory.sticker;
    } else if (Intrinsics.areEqual(templateType, TemplateType.TRANSITION.getValue())) {
      templateCategory = TemplateCategory.transition;
    } else if (Intrinsics.areEqual(templateType, TemplateType.SUBTITLE.getValue())) {
      templateCategory = EffectIdHelper.isAnimatedText(ttid.longValue()) ? TemplateCategory.animatedText : TemplateCategory.subtitle;
    } else if (Intrinsics.areEqual(templateType, TemplateType.FX.getValue())) {
      templateCategory = TemplateCategory.effects;
    } else if (Intrinsics.areEqual(templateType, TemplateType.FONT.getValue())) {
      templateCategory = TemplateCategory.font;
    } else if (Intrinsics.areEqual(templateType, TemplateType.FILTER.getValue()) || Intrinsics.areEqual(templateType, TemplateType.EFFECT_FILTER.getValue())) {
      templateCategory = TemplateCategory.filter;
    }
    return templateCategory;
  }

  /**
   * Checks run in a fixed order, so a template that needs purchase shows the premium icon even for
   * a VIP user, while a VIP user sees no icon on rate- or ad-locked templates. A ttid whose hex
   * form is null or blank gets no icon.
   */
  private final Drawable pickLockIcon(long ttid, Drawable adLockIcon, Drawable limitFreeIcon, Drawable vipIcon) {
    String ttidLongToHex = XytFacade.ttidLongToHex(ttid);
    boolean isBlank = false;
    if (ttidLongToHex == null || StringsKt.isBlank(ttidLongToHex)) {
      isBlank = true;
    }
    if (isBlank) {
      return null;
    }
    IapManager2 iap = IapManager3.getBaseInstance();
    if (iap.isNeedToPurchase(ttidLongToHex)) {
      return vipIcon;
    }
    IapManager instance = IapManager.getInstance();
    Intrinsics.checkNotNullExpressionValue(instance, "LocalInventory.getInstance()");
    if (instance.isVip()) {
      return null;
    }
    if (iap.isRateLockTemplate(ttid)) {
      return adLockIcon;
    }
    // Both the rate lock and the product-based ad lock map to the same ad-lock icon.
    if (isLockedByProduct(ttid)) {
      return adLockIcon;
    }
    return null;
  }

  /**
   * An ad-locked template counts as locked only while none of the ALL, PREMIUM_PACK or AD goods is
   * valid; owning any one of them unlocks it, and a template that is not ad-locked is never locked
   * here.
   */
  public final boolean isLockedByProduct(long ttid) {
    if (!IapManager3.getBaseInstance().isAdTemplateLocked(ttid)) {
      return false;
    }
    IapManager instance = IapManager.getInstance();
    return (instance.isGoodsValid(IapProductType.ALL.getId()) || instance.isGoodsValid(IapProductType.PREMIUM_PACK.getId()) || instance.isGoodsValid(IapProductType.AD.getId())) ? false : true;
  }

  /**
   * Requires non-null data and logs the calling thread before saving the specific groups.
   */
  public static final void refreshLock(SpecificTemplateGroupResponse specificTemplateGroupResponse) {
    Intrinsics.checkNotNullParameter(specificTemplateGroupResponse, "data");
    AppLog.debug("refreshLock " + Thread.currentThread());
    IapManager3.getInstance().saveSpecificGroups(specificTemplateGroupResponse);
  }

  /**
   * Same as refreshLock, but for a list of template groups.
   */
  public static final void refreshGroupLock(TemplateGroupListResponse templateGroupListResponse) {
    Intrinsics.checkNotNullParameter(templateGroupListResponse, "data");
    AppLog.debug("refreshGroupLock " + Thread.currentThread());
    IapManager3.getInstance().saveTemplateGroups(templateGroupListResponse);
  }

  /**
   * Returns true only for a non-VIP user and a template whose hex id is not blank; the remote flag
   * widens the check to isVipTemplateLocked only when the local purchase check found it unlocked.
   */
  public static final boolean isLocked(long templateId, boolean isRemoteTemplateLock) {
    IapManager instance = IapManager.getInstance();
    Intrinsics.checkNotNullExpressionValue(instance, "LocalInventory.getInstance()");
    if (instance.isVip()) {
      return false;
    }
    String ttidLongToHex = XytFacade.ttidLongToHex(templateId);
    boolean isUnlockedByAd = false;
    if (ttidLongToHex == null || StringsKt.isBlank(ttidLongToHex)) {
      return false;
    }
    boolean isLockedForTemplate = INSTANCE.isLockedForTemplate(templateId);
    // Example: with isRemoteTemplateLock false, a template that passes isLockedForTemplate as
    // unlocked stays unlocked even if the VIP template lock says otherwise.
    if (isRemoteTemplateLock && !isLockedForTemplate) {
      isLockedForTemplate = IapManager3.getBaseInstance().isVipTemplateLocked(templateId);
    }
    // A locked theme that was already unlocked through an ad is not reported as locked.
    if (isLockedForTemplate && Intrinsics.areEqual((Object) TemplateType.THEME.getValue(), (Object) IapManager3.getBaseInstance().getTemplateType(templateId)) && AdServiceProxy.isTemplateUnlock(templateId)) {
      isUnlockedByAd = true;
    }
    return isLockedForTemplate && !isUnlockedByAd;
  }

  /**
   * Locked only when the template needs a purchase and none of these goods is valid: its hex id,
   * "iap.template." plus its hex id, its category's product, ALL_TEMPLATE, or PREMIUM_PACK.
   */
  private final boolean isLockedForTemplate(long ttid) {
    IapManager instance = IapManager.getInstance();
    Intrinsics.checkNotNullExpressionValue(instance, "LocalInventory.getInstance()");
    if (instance.isVip()) {
      return false;
    }
    String ttidLongToHex = XytFacade.ttidLongToHex(ttid);
    if (!IapManager3.getBaseInstance().isNeedToPurchase(ttidLongToHex)) {
      return false;
    }
    IapManager instance2 = IapManager.getInstance();
    if (instance2.isGoodsValid(ttidLongToHex)) {
      return false;
    }
    if (instance2.isGoodsValid("iap.template." + ttidLongToHex)) {
      return false;
    }
    // A template whose type maps to no category is reported as not locked, even though it needs a
    // purchase.
    TemplateCategory templateType = getTemplateType(Long.valueOf(ttid));
    if (templateType != null) {
      if (instance2.isGoodsValid(templateType.getProductType().getId())) {
        return false;
      }
      if (instance2.isGoodsValid(IapProductType.ALL_TEMPLATE.getId())) {
        return false;
      }
      // Example: a sticker whose category product and ALL_TEMPLATE are not valid is locked unless
      // PREMIUM_PACK is valid.
      return !instance2.isGoodsValid(IapProductType.PREMIUM_PACK.getId());
    }
    return false;
  }
}
