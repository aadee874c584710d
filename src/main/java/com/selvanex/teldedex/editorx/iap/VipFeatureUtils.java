/*
 * Works out which paid (VIP) features an editing project uses and, for each one, whether that use
 * is still locked for the current user. Detector methods read the project's clips, effect groups
 * and theme. Template paths are resolved through XytFacade to template ids, which IapManager3
 * reports as blocked or not. Goods-based features also read IapStateAccess's VIP state, plus
 * either an ad unlock or VipFuncStatusCache. isVipFeatureUsed and isVipFeatureLocked dispatch on
 * an IapProduct code to these detectors, and findUsedVipTypes and getUsedVipCodes run them over
 * many products. getUsedTtidHexes lists the blocked template ids behind one feature, and every
 * member is static with vipCodes as the only shared table.
 */
package com.selvanex.teldedex.editorx.iap;

import android.text.TextUtils;
import android.util.SparseArray;

import com.selvanex.teldedex.log.AppLogger;
import com.selvanex.teldedex.editorx.board.clip.watermark.WatermarkHelper;
import com.selvanex.teldedex.editorx.board.filter.FilterParamPresets;
import com.selvanex.teldedex.editorx.util.TemplatePathUtils;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.router.ad.AdServiceProxy;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.geometry.FileUtils;
import com.selvanex.mobile.engine.geometry.MediaTypeUtils;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectAudioInfo;
import com.selvanex.mobile.engine.model.effect.EffectPropData;
import com.selvanex.mobile.engine.model.effect.TextAnimInfo;
import com.selvanex.mobile.engine.project.EngineProject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless helper: every method reads the project and the IAP singletons afresh on each call, so
 * results follow the latest purchase state without any cache here.
 */
public class VipFeatureUtils {
    /**
     * Drives getUsedVipCodes, whose result keeps this order. Entries that reach the default branch
     * of isVipFeatureLocked are never reported, for example VIP_UNKNOWN, VIP_ALL and
     * VIP_ANIM_SUBTITLE.
     */
    private static int[] vipCodes = {
        IapProduct.VIP_UNKNOWN.code,
        IapProduct.VIP_ALL.code,
        IapProduct.VIP_THEME.code,
        IapProduct.VIP_FILTER.code,
        IapProduct.VIP_STICKER.code,
        IapProduct.VIP_MAGIC_SOUND.code,
        IapProduct.VIP_BACKGROUND.code,
        IapProduct.VIP_ANIM_SUBTITLE.code,
        IapProduct.VIP_NORMAL_SUBTITLE.code,
        IapProduct.VIP_MOSAIC.code,
        IapProduct.VIP_MUSIC_EXTRACT.code,
        IapProduct.VIP_DURATION_LIMIT.code,
        IapProduct.VIP_KEY_FRAME.code,
        IapProduct.VIP_VIDEO_PARAM.code,
        IapProduct.VIP_CUSTOMIZE_WM.code,
        IapProduct.VIP_FX.code,
        IapProduct.VIP_TRANSITION.code,
        IapProduct.VIP_FONT.code,
        IapProduct.VIP_WATERMARK.code,
        IapProduct.VIP_RECORD_MAGIC_SOUND.code,
        IapProduct.VIP_TEXT_ANIM.code
    };

    /**
     * Walks every IapProduct constant in declaration order and keeps those isVipFeatureUsed
     * reports. A null project gives an empty list, and a null skip excludes nothing.
     */
    public static ArrayList<IapProduct> findUsedVipTypes(EngineProject project, IapProduct skip) {
        ArrayList<IapProduct> results = new ArrayList<>();
        if (project == null) {
            return results;
        }
        IapProduct[] values = IapProduct.values();
        for (IapProduct product : values) {
            // Products are compared by code rather than by identity, so any constant sharing
            // skip's code is also left out.
            if (!(skip != null && skip.code == product.code) &&
                    isVipFeatureUsed(project, product.code)) {
                results.add(product);
            }
        }
        return results;
    }

    /**
     * Returns the last path segment before the first dot. "a/b/c.png" splits into "a/b/c", then
     * into "c". "///.png" leaves only empty pieces after the slash split, so the result is null. A
     * path made only of dots gives "".
     */
    private static String getFileName(String path) {
        String result = null;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // String.split drops trailing empty strings, which is how an all-dot path ends with zero
        // elements and falls through to the "" return.
        String[] split = path.split("\\.");
        if (split.length > 0) {
            String[] split2 = split[0].split("\\/");
            return split2.length > 0 ? split2[split2.length - 1] : result;
        }
        return "";
    }

