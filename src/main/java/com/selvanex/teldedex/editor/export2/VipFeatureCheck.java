/*
 * Works out which paid feature codes a project touches and which of its templates are still
 * locked, reading either a raw QStoryboard or an EngineProject. isVipCodeUsed maps one IapProduct
 * code to a per-feature check, and getVipCodesInUse runs it over the fixed vipCodes array. Most
 * checks turn an effect, filter, transition or font path into a template id or code through
 * TemplateManager and RollTemplateManager, then ask IapManager3 whether that code is locked.
 * getLockedTemplates and getLockedTemplatesInProject collect the locked codes themselves: the
 * first reads storyboard effects directly, and the second reads project models and resolves paths
 * through XytFacade. Every member is static, and the only shared state is vipCodes and
 * watermarkDir.
 */
package com.selvanex.teldedex.editor.export2;

import teldedex.engine.clip.QEffect;
import teldedex.engine.storyboard.QStoryboard;

import android.text.TextUtils;

import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.editor.common.EditorLayoutDims;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.template.download.RollTemplateManager;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.geometry.FileUtils;
import com.selvanex.mobile.engine.geometry.MediaTypeUtils;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
import com.selvanex.mobile.engine.model.clip.FilterInfo;
import com.selvanex.mobile.engine.model.effect.EffectPropData;
import com.selvanex.mobile.engine.project.EngineProject;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP功能使用检测
 * 检测项目是否使用了某个VIP功能
 */
public class VipFeatureCheck {
    /**
     * Sets both the codes getVipCodesInUse checks and the order they come back in. VIP_WATERMARK
     * is not listed, so getVipCodesInUse never reports it even though isVipCodeUsed handles it.
     * VIP_UNKNOWN and VIP_ALL have no case in the switch, so they only add false results as long
     * as fromCode maps them back to those constants.
     */
    private static int[] vipCodes = new int[]{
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
            IapProduct.VIP_TEXT_ANIM.code
    };

    /**
     * Built once when the class loads, from the configured root path plus a fixed subfolder.
     * isDefaultWatermark matches paths against it by substring, so it only works if the root path
     * is set before this class is first used.
     */
    private static final String watermarkDir = LorvovioPathConfig.getInstance().rootPath + "Templates/Watermark/";


    /**
     * Sends one product code to the check for that feature and returns its result. Any product
     * without a case keeps the initial false. Several checks only look at whether something is
     * present or changed, not at template locks: mosaic, speed, background file, music file,
     * duration, video parameters and watermark.
     */
    public static boolean isVipCodeUsed(QStoryboard storyboard, int code) {
        boolean isVipCodeUsed = false;
        IapProduct iapProduct = IapProduct.fromCode(code);
        switch (iapProduct) {
            case VIP_TEXT_ANIM:
                isVipCodeUsed = hasLockedTextAnim(storyboard);
                break;
            case VIP_MOSAIC:
                // This only counts group-40 effects, so any mosaic at all counts as use, whether
                // or not its template is locked.
                isVipCodeUsed = hasOverlayEffect(storyboard);
                break;
            case VIP_WATERMARK:
                // Unlike the other cases, this is true when the effect is absent, as long as the
                // watermark goods are not purchased.
                isVipCodeUsed = needsWatermark(storyboard);
                break;
            case VIP_ANIM_SUBTITLE:
                isVipCodeUsed = hasTemplateOfType(storyboard, true);
                break;
            case VIP_NORMAL_SUBTITLE:
                isVipCodeUsed = hasTemplateOfType(storyboard, false);
                break;
            case VIP_STICKER:
                isVipCodeUsed = hasStickerTemplate(storyboard);
                break;
            case VIP_FILTER:
                isVipCodeUsed = hasLockedFilter(storyboard);
                break;
            case VIP_FX:
                isVipCodeUsed = hasLockedFx(storyboard);
                break;
            case VIP_MAGIC_SOUND:
                // A speed that differs from the default on any clip counts as use of this product.
                isVipCodeUsed = hasCustomSpeed(storyboard);
                break;
            case VIP_TRANSITION:
                isVipCodeUsed = hasLockedTransition(storyboard);
                break;
            case VIP_BACKGROUND:
                // Here a clip effect whose file exists on disk counts as use, regardless of any
                // template lock.
                isVipCodeUsed = hasExistingClipFile(storyboard);
                break;
            case VIP_THEME:
                isVipCodeUsed = hasThemeTemplate(storyboard);
                break;
            case VIP_MUSIC_EXTRACT:
                isVipCodeUsed = isMainVideoFile(storyboard);
                break;
            case VIP_DURATION_LIMIT:
                isVipCodeUsed = isOverDurationLimit(storyboard);
                break;
            case VIP_VIDEO_PARAM:
                isVipCodeUsed = hasModifiedVideoParam(storyboard);
                break;
            case VIP_CUSTOMIZE_WM:
                isVipCodeUsed = hasUserWatermark(storyboard);
                break;
            case VIP_FONT:
                isVipCodeUsed = hasLockedFont(storyboard);
                break;
            case VIP_KEY_FRAME:
                // The key-frame product is detected through the boolean effect properties that
                // isEffectWatermarked reads.
                isVipCodeUsed = hasAnyLockedEffect(storyboard);
                break;

        }
        return isVipCodeUsed;
    }

    /**
     * Turns an effect path into the purchase code that IapManager3 keys on. First TemplateManager
     * resolves the path to a numeric template id, then RollTemplateManager turns that id into a
     * code string. An empty or null path returns null without any lookup, and callers skip null or
     * empty codes.
     */
    private static String toTemplateCode(String crossTemplateId) {
        if (TextUtils.isEmpty(crossTemplateId)) {
            return null;
        }
        long crossTemplateCode = TemplateManager.getInstance().getTemplateID(crossTemplateId);
        return RollTemplateManager.getTemplateCode(crossTemplateCode);
    }

    /**
     * A thin wrapper around TemplateManager's path-to-id lookup. Callers turn the id into a
     * decimal or hex string depending on which IapManager3 method they use next.
     */
    public static long getTemplateId(String filePath){
        long templateId = TemplateManager.getInstance().getTemplateID(filePath);
        return templateId;
    }

    /**
     * Calls isVipCodeUsed once per entry, so every feature check runs on each call. The result
     * keeps vipCodes order and is empty when nothing applies.
     */
    public static List<Integer> getVipCodesInUse(QStoryboard storyboard) {
        List<Integer> codes = new ArrayList<>();
        for (int code : vipCodes) {
            if (isVipCodeUsed(storyboard, code))
                codes.add(code);
        }
        return codes;
    }