    /**
     * Decides whether a text effect's font maps to a blocked template. It strips the folder and
     * extension, looks up the template id for the bare name, and asks IapManager3 if that id is
     * blocked.
     */
    public static boolean isPaidTextFont(EffectDataModel effectDataModel) {
        if (effectDataModel == null) {
            return false;
        }
        if (effectDataModel.getScaleRotateViewState() == null) {
            return false;
        }
        try {
            String textFontPath = effectDataModel.getScaleRotateViewState().getTextFontPath();
            if (textFontPath == null || TextUtils.isEmpty(textFontPath.trim())) {
                return false;
            }
            // "/fonts/abc.ttf" gives slash index 6 and dot index 10, so substring(7, 10) is "abc".
            // If either index is missing, the whole trimmed-check path is used as the lookup name.
            int lastIndexOf = textFontPath.lastIndexOf("/");
            int lastIndexOf2 = textFontPath.lastIndexOf(".");
            // When the last dot comes before the last slash, as in "/a.b/font", substring throws.
            // The catch below then turns that into false, so such a font is never counted as paid.
            if (!(lastIndexOf == -1 || lastIndexOf2 == -1)) {
                textFontPath = textFontPath.substring(lastIndexOf + 1, lastIndexOf2);
            }
            boolean paid = IapManager3.getInstance().isTemplateBlocked(IapManager3.getInstance().getTemplateId(textFontPath));
            return paid;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Produces the same bare name that isPaidTextFont looks up. It has no null check on the view
     * state and no exception guard, so it is only called after isPaidTextFont has returned true
     * for the same effect.
     */
    private static String getTextFontName(EffectDataModel effectDataModel) {
        String textFontPath = effectDataModel.getScaleRotateViewState().getTextFontPath();
        if (textFontPath == null || TextUtils.isEmpty(textFontPath.trim())) {
            return null;
        }
        int lastIndexOf = textFontPath.lastIndexOf("/");
        int lastIndexOf2 = textFontPath.lastIndexOf(".");
        return (lastIndexOf == -1 || lastIndexOf2 == -1) ? textFontPath : textFontPath.substring(lastIndexOf + 1, lastIndexOf2);
    }

    /**
     * True as soon as one effect in group 3 has a blocked font. A null or empty list means no paid
     * font.
     */
    private static boolean hasPaidTextFont(EngineProject engineProject) {
        List<EffectDataModel> effects = engineProject.getEffectApi().getEffectList(3);
        if (effects != null && !effects.isEmpty()) {
            for (EffectDataModel effectDataModel : effects) {
                if (isPaidTextFont(effectDataModel)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks the transition (cross) template of every clip, then the theme's cover clip and tail
     * clip. The first transition whose XytInfo resolves and is blocked returns true.
     */
    private static boolean hasPaidTransition(EngineProject engineProject) {
        boolean paid;
        if (engineProject == null) {
            return false;
        }
        List<ClipModelV2> clips = engineProject.getClipApi().getClipList();
        if (clips == null) {
            return false;
        }
        // Null clips, clips without cross info and cross info without a path are skipped. A path
        // with no XytInfo counts as free.
        for (ClipModelV2 clipModelV2 : clips) {
            if (!(clipModelV2 == null || clipModelV2.getCrossInfo() == null || clipModelV2.getCrossInfo().crossPath == null)) {
                XytInfo findXytInfo = XytFacade.findXytInfo(clipModelV2.getCrossInfo().crossPath);
                if (findXytInfo == null) {
                    paid = false;
                } else {
                    paid = IapManager3.getInstance().isTemplateBlocked(findXytInfo.ttidLong);
                }
                if (paid) {
                    return true;
                }
            }
        }
        // Cover and tail clips come from the theme API rather than the clip list, so they are
        // checked separately here.
        ClipModelV2 coverClip = engineProject.getStoryboardApi().getThemeApi().getCoverClip();
        if (coverClip != null && coverClip.getCrossInfo() != null && coverClip.getCrossInfo().crossPath != null) {
            XytInfo findXytInfo2 = XytFacade.findXytInfo(coverClip.getCrossInfo().crossPath);
            if (findXytInfo2 != null && IapManager3.getInstance().isTemplateBlocked(findXytInfo2.ttidLong)) {
                return true;
            }
        }
        ClipModelV2 tailClip = engineProject.getStoryboardApi().getThemeApi().getTailClip();
        if (tailClip != null && tailClip.getCrossInfo() != null && tailClip.getCrossInfo().crossPath != null) {
            XytInfo findXytInfo3 = XytFacade.findXytInfo(tailClip.getCrossInfo().crossPath);
            if (findXytInfo3 != null && IapManager3.getInstance().isTemplateBlocked(findXytInfo3.ttidLong)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Effect group 6 is scanned with the shared template-blocked test.
     */
    private static boolean hasPaidFx(EngineProject engineProject) {
        return hasEffectOfType(engineProject, 6);
    }

    /**
     * True when any group 50 effect has a path that WatermarkHelper does not treat as a system
     * watermark. An empty or null list is false.
     */
    private static boolean hasCustomWatermark(EngineProject engineProject) {
        List<EffectDataModel> effects = engineProject.getEffectApi().getEffectList(50);
        if (effects == null || effects.size() == 0) {
            return false;
        }
        for (EffectDataModel effectDataModel : effects) {
            if (!WatermarkHelper.isSystemWatermark(effectDataModel.getEffectPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops at the first clip whose adjust parameters differ from the defaults. An empty clip list
     * gives false.
     */
    private static boolean hasAdjustedVideoParam(EngineProject engineProject) {
        boolean adjusted = false;
        for (ClipModelV2 clipModelV2 : engineProject.getClipApi().getClipList()) {
            adjusted = isValidAdjustValue(clipModelV2.getAdjustParams());
            if (adjusted) {
                break;
            }
        }
        return adjusted;
    }

    /**
     * Same group 3 list as the font and animation checks, but this one judges the effect's own
     * template path through isPaidEffect.
     */
    private static boolean hasPaidTextEffect(EngineProject engineProject) {
        if (engineProject == null) {
            return false;
        }
        List<EffectDataModel> effects = engineProject.getEffectApi().getEffectList(3);
        if (effects == null) {
            return false;
        }
        for (EffectDataModel effectDataModel : effects) {
            if (isPaidEffect(effectDataModel)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks across every effect group the query returns, not just one group id.
     */
    private static boolean hasKeyFrames(EngineProject engineProject) {
        SparseArray<List<EffectDataModel>> allEffects = engineProject.getEffectQuery().getGroupEffects();
        if (allEffects == null) {
            return false;
        }
        for (int i = 0; i < allEffects.size(); i++) {
            List<EffectDataModel> valueAt = allEffects.valueAt(i);
            if (valueAt != null) {
                for (EffectDataModel effectDataModel : valueAt) {
                    // A single effect with at least one key-frame range is enough to return true.
                    if (!(effectDataModel.getKeyFrameRanges() == null || effectDataModel.getKeyFrameRanges().size() <= 0)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs isVipFeatureLocked for each entry of vipCodes and collects the codes that are locked.
     * checkPurchase is passed straight through, and a null project gives an empty list.
     */
    public static ArrayList<Integer> getUsedVipCodes(EngineProject engineProject, boolean checkPurchase) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        if (engineProject == null) {
            return arrayList;
        }
        for (int code : vipCodes) {
            if (isVipFeatureLocked(engineProject, code, checkPurchase)) {
                arrayList.add(Integer.valueOf(code));
            }
        }
        return arrayList;
    }

    /**
     * Template features (theme, sticker, filter, normal subtitle, fx, transition, text anim, font)
     * ignore checkPurchase and report whether a blocked template is in use. Goods-based features
     * combine the user's purchase state with the presence of the feature in the project.
     */
    public static boolean isVipFeatureLocked(EngineProject engineProject, int code, boolean checkPurchase) {
        boolean locked = false;
        if (engineProject == null) {
            return false;
        }
        switch (IapProduct.fromCode(code)) {
            case VIP_THEME:
                locked = hasThemeEffect(engineProject);
                break;
            case VIP_STICKER:
                locked = hasStickerEffect(engineProject);
                break;
            case VIP_FILTER:
                locked = hasFilterEffect(engineProject);
                break;
            case VIP_BACKGROUND:
                locked = isBackgroundLocked(engineProject, checkPurchase);
                break;
            case VIP_NORMAL_SUBTITLE:
                locked = hasPaidTextEffect(engineProject);
                break;
            case VIP_FX:
                locked = hasPaidFx(engineProject);
                break;
            case VIP_TRANSITION:
                locked = hasPaidTransition(engineProject);
                break;
            case VIP_TEXT_ANIM:
                locked = hasTextAnim(engineProject);
                break;
            case VIP_FONT:
                locked = hasPaidTextFont(engineProject);
                break;
            case VIP_MAGIC_SOUND:
                locked = isMagicSoundLocked(engineProject, checkPurchase);
                break;
            case VIP_MOSAIC:
                locked = isMosaicLocked(engineProject, checkPurchase);
                break;
            case VIP_MUSIC_EXTRACT:
                locked = isAudioExtraLocked(engineProject, checkPurchase);
                break;
            case VIP_DURATION_LIMIT:
                locked = isDurationLimitLocked(engineProject, checkPurchase);
                break;
            case VIP_KEY_FRAME:
                locked = isKeyFrameLocked(engineProject, checkPurchase);
                break;
            case VIP_VIDEO_PARAM:
                locked = isVideoParamLocked(engineProject, checkPurchase);
                break;
            case VIP_CUSTOMIZE_WM:
                locked = isUserWatermarkLocked(engineProject, checkPurchase);
                break;
            case VIP_WATERMARK:
                locked = isWatermarkLocked(engineProject, checkPurchase);
                break;
            case VIP_RECORD_MAGIC_SOUND:
                locked = isRecordMagicSoundLocked(engineProject, checkPurchase);
                break;
            // Unhandled products, including VIP_ANIM_SUBTITLE, VIP_ALL and VIP_UNKNOWN, report not
            // locked.
            default:
                break;
        }
        return locked;
    }


    /**
     * Converts getUsedVipTypes to product codes, keeping the same order.
     */
    public static List<Integer> getUsedVipIds(EngineProject engineProject) {
        List<IapProduct> types = getUsedVipTypes(engineProject);
        List<Integer> arrayList = new ArrayList<>(types.size());
        for (IapProduct iapProduct : types) {
            arrayList.add(Integer.valueOf(iapProduct.code));
        }
        return arrayList;
    }

    /**
     * Uses every product except VIP_UNKNOWN, which would report false anyway through the default
     * branch of isVipFeatureUsed.
     */
    public static ArrayList<IapProduct> getUsedVipTypes(EngineProject engineProject) {
        return findUsedVipTypes(engineProject, IapProduct.VIP_UNKNOWN);
    }

    /**
     * True when any group 3 effect has a blocked in, out or loop text animation. It calls
     * hasPaidTextAnim, which reads mTextAnimInfo with no null check.
     */
    public static boolean hasTextAnim(EngineProject engineProject) {
        if (engineProject == null) {
            return false;
        }
        List<EffectDataModel> effects = engineProject.getEffectApi().getEffectList(3);
        if (effects == null) {
            return false;
        }
        for (EffectDataModel effectDataModel : effects) {
            if (hasPaidTextAnim(effectDataModel)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A filter counts only when its info exists and its path is non-empty. This test says nothing
     * about whether the filter is paid.
     */
    private static boolean hasFilter(ClipModelV2 clipModelV2) {
        return clipModelV2.getFilterInfo() != null && !TextUtils.isEmpty(clipModelV2.getFilterInfo().filterPath);
    }

    private static boolean hasFxFilter(ClipModelV2 clipModelV2) {
        return clipModelV2.getFxFilterInfo() != null && !TextUtils.isEmpty(clipModelV2.getFxFilterInfo().filterPath);
    }

    /**
     * Asks IapManager3 about all three animation ids, in, out and loop, and returns true if any
     * one of them is blocked. It does not check hasAnimIn or the similar flags, unlike
     * collectTextAnimIds.
     */
    public static boolean hasPaidTextAnim(EffectDataModel effectDataModel) {
        boolean result = false;
        boolean inOrOut = IapManager3.getInstance().isTemplateBlocked(effectDataModel.mTextAnimInfo.getAnimInId())
                || IapManager3.getInstance().isTemplateBlocked(effectDataModel.mTextAnimInfo.getAnimOutId());
        if (inOrOut || IapManager3.getInstance().isTemplateBlocked(effectDataModel.mTextAnimInfo.getAnimLoopId())) {
            result = true;
        }
        return result;
    }

    /**
     * Generic scan for one effect group: each effect path is resolved to XytInfo, and the first
     * blocked ttid returns true. Paths with no XytInfo are skipped.
     */
    private static boolean hasEffectOfType(EngineProject engineProject, int groupId) {
        if (engineProject == null) {
            return false;
        }
        List<EffectDataModel> effects = engineProject.getEffectApi().getEffectList(groupId);
        if (effects == null) {
            return false;
        }
        for (EffectDataModel effectDataModel : effects) {
            XytInfo findXytInfo = XytFacade.findXytInfo(effectDataModel.getEffectPath());
            if (findXytInfo != null && IapManager3.getInstance().isTemplateBlocked(findXytInfo.ttidLong)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Locked only when the VIDEO_PARAM_ADJUST goods are not valid and the project has clip adjust
     * values that differ from the defaults.
     */
    private static boolean isVideoParamLocked(EngineProject engineProject, boolean checkPurchase) {
        boolean locked = true;
        // Valid goods give false. Otherwise, with checkPurchase the feature counts only if it is
        // neither purchased nor ad-unlocked. Without checkPurchase the last branch re-reads
        // isGoodsValid, which is false here, so the result is true.
        boolean Vhaving = !IapStateAccess.getVipState().isGoodsValid(IapProductType.VIDEO_PARAM_ADJUST.getId())
                ? checkPurchase
                        ? !IapStateAccess.getVipState().isGoodsPurchased(IapProductType.VIDEO_PARAM_ADJUST.getId())
                                && !AdServiceProxy.isTemplateUnlock(IapProductType.VIDEO_PARAM_ADJUST.getId())
                        : !IapStateAccess.getVipState().isGoodsValid(IapProductType.VIDEO_PARAM_ADJUST.getId())
                : false;
        // Example: goods not valid, checkPurchase true, purchased false, ad unlock false gives
        // Vhaving true. If a clip has non-default adjust values, locked stays true.
        if (!Vhaving || !hasAdjustedVideoParam(engineProject)) {
            locked = false;
        }
        return locked;
    }

    /**
     * Same goods-then-usage pattern for KEY_FRAME, where usage means any effect in any group has
     * key frames.
     */
    private static boolean isKeyFrameLocked(EngineProject engineProject, boolean checkPurchase) {
        boolean locked = true;
        boolean Vhaving = !IapStateAccess.getVipState().isGoodsValid(IapProductType.KEY_FRAME.getId())
                ? checkPurchase
                        ? !IapStateAccess.getVipState().isGoodsPurchased(IapProductType.KEY_FRAME.getId())
                                && !AdServiceProxy.isTemplateUnlock(IapProductType.KEY_FRAME.getId())
                        : !IapStateAccess.getVipState().isGoodsValid(IapProductType.KEY_FRAME.getId())
                : false;
        if (!Vhaving || !hasKeyFrames(engineProject)) {
            locked = false;
        }
        return locked;
    }

    /**
     * Same pattern for DURATION_LIMIT, where usage means the storyboard duration reaches the
     * threshold in isDurationOverLimit.
     */
    private static boolean isDurationLimitLocked(EngineProject engineProject, boolean checkPurchase) {
        boolean locked = true;
        boolean Vhaving = !IapStateAccess.getVipState().isGoodsValid(IapProductType.DURATION_LIMIT.getId())
                ? checkPurchase
                        ? !IapStateAccess.getVipState().isGoodsPurchased(IapProductType.DURATION_LIMIT.getId())
                                && !AdServiceProxy.isTemplateUnlock(IapProductType.DURATION_LIMIT.getId())
                        : !IapStateAccess.getVipState().isGoodsValid(IapProductType.DURATION_LIMIT.getId())
                : false;
        if (!Vhaving || !isDurationOverLimit(engineProject)) {
            locked = false;
        }
        return locked;
    }

    /**
     * Same pattern for AUDIO_EXTRA, where usage comes from hasExtractedAudio's scan of group 1.
     */
    private static boolean isAudioExtraLocked(EngineProject engineProject, boolean checkPurchase) {
        boolean locked = true;
        boolean Vhaving = !IapStateAccess.getVipState().isGoodsValid(IapProductType.AUDIO_EXTRA.getId())
                ? checkPurchase
                        ? !IapStateAccess.getVipState().isGoodsPurchased(IapProductType.AUDIO_EXTRA.getId())
                                && !AdServiceProxy.isTemplateUnlock(IapProductType.AUDIO_EXTRA.getId())
                        : !IapStateAccess.getVipState().isGoodsValid(IapProductType.AUDIO_EXTRA.getId())
                : false;
        if (!Vhaving || !hasExtractedAudio(engineProject)) {
            locked = false;
        }
        return locked;
    }

    /**
     * Mosaic uses VipFuncStatusCache.isTypeThree as its second unlock source instead of
     * AdServiceProxy.isTemplateUnlock.
     */
    private static boolean isMosaicLocked(EngineProject engineProject, boolean checkPurchase) {
        boolean locked = true;
        // If the goods are valid, the result is false whatever checkPurchase says. Usage is any
        // effect in group 40.
        boolean Vhaving = !IapStateAccess.getVipState().isGoodsValid(IapProductType.MOSAIC.getId())
                ? checkPurchase
                        ? !IapStateAccess.getVipState().isGoodsPurchased(IapProductType.MOSAIC.getId())
                                && !com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache
                                        .isTypeThree(IapProductType.MOSAIC.getId())
                        : !IapStateAccess.getVipState().isGoodsValid(IapProductType.MOSAIC.getId())
                : false;
        if (!Vhaving || !hasMosaic(engineProject)) {
            locked = false;
        }
        return locked;
    }

    /**
     * Same cache-based unlock path as mosaic, for CUSTOMIZED_BACKGROUND, where usage is any clip
     * background judged paid by isPaidBackground.
     */
    private static boolean isBackgroundLocked(EngineProject engineProject, boolean checkPurchase) {
        boolean locked = true;
        boolean Vhaving = !IapStateAccess.getVipState().isGoodsValid(IapProductType.CUSTOMIZED_BACKGROUND.getId())
                ? checkPurchase
                        ? !IapStateAccess.getVipState().isGoodsPurchased(IapProductType.CUSTOMIZED_BACKGROUND.getId())
                                && !com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache
                                        .isTypeThree(IapProductType.CUSTOMIZED_BACKGROUND.getId())
                        : !IapStateAccess.getVipState().isGoodsValid(IapProductType.CUSTOMIZED_BACKGROUND.getId())
                : false;
        if (!Vhaving || !hasCustomBackground(engineProject)) {
            locked = false;
        }
        return locked;
    }

    /**
     * Clip-level magic sound uses the MAGIC_SOUND goods with the status cache as its unlock
     * source.
     */
    private static boolean isMagicSoundLocked(EngineProject engineProject, boolean checkPurchase) {
        boolean locked = true;
        boolean Vhaving = !IapStateAccess.getVipState().isGoodsValid(IapProductType.MAGIC_SOUND.getId())
                ? checkPurchase
                        ? !IapStateAccess.getVipState().isGoodsPurchased(IapProductType.MAGIC_SOUND.getId())
                                && !com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache
                                        .isTypeThree(IapProductType.MAGIC_SOUND.getId())
                        : !IapStateAccess.getVipState().isGoodsValid(IapProductType.MAGIC_SOUND.getId())
                : false;
        if (!Vhaving || !hasMagicSound(engineProject)) {
            locked = false;
        }
        return locked;
    }

    /**
     * Shares the MAGIC_SOUND goods id with isMagicSoundLocked, so one purchase clears both. This
     * variant uses the ad unlock instead of the cache and looks at group 11 audio effects.
     */
    private static boolean isRecordMagicSoundLocked(EngineProject engineProject, boolean checkPurchase) {
        boolean locked = true;
        boolean Vhaving = !IapStateAccess.getVipState().isGoodsValid(IapProductType.MAGIC_SOUND.getId())
                ? checkPurchase
                        ? !IapStateAccess.getVipState().isGoodsPurchased(IapProductType.MAGIC_SOUND.getId())
                                && !AdServiceProxy.isTemplateUnlock(IapProductType.MAGIC_SOUND.getId())
                        : !IapStateAccess.getVipState().isGoodsValid(IapProductType.MAGIC_SOUND.getId())
                : false;
        if (!Vhaving || !hasRecordMagicSound(engineProject)) {
            locked = false;
        }
        return locked;
    }

    /**
     * Lists the blocked template ids behind one feature, mostly as ttid hex strings. Returns null
     * for a null project and an empty list for unhandled codes. Duplicates are kept when the same
     * template is used more than once.
     */
    public static List<String> getUsedTtidHexes(EngineProject engineProject, int code) {
        if (engineProject == null) {
            return null;
        }
        List<String> arrayList = new ArrayList<>();
        switch (IapProduct.fromCode(code)) {
            case VIP_THEME:
                // The theme id is converted to hex only when LockStateChecker reports it locked.
                // Passing false matches hasThemeEffect.
                long themeId = engineProject.getStoryboardApi().getThemeApi().getThemeId();
                if (LockStateChecker.isLocked(themeId, false)) {
                    arrayList.add(EffectIdHelper.toTtidHex(themeId));
                    break;
                }
                break;
            case VIP_FILTER:
                List<ClipModelV2> clips = engineProject.getClipApi().getClipList();
                if (clips != null) {
                    for (ClipModelV2 clipModelV2 : clips) {
                        if (hasFilter(clipModelV2)) {
                            XytInfo findXytInfo = XytFacade.findXytInfo(clipModelV2.getFilterInfo().filterPath);
                            // A clip whose main filter path resolves to no XytInfo moves straight
                            // to the next clip, so its fx filter is not examined.
                            // hasPaidClipFilter follows the same order.
                            if (findXytInfo == null) {
                                continue;
                            }
                            if (IapManager3.getInstance().isTemplateBlocked(findXytInfo.ttidLong)) {
                                arrayList.add(findXytInfo.ttidHexStr);
                            }
                        }
                        if (hasFxFilter(clipModelV2)) {
                            XytInfo findXytInfo2 = XytFacade.findXytInfo(clipModelV2.getFxFilterInfo().filterPath);
                            if (findXytInfo2 != null && IapManager3.getInstance().isTemplateBlocked(findXytInfo2.ttidLong)) {
                                arrayList.add(findXytInfo2.ttidHexStr);
                            }
                        }
                    }
                    break;
                }
                break;
            case VIP_STICKER:
                // Stickers, subtitles and fx share collectPaidEffectIds, differing only by the
                // effect group id.
                collectPaidEffectIds(engineProject, 8, arrayList);
                break;
            case VIP_NORMAL_SUBTITLE:
            // Both subtitle products read group 3, even though isVipFeatureLocked handles only the
            // normal subtitle.
            case VIP_ANIM_SUBTITLE:
                collectPaidEffectIds(engineProject, 3, arrayList);
                break;
            case VIP_FX:
                collectPaidEffectIds(engineProject, 6, arrayList);
                break;
            case VIP_TRANSITION:
                List<ClipModelV2> transitionClips = engineProject.getClipApi().getClipList();
                if (transitionClips != null) {
                    for (ClipModelV2 clipModelV22 : transitionClips) {
                        if (!(clipModelV22 == null || clipModelV22.getCrossInfo() == null || clipModelV22.getCrossInfo().crossPath == null)) {
                            XytInfo findXytInfo3 = XytFacade.findXytInfo(clipModelV22.getCrossInfo().crossPath);
                            if (findXytInfo3 != null && IapManager3.getInstance().isTemplateBlocked(findXytInfo3.ttidLong)) {
                                arrayList.add(findXytInfo3.ttidHexStr);
                            }
                        }
                    }
                }
                // Cover and tail clips are checked after the clip list, in the same order as
                // hasPaidTransition.
                ClipModelV2 coverClip = engineProject.getStoryboardApi().getThemeApi().getCoverClip();
                if (coverClip != null && coverClip.getCrossInfo() != null && coverClip.getCrossInfo().crossPath != null) {
                    XytInfo findXytInfo4 = XytFacade
                            .findXytInfo(coverClip.getCrossInfo().crossPath);
                    if (findXytInfo4 != null && IapManager3.getInstance().isTemplateBlocked(findXytInfo4.ttidLong)) {
                        arrayList.add(findXytInfo4.ttidHexStr);
                    }
                }
                ClipModelV2 tailClip = engineProject.getStoryboardApi().getThemeApi().getTailClip();
                if (tailClip != null && tailClip.getCrossInfo() != null && tailClip.getCrossInfo().crossPath != null) {
                    XytInfo findXytInfo5 = XytFacade
                            .findXytInfo(tailClip.getCrossInfo().crossPath);
                    if (findXytInfo5 != null && IapManager3.getInstance().isTemplateBlocked(findXytInfo5.ttidLong)) {
                        arrayList.add(findXytInfo5.ttidHexStr);
                    }
                }
                break;
            case VIP_TEXT_ANIM:
                collectTextAnimIds(engineProject, arrayList);
                break;
            // This branch adds bare font names from getTextFontName, not hex ids, for each group 3
            // effect with a blocked font.
            case VIP_FONT:
                List<EffectDataModel> effects = engineProject.getEffectApi().getEffectList(3);
                if (effects != null && !effects.isEmpty()) {
                    for (EffectDataModel effectDataModel : effects) {
                        if (isPaidTextFont(effectDataModel)) {
                            arrayList.add(getTextFontName(effectDataModel));
                        }
                    }
                    break;
                }
                break;
            default:
                break;
        }
        return arrayList;
    }

    /**
     * True when the goods are either purchased or currently valid. In isVipFeatureUsed such goods
     * mean the feature is never reported as used.
     */
    private static boolean isProductLocked(String str) {
        return IapStateAccess.getVipState().isGoodsPurchased(str) || IapStateAccess.getVipState().isGoodsValid(str);
    }


    /**
     * Adds the blocked animation ids of group 3 effects as decimal strings via String.valueOf. Any
     * exception is logged and the ids gathered so far stay in the list.
     */
    private static void collectTextAnimIds(EngineProject engineProject, List<String> list) {
        try {
            List<EffectDataModel> effects = engineProject.getEffectApi().getEffectList(3);
            if (effects != null && !effects.isEmpty()) {
                for (EffectDataModel effectDataModel : effects) {
                    TextAnimInfo textAnimInfo = effectDataModel.mTextAnimInfo;
                    // A null mTextAnimInfo ends the whole scan, not just this effect, so later
                    // effects are not examined.
                    if (textAnimInfo == null) {
                        return;
                    }
                    if (textAnimInfo.hasAnimIn()
                            && IapManager3.getInstance().isTemplateBlocked(textAnimInfo.getAnimInId())) {
                        // Each phase is checked only when present. Order per effect is in, loop,
                        // then out.
                        list.add(String.valueOf(textAnimInfo.getAnimInId()));
                    }
                    if (textAnimInfo.hasAnimLoop()
                            && IapManager3.getInstance().isTemplateBlocked(textAnimInfo.getAnimLoopId())) {
                        list.add(String.valueOf(textAnimInfo.getAnimLoopId()));
                    }
                    if (textAnimInfo.hasAnimOut()
                            && IapManager3.getInstance().isTemplateBlocked(textAnimInfo.getAnimOutId())) {
                        list.add(String.valueOf(textAnimInfo.getAnimOutId()));
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * Template features report whether a blocked template is used. Goods features report usage
     * only when isProductLocked is false, meaning the goods are neither purchased nor valid. Null
     * projects and unhandled codes give false.
     */
    public static boolean isVipFeatureUsed(EngineProject engineProject, int code) {
        boolean hasPaidFilter;
        if (engineProject == null) {
            return false;
        }
        IapProduct product = IapProduct.fromCode(code);
        switch (product) {
            case VIP_THEME:
                return hasThemeEffect(engineProject);
            case VIP_STICKER:
                return hasStickerEffect(engineProject);
            case VIP_FILTER:
                return hasFilterEffect(engineProject);
            case VIP_BACKGROUND:
                // Background is the only goods case written as a ternary. Owned goods give false
                // and skip the clip scan.
                hasPaidFilter = !isProductLocked(IapProductType.CUSTOMIZED_BACKGROUND.getId())
                        ? hasCustomBackground(engineProject)
                        : false;
                break;
            case VIP_NORMAL_SUBTITLE:
                return hasPaidTextEffect(engineProject);
            case VIP_FX:
                return hasPaidFx(engineProject);
            case VIP_TRANSITION:
                return hasPaidTransition(engineProject);
            case VIP_TEXT_ANIM:
                return hasTextAnim(engineProject);
            case VIP_FONT:
                return hasPaidTextFont(engineProject);
            case VIP_MAGIC_SOUND:
                // Each goods case below breaks out with the detector result only when the goods
                // are not owned. Owned goods return false directly.
                if (!isProductLocked(IapProductType.MAGIC_SOUND.getId())) {
                    hasPaidFilter = hasMagicSound(engineProject);
                    break;
                }
                return false;
            case VIP_MOSAIC:
                if (!isProductLocked(IapProductType.MOSAIC.getId())) {
                    hasPaidFilter = hasMosaic(engineProject);
                    break;
                }
                return false;
            case VIP_MUSIC_EXTRACT:
                if (!isProductLocked(IapProductType.AUDIO_EXTRA.getId())) {
                    hasPaidFilter = hasExtractedAudio(engineProject);
                    break;
                }
                return false;
            case VIP_DURATION_LIMIT:
                if (!isProductLocked(IapProductType.DURATION_LIMIT.getId())) {
                    hasPaidFilter = isDurationOverLimit(engineProject);
                    break;
                }
                return false;
            case VIP_KEY_FRAME:
                if (!isProductLocked(IapProductType.KEY_FRAME.getId())) {
                    hasPaidFilter = hasKeyFrames(engineProject);
                    break;
                }
                return false;
            case VIP_VIDEO_PARAM:
                if (!isProductLocked(IapProductType.VIDEO_PARAM_ADJUST.getId())) {
                    hasPaidFilter = hasAdjustedVideoParam(engineProject);
                    break;
                }
                return false;
            case VIP_CUSTOMIZE_WM:
                if (!isProductLocked(IapProductType.USER_WATER_MARK.getId())) {
                    hasPaidFilter = hasCustomWatermark(engineProject);
                    break;
                }
                return false;
            case VIP_WATERMARK:
                if (!isProductLocked(IapProductType.WATER_MARK.getId())) {
                    hasPaidFilter = hasNoUnlicensedWatermark(engineProject);
                    break;
                }
                return false;
            case VIP_RECORD_MAGIC_SOUND:
                if (!isProductLocked(IapProductType.MAGIC_SOUND.getId())) {
                    hasPaidFilter = hasRecordMagicSound(engineProject);
                    break;
                }
                return false;
            // VIP_ANIM_SUBTITLE, VIP_ALL and other unhandled products end here.
            default:
                return false;
        }
        return hasPaidFilter;
    }

    /**
     * Watermark goods use the status cache as the unlock source. Usage comes from
     * hasNoUnlicensedWatermark, which is true only when group 50 is null or empty.
     */
    private static boolean isWatermarkLocked(EngineProject engineProject, boolean checkPurchase) {
        boolean locked = true;
        boolean Vhaving = !IapStateAccess.getVipState().isGoodsValid(IapProductType.WATER_MARK.getId())
                ? checkPurchase
                        ? !IapStateAccess.getVipState().isGoodsPurchased(IapProductType.WATER_MARK.getId())
                                && !com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache
                                        .isTypeThree(IapProductType.WATER_MARK.getId())
                        : !IapStateAccess.getVipState().isGoodsValid(IapProductType.WATER_MARK.getId())
                : false;
        if (!Vhaving || !hasNoUnlicensedWatermark(engineProject)) {
            locked = false;
        }
        return locked;
    }

    /**
     * Custom watermark is locked when the USER_WATER_MARK goods are not valid, not otherwise
     * unlocked, and a non-system group 50 effect exists.
     */
    private static boolean isUserWatermarkLocked(EngineProject engineProject, boolean checkPurchase) {
        boolean locked = true;
        boolean Vhaving = !IapStateAccess.getVipState().isGoodsValid(IapProductType.USER_WATER_MARK.getId())
                ? checkPurchase
                        ? !IapStateAccess.getVipState().isGoodsPurchased(IapProductType.USER_WATER_MARK.getId())
                                && !com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache
                                        .isTypeThree(IapProductType.USER_WATER_MARK.getId())
                        : !IapStateAccess.getVipState().isGoodsValid(IapProductType.USER_WATER_MARK.getId())
                : false;
        if (!Vhaving || !hasCustomWatermark(engineProject)) {
            locked = false;
        }
        return locked;
    }

    /**
     * The result depends only on whether group 50 has entries. True only for a null or empty list.
     */
    private static boolean hasNoUnlicensedWatermark(EngineProject engineProject) {
        List<EffectDataModel> effects = engineProject.getEffectApi().getEffectList(50);
        if (effects != null && effects.size() != 0) {
            Iterator<EffectDataModel> iterator = effects.iterator();
            // Any watermark effect makes the result false, whatever the scan finds
            while (iterator.hasNext() && !WatermarkHelper.isSystemWatermark(iterator.next().getEffectPath())) {
            }
            return false;
        }
        // So VIP_WATERMARK counts as used exactly when the project carries no group 50 effect.
        return true;
    }

    /**
     * Appends the ttid hex of each effect in the group whose XytInfo resolves and is blocked. A
     * null effect list adds nothing, and the caller's list is mutated in place.
     */
    private static void collectPaidEffectIds(EngineProject engineProject, int groupId, List<String> list) {
        List<EffectDataModel> effects = engineProject.getEffectApi().getEffectList(groupId);
        if (effects != null) {
            for (EffectDataModel effectDataModel : effects) {
                XytInfo findXytInfo = XytFacade.findXytInfo(effectDataModel.getEffectPath());
                if (findXytInfo == null || !IapManager3.getInstance().isTemplateBlocked(findXytInfo.ttidLong)) {
                    continue;
                }
                list.add(findXytInfo.ttidHexStr);
            }
        }
    }

    // True for any sound tone other than the free presets
    public static boolean isMagicSoundTone(float soundTone) {
        // Examples: 3.0 is not a preset, so it returns true. -5.0 and 0.0 are presets, so they
        // return false. Exact float equality is used, so 8.0001 counts as magic.
        if (soundTone == 0.0F) {
            return false;
        }
        if (soundTone == 8.0F) {
            return false;
        }
        if (soundTone == -8.0F) {
            return false;
        }
        if (soundTone == 10.0F) {
            return false;
        }
        if (soundTone == 12.0F) {
            return false;
        }
        if (soundTone == -15.0F) {
            return false;
        }
        return soundTone != -5.0F;
    }

    /**
     * Paths with no XytInfo are free, otherwise the blocked state of the template id decides. The
     * model must not be null.
     */
    public static boolean isPaidEffect(EffectDataModel effectDataModel) {
        XytInfo findXytInfo = XytFacade.findXytInfo(effectDataModel.getEffectPath());
        if (findXytInfo == null) {
            return false;
        }
        return IapManager3.getInstance().isTemplateBlocked(findXytInfo.ttidLong);
    }

    // Backgrounds outside the template folders count as paid; template ones only when they need a purchase
    private static boolean isPaidBackground(String path) {
        // A path outside both template locations, such as "/sdcard/DCIM/pic.jpg", is paid
        // outright. One under "teldedex/Templates/" is judged by its file name through
        // isNeedToPurchase.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (!path.contains("teldedex/Templates/") && !TemplatePathUtils.isLocalTemplatePath(path)) {
            return true;
        }
        // The bare name, such as "bg01" from ".../bg01.png", is what IapManager3.isNeedToPurchase
        // is asked about.
        String fileName = getFileName(path);
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (IapManager3.getInstance().isNeedToPurchase(fileName)) {
            return true;
        }
        return false;
    }

    /**
     * Null or empty property arrays count as unadjusted. Otherwise the converted values must
     * differ element-wise from FilterParamPresets.DEFAULT_VALUES.
     */
    private static boolean isValidAdjustValue(EffectPropData[] datas) {
        if (datas != null && datas.length != 0) {
            return !Arrays.equals(FilterParamPresets.fromEffectProps(datas),
                    FilterParamPresets.DEFAULT_VALUES);
        }
        return false;
    }

    /**
     * Uses >=, so a duration of exactly 300000, as getDuration reports it, already counts as over
     * the limit.
     */
    private static boolean isDurationOverLimit(EngineProject engineProject) {
        return engineProject.getStoryboardApi().getDuration() >= 300000;
    }

    /**
     * Counts a group 1 effect when its file exists, has a video media type, and starts at or
     * before the storyboard duration. found accumulates across effects.
     */
    private static boolean hasExtractedAudio(EngineProject engineProject) {
        List<EffectDataModel> effects = engineProject.getEffectApi().getEffectList(1);
        if (effects == null) {
            return false;
        }
        boolean found = false;
        for (EffectDataModel effectDataModel : effects) {
            String effectPath = effectDataModel.getEffectPath();
            boolean isVideo;
            // A missing file cannot be inspected, so it is treated as not video rather than
            // risking the media-type lookup.
            if (FileUtils.isFileExisted(effectPath)) {
                isVideo = MediaTypeUtils.IsVideoFileType(MediaTypeUtils.GetFileMediaType(effectPath));
            } else {
                isVideo = false;
            }
            // A null dest range returns false for the whole method, discarding any match found on
            // earlier effects.
            if (effectDataModel.getDestRange() == null) {
                return false;
            }
            // Example: storyboard duration 10000 and effect position 12000 means the effect is
            // ignored. A position of 10000 still counts.
            if (isVideo && effectDataModel.getDestRange().getmPosition() > engineProject.getStoryboardApi().getDuration()) {
                isVideo = false;
            }
            found |= isVideo;
        }
        return found;
    }

    /**
     * Any group 40 effect at all means mosaic is used. No template check is done.
     */
    private static boolean hasMosaic(EngineProject engineProject) {
        List<EffectDataModel> effects = engineProject.getEffectApi().getEffectList(40);
        return effects != null && effects.size() > 0;
    }

    /**
     * Assumes a non-null clip list and stops at the first clip whose background path
     * isPaidBackground accepts.
     */
    private static boolean hasCustomBackground(EngineProject engineProject) {
        for (ClipModelV2 clipModelV2 : engineProject.getClipApi().getClipList()) {
            if (isPaidBackground(clipModelV2.getClipImgBgPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks each clip's sound tone against the free presets of isMagicSoundTone.
     */
    private static boolean hasMagicSound(EngineProject engineProject) {
        for (ClipModelV2 clipModelV2 : engineProject.getClipApi().getClipList()) {
            if (isMagicSoundTone(clipModelV2.getSoundTone())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks at group 11 audio effects that have a dest range and audio info. They count only with
     * a non-preset tone and a start position no later than the storyboard duration.
     */
    private static boolean hasRecordMagicSound(EngineProject engineProject) {
        for (EffectDataModel effectDataModel : engineProject.getEffectApi().getEffectList(11)) {
            if (effectDataModel != null && effectDataModel.getDestRange() != null) {
                EffectAudioInfo audioInfo = effectDataModel.mAudioInfo;
                if (audioInfo != null && isMagicSoundTone(audioInfo.soundTone)
                        && effectDataModel.getDestRange().getmPosition() <= engineProject.getStoryboardApi().getDuration()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Effect group 8 is scanned with the shared template-blocked test.
     */
    private static boolean hasStickerEffect(EngineProject engineProject) {
        return hasEffectOfType(engineProject, 8);
    }

    /**
     * Delegates to hasPaidClipFilter, which checks both the normal and the fx filter of each clip.
     */
    private static boolean hasFilterEffect(EngineProject engineProject) {
        return hasPaidClipFilter(engineProject);
    }

    /**
     * Any failure while reading the theme id or its lock state is printed and treated as no locked
     * theme.
     */
    private static boolean hasThemeEffect(EngineProject engineProject) {
        try {
            return LockStateChecker.isLocked(engineProject.getStoryboardApi().getThemeApi().getThemeId(), false);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true at the first blocked filter or fx filter on any clip. A null project or clip
     * list gives false.
     */
    private static boolean hasPaidClipFilter(EngineProject engineProject) {
        if (engineProject == null) {
            return false;
        }
        List<ClipModelV2> clips = engineProject.getClipApi().getClipList();
        if (clips == null) {
            return false;
        }
        for (ClipModelV2 clipModelV2 : clips) {
            if (hasFilter(clipModelV2)) {
                XytInfo findXytInfo = XytFacade.findXytInfo(clipModelV2.getFilterInfo().filterPath);
                if (findXytInfo == null) {
                    continue;
                }
                if (IapManager3.getInstance().isTemplateBlocked(findXytInfo.ttidLong)) {
                    return true;
                }
            }
            // The fx filter is reached only if the main filter was absent or resolved but not
            // blocked.
            if (hasFxFilter(clipModelV2)) {
                XytInfo findXytInfo2 = XytFacade.findXytInfo(clipModelV2.getFxFilterInfo().filterPath);
                if (findXytInfo2 == null || !IapManager3.getInstance().isTemplateBlocked(findXytInfo2.ttidLong)) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }
}