    private static boolean hasExistingClipFile(QStoryboard storyboard) {
        if (null == storyboard) {
            return false;
        }
        int clipCount = storyboard.getClipCount();
        for (int i = 0; i < clipCount; i++) {
            // The arguments -10 and 0 pick the clip effect whose file path is read. If no such
            // effect exists, FileUtils is asked about whatever path EffectUtils returns for it.
            String clipFile = EffectUtils.getFilePath(EffectUtils.getClipEffect(storyboard.getClip(i), -10, 0));
            if (FileUtils.isFileExisted(clipFile)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Goes through transitions by index and returns true at the first one whose template is
     * locked. A null CrossInfo at some index is skipped, not treated as locked.
     */
    private static boolean hasLockedTransition(QStoryboard storyboard) {
        int count = com.selvanex.mobile.engine.clip.ClipEditor.getCrossCount(storyboard);
        for (int i = 0; i < count; i++) {
            CrossInfo crossInfo = com.selvanex.mobile.engine.clip.ClipEditor.getCrossInfo(storyboard, i);
            if (crossInfo != null) {
                String crossPath = crossInfo.crossPath;
                long templateId = VipFeatureCheck.getTemplateId(crossPath);
                // Transitions are checked by the decimal form of the numeric template id, not by
                // the RollTemplateManager code that filters and stickers use.
                boolean needToPurchase = IapManager3.getInstance().isTemplateCodeLocked(String.valueOf(templateId));
                if (needToPurchase) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks every group-3 effect (text) that has a view state, and returns true at the first
     * locked font. Texts with no font path are ignored.
     */
    public static boolean hasLockedFont(QStoryboard storyboard) {
        ArrayList<EffectDataModel> texts = com.selvanex.mobile.engine.clip.util.EffectUtils.getEffectDataList(storyboard, 3);
        if (texts.isEmpty()) {
            return false;
        }
        for (EffectDataModel text : texts) {
            if (text.getScaleRotateViewState() == null) {
                continue;
            }
            String fontPath = text.getScaleRotateViewState().getTextFontPath();

            if (fontPath != null) {
                // Cuts the path down to the file name without its extension, e.g. "/fonts/abc.ttf"
                // gives startIndex 6 and endIndex 10, so the code is "abc". If either a slash or a
                // dot is missing, the whole path is used as the code.
                int startIndex = fontPath.lastIndexOf("/");
                int endIndex = fontPath.lastIndexOf(".");
                if (startIndex != -1 && endIndex != -1) {
                    fontPath = fontPath.substring(startIndex + 1, endIndex);
                }
                boolean needToPurchase = IapManager3.getInstance().isTemplateCodeLocked(fontPath);
                if (needToPurchase) {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Returns true as soon as isTextAnimPurchased reports true for any group-3 effect. A null
     * storyboard or a null effect list returns false.
     */
    public static boolean hasLockedTextAnim(QStoryboard storyboard) {
        if (storyboard == null) {
            return false;
        }
        ArrayList<EffectDataModel> effectDataModels = com.selvanex.mobile.engine.clip.util.EffectUtils.getEffectDataList(storyboard, 3);

        if (effectDataModels == null) {
            return false;
        }
        for (EffectDataModel effectDataModel : effectDataModels) {
            // isTextAnimPurchased is true only when all three animation ids are reported locked,
            // so one unlocked id makes this text not count.
            boolean isPurchased = isTextAnimPurchased(effectDataModel);
            if (isPurchased) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up each group-6 effect's template id and stops at the first locked one. If the list is
     * empty, the flag stays false and is returned as is.
     */
    private static boolean hasLockedFx(QStoryboard storyboard) {
        boolean needToPurchase = false;
        List<EffectDataModel> fxs = com.selvanex.mobile.engine.clip.util.EffectUtils.getEffectDataList(storyboard, 6);
        for (EffectDataModel fx : fxs) {
            long effectId = getTemplateId(fx.getEffectPath());
            needToPurchase = IapManager3.getInstance().isTemplateCodeLocked(String.valueOf(effectId));
            if (needToPurchase) {
                return true;
            }
        }
        return needToPurchase;
    }

    private static boolean hasLockedFilter(QStoryboard storyboard) {
        if (storyboard == null) {
            return false;
        }
        int nClipCount = storyboard.getClipCount();
        for (int i = 0; i < nClipCount; i++) {
            FilterInfo filterInfo = com.selvanex.mobile.engine.clip.ClipEditor.getFilterInfo(storyboard, i);
            // A clip with no FilterInfo passes an empty string, which toTemplateCode turns into
            // null, so the clip is skipped and does not throw.
            String filterCode = toTemplateCode(filterInfo == null ? "" : filterInfo.filterPath);
            if (TextUtils.isEmpty(filterCode)) {
                continue;
            }
            boolean needToPurchase = IapManager3.getInstance().isTemplateCodeLocked(filterCode);
            if (needToPurchase) {
                return true;
            }
        }
        return false;
    }

    /**
     * Goes through group-8 effects (stickers) by index and stops at the first whose
     * RollTemplateManager code is locked. Effects whose path gives no code are skipped.
     */
    private static boolean hasStickerTemplate(QStoryboard storyboard) {
        if (storyboard == null) {
            return false;
        }
        int stickerCount = EffectUtils.getEffectCountOf(storyboard, 8);
        for (int i = 0; i < stickerCount; i++) {
            String filePath = EffectUtils.getEffectPath(EffectUtils.getEffect(storyboard, 8, i));
            String stickerCode = toTemplateCode(filePath);
            if (TextUtils.isEmpty(stickerCode)) {
                continue;
            }
            boolean needToPurchase = IapManager3.getInstance().isTemplateCodeLocked(stickerCode);
            if (needToPurchase) {
                return true;
            }

        }
        return false;
    }

    /**
     * Shares one loop between both subtitle products. Each group-3 effect is classified by
     * EffectIdHelper.isAnimSubtitle on its template id, and only effects whose class matches
     * isAnimated go on to the lock check. With isAnimated false, only effects classified as
     * non-animated are considered.
     */
    private static boolean hasTemplateOfType(QStoryboard storyboard, boolean isAnimated) {
        if (storyboard == null) {
            return false;
        }
        int subtitleCount = EffectUtils.getEffectCountOf(storyboard, 3);
        for (int i = 0; i < subtitleCount; i++) {
            QEffect clipEffect = EffectUtils.getEffect(storyboard, 3, i);
            String filePath = EffectUtils.getEffectPath(clipEffect);
            long effectId = TemplateManager.getInstance().getTemplateID(filePath);
            boolean isAnimSubtitle = EffectIdHelper.isAnimSubtitle(effectId);
            if (isAnimSubtitle == isAnimated) {
                String subtitleCode = toTemplateCode(filePath);
                if (TextUtils.isEmpty(subtitleCode)) {
                    continue;
                }
                boolean needToPurchase = IapManager3.getInstance().isTemplateCodeLocked(subtitleCode);
                if (needToPurchase) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasThemeTemplate(QStoryboard storyboard) {
        if (storyboard == null) {
            return false;
        }
        // Reads storyboard property 16391 as a String and resolves it like a template path. The
        // cast fails if the engine stores something else under that id.
        String prjTitle = (String) storyboard.getProperty(16391);
        long themeID = TemplateManager.getInstance().getTemplateID(prjTitle);
        // The hex id is lowercased before VipCheckHelper sees it. getLockedTemplates does the same
        // for this check but adds the original-case string to its result.
        String themeCode = EffectIdHelper.getTemplateHexId(themeID).toLowerCase();
        boolean needToPurchase = VipCheckHelper.isThemeLocked(themeCode);
        return needToPurchase;
    }

    private static boolean hasCustomSpeed(QStoryboard storyboard) {
        if (storyboard == null) {
            return false;
        }
        int nClipCount = storyboard.getClipCount();
        for (int i = 0; i < nClipCount; i++) {
            float speed = com.selvanex.mobile.engine.clip.ClipEditor.getClipSpeed(storyboard, i);
            // Objects.equals compares boxed values, so a clip speed must match DEFAULT_SPEED
            // exactly. The first clip that differs, even by a rounding amount, returns true.
            if (!java.util.Objects.equals(EditorLayoutDims.DEFAULT_SPEED, speed)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasOverlayEffect(QStoryboard storyboard) {
        if (storyboard == null) {
            return false;
        }
        int overlayCount = EffectUtils.getEffectCountOf(storyboard, 40);
        if (overlayCount == 0)
            return false;
        else
            return true;
    }

    /**
     * True only when the background music path exists on disk and MediaTypeUtils classifies it as
     * a video type. A missing file or an audio file gives false.
     */
    private static boolean isMainVideoFile(QStoryboard storyboard) {
        if (storyboard == null) {
            return false;
        }
        String filePath = EffectUtils.getBgmPath(storyboard);
        if (FileUtils.isFileExisted(filePath)) {
            int fileType = MediaTypeUtils.GetFileMediaType(filePath);
            return MediaTypeUtils.IsVideoFileType(fileType);
        }
        return false;
    }

    private static boolean isOverDurationLimit(QStoryboard storyboard) {
        if (storyboard == null) {
            return false;
        }

        // The threshold is 300000 (5 * 60 * 1000) in the units getDuration returns. A duration
        // exactly at the threshold already counts as over the limit.
        return storyboard.getDuration() >= 5 * 60 * 1000;
    }

    /**
     * Reads the ten-value property block stored under VIDEO_PARAM_PROP_ID on each clip's 105
     * effect and stops at the first clip whose values differ from the defaults.
     */
    private static boolean hasModifiedVideoParam(QStoryboard storyboard) {
        if (storyboard == null) {
            return false;
        }

        boolean hasModified = false;
        int nClipCount = storyboard.getClipCount();
        for (int i = 0; i < nClipCount; i++) {
            EffectPropData[] propDataArray = ClipUtils.readEffectProps(storyboard.getClip(i),
                    105,
                   VipCheckHelper.VIDEO_PARAM_PROP_ID.longValue());
            // A missing block, or one whose length is not exactly 10, is treated as unmodified.
            // This also protects hasModifiedProps, which indexes 0 to 9 without a length check.
            if (propDataArray == null || propDataArray.length != 10)
                continue;
            if (hasModifiedProps(propDataArray)) {
                hasModified = true;
                break;
            }
        }
        return hasModified;
    }

    /**
     * Defaults are 50 for the first nine entries and 0 for the tenth. For example, values
     * 50,50,50,60,50,50,50,50,50,0 return true at index 3, and nine 50s followed by 0 return
     * false.
     */
    private static boolean hasModifiedProps(EffectPropData[] propDataArray) {
        if (propDataArray[0].mValue != 50)
            return true;
        if (propDataArray[1].mValue != 50)
            return true;
        if (propDataArray[2].mValue != 50)
            return true;
        if (propDataArray[3].mValue != 50)
            return true;
        if (propDataArray[4].mValue != 50)
            return true;
        if (propDataArray[5].mValue != 50)
            return true;
        if (propDataArray[6].mValue != 50)
            return true;
        if (propDataArray[7].mValue != 50)
            return true;
        if (propDataArray[8].mValue != 50)
            return true;
        if (propDataArray[9].mValue != 0)
            return true;

        return false;
    }

    /**
     * If the watermark goods are purchased, the answer is false right away. Otherwise the answer
     * is true only when the storyboard has no group-50 effects.
     */
    private static boolean needsWatermark(QStoryboard storyboard) {
        if (IapStateAccess.getVipState().isGoodsPurchased(IapProductType.WATER_MARK.getId())){
            return false;
        }
        else {
            int cnt = EffectUtils.getEffectCountOf(storyboard, 50);
            if (cnt == 0)
                return true;
            else
                return false;
        }
    }

    /**
     * Only the first group-50 effect is inspected. It counts as custom when its path is not one of
     * the default files under watermarkDir. If the goods are purchased or there is no such effect,
     * the result is false.
     */
    private static boolean hasUserWatermark(QStoryboard storyboard) {
        if (IapStateAccess.getVipState().isGoodsPurchased(IapProductType.USER_WATER_MARK.getId())){
            return false;
        }
        List<EffectDataModel> list = com.selvanex.mobile.engine.clip.util.EffectUtils.getEffectDataList(storyboard, 50);
        EffectDataModel effectDataModel;
        if (list.size() != 0) {
            effectDataModel = list.get(0);
        } else {
            return false;
        }
        String filePath = effectDataModel.getEffectPath();
        //保存视频的样品水印在Templates/watermark文件夹下，如果不存在则说明是用户做了替换
        return !isDefaultWatermark(filePath);
    }

    /**
     * Matches by substring, so a path counts as default if it contains watermarkDir followed by
     * one of the four file-name prefixes, whatever extension or suffix follows. An empty or null
     * path is also treated as default.
     */
    public static boolean isDefaultWatermark(String filePath) {
        if (TextUtils.isEmpty(filePath) ||
                filePath.contains(watermarkDir + "vmsvideo") ||
                filePath.contains(watermarkDir + "vms_with_logo") ||
                filePath.contains(watermarkDir + "vms_without_logo") ||
                filePath.contains(watermarkDir + "vms_only_logo"))
            return true;
        else
            return false;
    }

    /**
     * Goes through one effect group by index and returns true at the first effect that has any of
     * the four boolean properties set.
     */
    private static boolean hasLockedEffect(QStoryboard storyboard, int groupId) {
        int count = EffectUtils.getEffectCountOf(storyboard, groupId);
        for (int i = 0; i < count; i++) {
            QEffect effect = EffectUtils.getEffect(storyboard, groupId, i);
            if (isEffectWatermarked(effect))
                return true;
        }
        return false;
    }

    /**
     * Checks groups 3, 8, 20 and 40 in that order and stops at the first hit. Effects in other
     * groups never count.
     */
    private static boolean hasAnyLockedEffect(QStoryboard storyboard) {
        if (storyboard == null) {
            return false;
        }

        if (hasLockedEffect(storyboard, 3)) //文本
            return true;
        if (hasLockedEffect(storyboard, 8)) //贴图
            return true;
        if (hasLockedEffect(storyboard, 20))
            return true;
        if (hasLockedEffect(storyboard, 40)) //马赛克
            return true;

        return false;
    }

    /**
     * Returns the locked template codes for one product, or an empty list for products with no
     * template link. A null storyboard returns null instead of a list. The code format depends on
     * the branch: RollTemplateManager codes, theme hex ids, font names, or Long.toHexString for
     * transitions.
     */
    public static List<String> getLockedTemplates(QStoryboard prjObj, int portionCode) {
        if (prjObj == null) {
            return null;
        }

        String templateCode;
        List<String> lockedTemplates = new ArrayList<>();
        IapProduct iapItem = IapProduct.fromCode(portionCode);
        switch (iapItem) {
            case VIP_THEME:
                String filePath = (String) prjObj.getProperty(16391);
                long themeCode = VipFeatureCheck.getTemplateId(filePath);
                String code = EffectIdHelper.getTemplateHexId(themeCode);
                if (VipCheckHelper.isThemeLocked(code.toLowerCase()))
                    lockedTemplates.add(code);
                break;
            case VIP_STICKER:
                collectLockedTemplates(prjObj, 8, lockedTemplates);
                break;
            case VIP_FILTER:
                int clipCount = prjObj.getClipCount();
                for (int i = 0; i < clipCount; i++) {
                    FilterInfo filterInfo = com.selvanex.mobile.engine.clip.ClipEditor.getFilterInfo(prjObj, i);
                    templateCode = toTemplateCode(filterInfo == null ? "" : filterInfo.filterPath);
                    if (TextUtils.isEmpty(templateCode)) {
                        continue;
                    }
                    if (IapManager3.getInstance().isTemplateCodeLocked(templateCode)) {
                        lockedTemplates.add(templateCode);
                    }
                }
                break;
            case VIP_ANIM_SUBTITLE:
            case VIP_NORMAL_SUBTITLE:
                // Both subtitle products collect every locked group-3 template without the
                // animated split that hasTemplateOfType uses. Asking for both codes therefore
                // lists the same templates twice.
                collectLockedTemplates(prjObj, 3, lockedTemplates);
                break;
            case VIP_FX:
                collectLockedTemplates(prjObj, 6, lockedTemplates);
                break;
            case VIP_FONT:
                ArrayList<EffectDataModel> texts = com.selvanex.mobile.engine.clip.util.EffectUtils.getEffectDataList(prjObj, 3);
                if (texts.isEmpty()) {
                    break;
                }
                for (EffectDataModel text : texts) {
                    if (text.getScaleRotateViewState() == null) {
                        continue;
                    }
                    String fontPath = text.getScaleRotateViewState().getTextFontPath();

                    if (fontPath != null) {
                        int startIndex = fontPath.lastIndexOf("/");
                        int endIndex = fontPath.lastIndexOf(".");
                        if (startIndex != -1 && endIndex != -1) {
                            fontPath = fontPath.substring(startIndex + 1, endIndex);
                        }
                        // Font names are extracted the same way as in hasLockedFont, and the bare
                        // name is what gets added.
                        boolean needToPurchase = IapManager3.getInstance().isTemplateCodeLocked(fontPath);
                        if (needToPurchase) {
                            lockedTemplates.add(fontPath);
                        }

                    }
                }
                break;
            case VIP_TRANSITION:
                int trackCount = com.selvanex.mobile.engine.clip.ClipEditor.getCrossCount(prjObj);
                for (int i = 0; i < trackCount; i++) {
                    CrossInfo crossInfo = com.selvanex.mobile.engine.clip.ClipEditor.getCrossInfo(prjObj, i);
                    if (crossInfo != null) {
                        String crossPath = crossInfo.crossPath;
                        long templateId = VipFeatureCheck.getTemplateId(crossPath);
                        boolean needToPurchase = IapManager3.getInstance().isTemplateCodeLocked(String.valueOf(templateId));
                        if (needToPurchase) {
                            // Transitions are checked by the decimal id but reported as unpadded
                            // lowercase hex from Long.toHexString.
                            lockedTemplates.add(Long.toHexString(templateId));
                        }
                    }
                }
                break;
            case VIP_MAGIC_SOUND:
                //目前不会关联模板
                break;
            case VIP_KEY_FRAME:
                //暂不判断
                break;
            case VIP_MUSIC_EXTRACT:
                //目前不会关联模板
                break;
            case VIP_DURATION_LIMIT:
                //目前不会关联模板
                break;
            case VIP_VIDEO_PARAM:
                //目前不会关联模板
                break;
            case VIP_CUSTOMIZE_WM:
                //目前不会关联模板
                break;
            case VIP_WATERMARK:
                //目前不会关联模板
                break;
            case VIP_TEXT_ANIM:
                //目前不会关联模板
                break;
        }

        return lockedTemplates;
    }

    /**
     * Appends each code's results in the order of the codes list, with no de-duplication. A null
     * codes list gives an empty result.
     */
    public static List<String> getLockedTemplatesForCodes(QStoryboard prjObj, List<Integer> codes) {
        List<String> lockedTemplates = new ArrayList<>();
        if (codes != null) {
            for (Integer iCode: codes) {
                lockedTemplates.addAll(getLockedTemplates(prjObj, iCode));
            }
        }
        return lockedTemplates;
    }

    /**
     * Works like getLockedTemplates but reads the project's clip and effect models. Each path is
     * resolved with XytFacade.findXytInfo, locks are checked by the numeric ttid, and ttidHexStr
     * is reported. A null project returns null.
     */
    public static List<String> getLockedTemplatesInProject(EngineProject engineProject, int portionCode) {
        if (engineProject == null) {
            return null;
        }

        String templateCode;
        List<String> lockedTemplates = new ArrayList<>();
        IapProduct iapItem = IapProduct.fromCode(portionCode);
        switch (iapItem) {
            case VIP_THEME:
                String themeCode = EffectIdHelper.getTemplateHexId(engineProject.getStoryboardApi().getThemeApi().getThemeId());
                // The theme uses isNeedToPurchase on the hex id, not the ttid lock check used by
                // the other branches.
                if (IapManager3.getInstance().isNeedToPurchase(themeCode))
                    lockedTemplates.add(themeCode);
                break;
            case VIP_STICKER:
                collectLockedProjectTemplates(engineProject, 8, lockedTemplates);
                break;
            case VIP_FILTER:
                List<ClipModelV2> listclipModels = engineProject.getClipApi().getClipList();
                if (listclipModels != null) {
                    for (ClipModelV2 clipModel : listclipModels) {
                        // Each clip can contribute both its main filter and its fx filter.
                        if (hasFilter(clipModel)) {
                            XytInfo xytInfo = XytFacade.findXytInfo(clipModel.getFilterInfo().filterPath);
                            // This continue ends the whole iteration for this clip, so when the
                            // main filter has no XytInfo, that clip's fx filter is not checked.
                            if (xytInfo == null)
                                continue;
                            if (IapManager3.getInstance().isTemplateIdLocked(xytInfo.ttidLong))
                                lockedTemplates.add(xytInfo.ttidHexStr);
                        }
                        if (hasFxFilter(clipModel)) {
                            XytInfo xytInfo = XytFacade.findXytInfo(clipModel.getFxFilterInfo().filterPath);
                            if (xytInfo == null)
                                continue;
                            if (IapManager3.getInstance().isTemplateIdLocked(xytInfo.ttidLong))
                                lockedTemplates.add(xytInfo.ttidHexStr);
                        }
                    }
                }
                break;
            case VIP_ANIM_SUBTITLE:
            case VIP_NORMAL_SUBTITLE:
                collectLockedProjectTemplates(engineProject, 3, lockedTemplates);
                break;
            case VIP_FX:
                collectLockedProjectTemplates(engineProject, 6, lockedTemplates);
                break;
            case VIP_FONT:
                List<EffectDataModel> dataModels = engineProject.getEffectApi().getEffectList(3);
                if (dataModels != null && !dataModels.isEmpty()) {
                    for (EffectDataModel dataModel : dataModels) {
                        // isFontPurchased is true when the font's product id is locked. The code
                        // added is then the text effect's own template hex id, not the font name.
                        if (isFontPurchased(dataModel)) {
                            XytInfo xytInfo = XytFacade.findXytInfo(dataModel.getEffectPath());
                            if (xytInfo == null)
                                continue;
                            lockedTemplates.add(xytInfo.ttidHexStr);
                        }
                    }
                }
                break;
            case VIP_TRANSITION:
                listclipModels = engineProject.getClipApi().getClipList();
                if (listclipModels != null) {
                    for (ClipModelV2 clipModel : listclipModels) {
                        if (clipModel == null
                                || clipModel.getCrossInfo() == null
                                || clipModel.getCrossInfo().crossPath == null) {
                            continue;
                        }

                        XytInfo xytInfo = XytFacade.findXytInfo(clipModel.getCrossInfo().crossPath);
                        if (xytInfo == null)
                            continue;
                        if (IapManager3.getInstance().isTemplateIdLocked(xytInfo.ttidLong))
                            lockedTemplates.add(xytInfo.ttidHexStr);
                    }
                }
                // After the clip list, the theme's cover clip and back-cover clip are checked too,
                // because their transitions live outside getClipList.
                ClipModelV2 mookClip1 = engineProject.getStoryboardApi().getThemeApi().getCoverClip();
                if (mookClip1 != null
                        && mookClip1.getCrossInfo() != null
                        && mookClip1.getCrossInfo().crossPath != null) {
                    XytInfo xytInfo = XytFacade.findXytInfo(mookClip1.getCrossInfo().crossPath);

                    if (xytInfo != null)
                        if (IapManager3.getInstance().isTemplateIdLocked(xytInfo.ttidLong))
                            lockedTemplates.add(xytInfo.ttidHexStr);
                }
                ClipModelV2 mookClip2 = engineProject.getStoryboardApi().getThemeApi().getBackCoverClip();
                if (mookClip2 != null
                        && mookClip2.getCrossInfo() != null
                        && mookClip2.getCrossInfo().crossPath != null) {
                    XytInfo xytInfo = XytFacade.findXytInfo(mookClip2.getCrossInfo().crossPath);

                    if (xytInfo != null)
                        if (IapManager3.getInstance().isTemplateIdLocked(xytInfo.ttidLong)) {
                            templateCode = xytInfo.ttidHexStr;
                            lockedTemplates.add(templateCode);
                        }
                }
                break;
        }
        return lockedTemplates;
    }

    /**
     * Adds ttidHexStr for every effect in the group whose path resolves to an XytInfo with a
     * locked ttid. Paths that findXytInfo cannot resolve are skipped.
     */
    private static void collectLockedProjectTemplates(EngineProject engineProject, int groupId, List<String> lockedTemplates) {
        List<EffectDataModel> dataModels = engineProject.getEffectApi().getEffectList(groupId);
        if (dataModels != null) {
            for (EffectDataModel dataModel : dataModels) {
                XytInfo xytInfo = XytFacade.findXytInfo(dataModel.getEffectPath());
                if (xytInfo == null)
                    continue;
                if (IapManager3.getInstance().isTemplateIdLocked(xytInfo.ttidLong))
                    lockedTemplates.add(xytInfo.ttidHexStr);
            }
        }
    }

    /**
     * True only when the clip has FilterInfo with a non-empty path. hasFxFilter applies the same
     * rule to the fx filter.
     */
    private static boolean hasFilter(ClipModelV2 clipModel) {
        if (clipModel.getFilterInfo() != null && !TextUtils.isEmpty(clipModel.getFilterInfo().filterPath))
            return true;
        else
            return false;
    }

    private static boolean hasFxFilter(ClipModelV2 clipModel) {
        if (clipModel.getFxFilterInfo() != null && !TextUtils.isEmpty(clipModel.getFxFilterInfo().filterPath))
            return true;
        else
            return false;
    }


    /**
     * Returns true when the text's font maps to a locked product. The font name is taken from the
     * path as in hasLockedFont, then turned into a product id through getFontProductId before the
     * lock check. A null model, a null view state or a blank font path gives false.
     */
    public static boolean isFontPurchased(EffectDataModel dataModel) {
        if (dataModel == null)
            return false;

        if (dataModel.getScaleRotateViewState() == null) {
            return false;
        }
        try {
            String fontPath = dataModel.getScaleRotateViewState().getTextFontPath();
            if (fontPath != null && !TextUtils.isEmpty(fontPath.trim())) {
                int startIndex = fontPath.lastIndexOf("/");
                int endIndex = fontPath.lastIndexOf(".");
                if (startIndex != -1 && endIndex != -1) {
                    fontPath = fontPath.substring(startIndex + 1, endIndex);
                }
                String strProductId = IapManager3.getInstance().getFontProductId(fontPath);
                return IapManager3.getInstance().isTemplateCodeLocked(strProductId);
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The single & means all three lookups always run, and the result is true only when the in,
     * out and loop animation ids are all reported locked.
     */
    public static boolean isTextAnimPurchased(EffectDataModel dataModel) {
        boolean isAnimInUnlocked = IapManager3.getInstance().isTemplateIdLocked(dataModel.mTextAnimInfo.getAnimInId());
        boolean isAnimOutUnlocked = IapManager3.getInstance().isTemplateIdLocked(dataModel.mTextAnimInfo.getAnimOutId());
        boolean isAnimLoopUnlocked = IapManager3.getInstance().isTemplateIdLocked(dataModel.mTextAnimInfo.getAnimLoopId());
        return isAnimInUnlocked & isAnimOutUnlocked & isAnimLoopUnlocked;
    }

    /**
     * Adds the RollTemplateManager code of every effect in the group whose code is locked, in
     * index order. Effects without a code are skipped, and duplicates are kept.
     */
    private static void collectLockedTemplates(QStoryboard storyboard, int groupId, List<String> lockedTemplates) {
        int effectCount = EffectUtils.getEffectCountOf(storyboard, groupId);
        for (int i = 0; i < effectCount; i++) {
            QEffect clipEffect = EffectUtils.getEffect(storyboard, groupId, i);
            String filePath = EffectUtils.getEffectPath(clipEffect);
            String templateCode = toTemplateCode(filePath);
            if (TextUtils.isEmpty(templateCode)) {
                continue;
            }
            boolean needToPurchase = IapManager3.getInstance().isTemplateCodeLocked(templateCode);
            if (needToPurchase) {
                lockedTemplates.add(templateCode);
            }
        }
    }

    /**
     * Reads engine properties 4199, 4203, 4205 and 4207 in order and returns true at the first one
     * that is a Boolean true. Missing or non-Boolean values count as false, and a null effect
     * returns false.
     */
    private static boolean isEffectWatermarked(QEffect effect) {
        if (effect == null) {
            return false;
        }

        Object property = effect.getProperty(4199);
        if (property instanceof Boolean && ((Boolean) property).booleanValue()) {
            return true;
        }
        Object property2 = effect.getProperty(4203);
        if (property2 instanceof Boolean && ((Boolean) property2).booleanValue()) {
            return true;
        }
        Object property3 = effect.getProperty(4205);
        if (property3 instanceof Boolean && ((Boolean) property3).booleanValue()) {
            return true;
        }
        Object property4 = effect.getProperty(4207);

        return (property4 instanceof Boolean) && ((Boolean) property4).booleanValue();
    }
}
