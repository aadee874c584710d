/*
 * Turns integer VIP feature codes from IapProduct into display items that hold a title string, a
 * drawable id, a badge flag and an enabled flag. buildItemList maps a list of codes through
 * buildItem and keeps only the non-null, enabled results. buildItem first resolves the feature's
 * template id through getTemplateId. For every code except VIP_ALL, VIP_FX, VIP_TRANSITION and
 * VIP_FONT, it then checks the shared VIP state and VipFuncStatusCache to drop hidden or locked
 * features and to badge promoted ones. buildItemBasic builds the same items without those checks
 * and picks a different title for two features.
 */
package com.selvanex.teldedex.module.iap.business.vip;

import android.content.Context;

import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.TemplateCategory;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;

public class VipItemHelper {
    /**
     * Keeps the input order and skips null entries and codes that buildItem rejects, so an empty
     * or fully filtered input gives an empty list, never null. Example: codes [VIP_FX, null,
     * VIP_FILTER] where the filter template is hidden give a one-item list holding the effects
     * item.
     */
    public static List<ItemInfo2> buildItemList(Context context, List<Integer> vipList) {
        List<ItemInfo2> itemList = new ArrayList<>();
        for (Integer type : vipList) {
            ItemInfo2 itemInfo = buildItem(context, type);
            // enabled starts true in ItemInfo2 and buildItem never changes it, so for items built
            // here only the null check actually filters.
            if (itemInfo != null && itemInfo.enabled) {
                itemList.add(itemInfo);
            }
        }
        return itemList;
    }

    /**
     * Returns null for a null code, or for a template-backed feature that the VIP state hides or
     * VipFuncStatusCache reports as second-class; otherwise returns a new item. A code that
     * matches no branch still gives an item, with a null title and resId 0, and buildItemList
     * keeps it.
     */
    static public ItemInfo2 buildItem(Context context, Integer type) {
        if (type == null) {
            return null;
        }
        ItemInfo2 itemInfo = new ItemInfo2(type);

        // Computed before the VIP_ALL and effects/transition/font branches return, although only
        // the final else branch reads it.
        String templateCode = getTemplateId(type);

        // VIP_ALL gets a bare item with no title, resId 0 and badge 0.
        if(type == IapProduct.VIP_ALL.code){
            return itemInfo;
        }
        // Effects, transitions and fonts skip the hidden, locked and promotion checks below, so
        // this method never drops or badges them.
        if (type == IapProduct.VIP_FX.code) {
            itemInfo.title = context.getString(AppStringIds.strEditorVipEffect);
            itemInfo.resId = EditorDrawableIds.bgProVfx;
        } else if (type == IapProduct.VIP_TRANSITION.code) {
            itemInfo.title = context.getString(AppStringIds.strEditorVipTransition);
            itemInfo.resId = EditorDrawableIds.bgProTransitions;
        } else if (type == IapProduct.VIP_FONT.code) {
            itemInfo.title = context.getString(AppStringIds.strVipFont);
            itemInfo.resId = EditorDrawableIds.iapVipFunction19;
        } else {
            //在模板黑名单里面或者二类模板直接返回null
            if (isHidden(templateCode) || isTemplateLocked(templateCode)) {
                // Reached when either check holds; isHidden runs first, and the short-circuit ||
                // skips the VipFuncStatusCache lookup once a template is hidden.
                return null;
            }
            // Promotion is checked only after the template passes both checks; a promoted one gets
            // badge 1, and the rest keep the default 0.
            if (isPromoted(templateCode)) {
                itemInfo.badge = 1;
            }

            // getTemplateId has no explicit VIP_THEME case in its chain, so the id checked above
            // for this code depends on TemplateCategory.fromCode.
            if (type == IapProduct.VIP_THEME.code) {
                itemInfo.title = context.getString(AppStringIds.strVipApplyTheme);
                itemInfo.resId = EditorDrawableIds.iapVipFunction8;
            } else if (type == IapProduct.VIP_FILTER.code) {
                itemInfo.title = context.getString(AppStringIds.strVipApplyFilter);
                itemInfo.resId = EditorDrawableIds.bgProFilter;
            } else if (type == IapProduct.VIP_STICKER.code) {
                itemInfo.title = context.getString(AppStringIds.strVipApplyPaster);
                itemInfo.resId = EditorDrawableIds.iapVipFunction10;
            } else if (type == IapProduct.VIP_MAGIC_SOUND.code) {
                itemInfo.title = context.getString(AppStringIds.strVipApplyVoiceChanged);
                itemInfo.resId = EditorDrawableIds.iapVipFunction;
            } else if (type == IapProduct.VIP_BACKGROUND.code) {
                itemInfo.title = context.getString(AppStringIds.strVipItemCustomBgTitle);
                itemInfo.resId = EditorDrawableIds.iapVipFunction13;
            } else if (type == IapProduct.VIP_ANIM_SUBTITLE.code) {
                itemInfo.title = context.getString(AppStringIds.strVipItemAnimatedTextTitle);
                itemInfo.resId = EditorDrawableIds.iapVipFunction9;
            } else if (type == IapProduct.VIP_NORMAL_SUBTITLE.code) {
                itemInfo.title = context.getString(AppStringIds.strVipApplyCaption);
                itemInfo.resId = EditorDrawableIds.iapVipFunction9;
            } else if (type == IapProduct.VIP_MOSAIC.code) {
                itemInfo.title = context.getString(AppStringIds.strVeMosaicTitle);
                itemInfo.resId = EditorDrawableIds.editorxEffectMosaicGaussian;
            } else if (type == IapProduct.VIP_MUSIC_EXTRACT.code) { //提取声音
                itemInfo.title = context.getString(AppStringIds.strTemplateAudioExtract);
                itemInfo.resId = EditorDrawableIds.iapVipFunction;
            } else if (type == IapProduct.VIP_DURATION_LIMIT.code) {
                itemInfo.title = context.getString(AppStringIds.strVipApplyDurationLimit);
                itemInfo.resId = EditorDrawableIds.iapVipFunction;
            } else if (type == IapProduct.VIP_KEY_FRAME.code) { //关键帧
                itemInfo.title = context.getString(AppStringIds.strTemplateKeyFrame);
                itemInfo.resId = EditorDrawableIds.iapVipFunction;
            } else if (type == IapProduct.VIP_VIDEO_PARAM.code) {
                itemInfo.title = context.getString(AppStringIds.strVipItemAdjustTitle);
                itemInfo.resId = EditorDrawableIds.iapVipFunction;
            } else if (type == IapProduct.VIP_CUSTOMIZE_WM.code) {
                itemInfo.title = context.getString(AppStringIds.strEditorCustomWatermark);
                itemInfo.resId = EditorDrawableIds.iapVipFunction3;
            } else if (type == IapProduct.VIP_WATERMARK.code) {
                itemInfo.title = context.getString(AppStringIds.strEditorRemoveWatermark);
                itemInfo.resId = EditorDrawableIds.iapVipFunction2;
            } else if (type == IapProduct.VIP_720HD.code) {
                itemInfo.title = context.getString(AppStringIds.strHdActionHeight720p);
                itemInfo.resId = EditorDrawableIds.bg4kExport;
            } else if (type == IapProduct.VIP_2K.code) {
                itemInfo.title = context.getString(AppStringIds.publish2kItemTitle);
                itemInfo.resId = EditorDrawableIds.bg4kExport;
            } else if (type == IapProduct.VIP_4K.code) {
                itemInfo.title = context.getString(AppStringIds.publish4kItemTitle);
                itemInfo.resId = EditorDrawableIds.bg4kExport;
            } else if (type == IapProduct.VIP_1080HD.code) {
                itemInfo.title = context.getString(AppStringIds.strHdActionFull1080p);
                itemInfo.resId = EditorDrawableIds.bg4kExport;
            } else if (type == IapProduct.VIP_RECORD_MAGIC_SOUND.code) {
                itemInfo.title = context.getString(AppStringIds.strEditRecordVoiceChanger);
                itemInfo.resId = EditorDrawableIds.iapVipFunction;
            } else if (type == IapProduct.VIP_TEXT_ANIM.code) {
                itemInfo.title = context.getString(AppStringIds.strEditTextAnim);
                itemInfo.resId = EditorDrawableIds.iapVipFunction;
            }
        }
        return itemInfo;
    }
    /**
     * Same mapping as buildItem but with no template lookup and no VIP-state checks. It returns
     * null only for a null code and never sets badge, so nothing is hidden, locked or badged. Two
     * titles differ: VIP_DURATION_LIMIT uses strVipItemDurationLimieTitle and VIP_WATERMARK uses
     * strVipItemWaterMarkTitle.
     */
    static public ItemInfo2 buildItemBasic(Context context, Integer type) {
        if (type == null) {
            return null;
        }
        ItemInfo2 itemInfo = new ItemInfo2(type);

        if(type == IapProduct.VIP_ALL.code){
            return itemInfo;
        }
        // Effects, transitions and fonts are split out as in buildItem, though here the else
        // branch has no checks to skip.
        if (type == IapProduct.VIP_FX.code) {
            itemInfo.title = context.getString(AppStringIds.strEditorVipEffect);
            itemInfo.resId = EditorDrawableIds.bgProVfx;
        } else if (type == IapProduct.VIP_TRANSITION.code) {
            itemInfo.title = context.getString(AppStringIds.strEditorVipTransition);
            itemInfo.resId = EditorDrawableIds.bgProTransitions;
        } else if (type == IapProduct.VIP_FONT.code) {
            itemInfo.title = context.getString(AppStringIds.strVipFont);
            itemInfo.resId = EditorDrawableIds.iapVipFunction19;
        } else {
            if (type == IapProduct.VIP_THEME.code) {
                itemInfo.title = context.getString(AppStringIds.strVipApplyTheme);
                itemInfo.resId = EditorDrawableIds.iapVipFunction8;
            } else if (type == IapProduct.VIP_FILTER.code) {
                itemInfo.title = context.getString(AppStringIds.strVipApplyFilter);
                itemInfo.resId = EditorDrawableIds.bgProFilter;
            } else if (type == IapProduct.VIP_STICKER.code) {
                itemInfo.title = context.getString(AppStringIds.strVipApplyPaster);
                itemInfo.resId = EditorDrawableIds.iapVipFunction10;
            } else if (type == IapProduct.VIP_MAGIC_SOUND.code) {
                itemInfo.title = context.getString(AppStringIds.strVipApplyVoiceChanged);
                itemInfo.resId = EditorDrawableIds.iapVipFunction;
            } else if (type == IapProduct.VIP_BACKGROUND.code) {
                itemInfo.title = context.getString(AppStringIds.strVipItemCustomBgTitle);
                itemInfo.resId = EditorDrawableIds.iapVipFunction13;
            } else if (type == IapProduct.VIP_ANIM_SUBTITLE.code) {
                itemInfo.title = context.getString(AppStringIds.strVipItemAnimatedTextTitle);
                itemInfo.resId = EditorDrawableIds.iapVipFunction9;
            } else if (type == IapProduct.VIP_NORMAL_SUBTITLE.code) {
                itemInfo.title = context.getString(AppStringIds.strVipApplyCaption);
                itemInfo.resId = EditorDrawableIds.iapVipFunction9;
            } else if (type == IapProduct.VIP_MOSAIC.code) {
                itemInfo.title = context.getString(AppStringIds.strVeMosaicTitle);
                itemInfo.resId = EditorDrawableIds.editorxEffectMosaicGaussian;
            } else if (type == IapProduct.VIP_MUSIC_EXTRACT.code) { //提取声音
                itemInfo.title = context.getString(AppStringIds.strTemplateAudioExtract);
                itemInfo.resId = EditorDrawableIds.iapVipFunction;
            } else if (type == IapProduct.VIP_DURATION_LIMIT.code) {
                itemInfo.title = context.getString(AppStringIds.strVipItemDurationLimieTitle);
                itemInfo.resId = EditorDrawableIds.iapVipFunction;
            } else if (type == IapProduct.VIP_KEY_FRAME.code) { //关键帧
                itemInfo.title = context.getString(AppStringIds.strTemplateKeyFrame);
                itemInfo.resId = EditorDrawableIds.iapVipFunction;
            } else if (type == IapProduct.VIP_VIDEO_PARAM.code) {
                itemInfo.title = context.getString(AppStringIds.strVipItemAdjustTitle);
                itemInfo.resId = EditorDrawableIds.iapVipFunction;
            } else if (type == IapProduct.VIP_CUSTOMIZE_WM.code) {
                itemInfo.title = context.getString(AppStringIds.strEditorCustomWatermark);
                itemInfo.resId = EditorDrawableIds.iapVipFunction3;
            } else if (type == IapProduct.VIP_WATERMARK.code) {
                itemInfo.title = context.getString(AppStringIds.strVipItemWaterMarkTitle);
                itemInfo.resId = EditorDrawableIds.iapVipFunction2;
            } else if (type == IapProduct.VIP_720HD.code) {
                itemInfo.title = context.getString(AppStringIds.strHdActionHeight720p);
                itemInfo.resId = EditorDrawableIds.bg4kExport;
            } else if (type == IapProduct.VIP_2K.code) {
                itemInfo.title = context.getString(AppStringIds.publish2kItemTitle);
                itemInfo.resId = EditorDrawableIds.bg4kExport;
            } else if (type == IapProduct.VIP_4K.code) {
                itemInfo.title = context.getString(AppStringIds.publish4kItemTitle);
                itemInfo.resId = EditorDrawableIds.bg4kExport;
            } else if (type == IapProduct.VIP_1080HD.code) {
                itemInfo.title = context.getString(AppStringIds.strHdActionFull1080p);
                itemInfo.resId = EditorDrawableIds.bg4kExport;
            } else if (type == IapProduct.VIP_RECORD_MAGIC_SOUND.code) {
                itemInfo.title = context.getString(AppStringIds.strEditRecordVoiceChanger);
                itemInfo.resId = EditorDrawableIds.iapVipFunction;
            } else if (type == IapProduct.VIP_TEXT_ANIM.code) {
                itemInfo.title = context.getString(AppStringIds.strEditTextAnim);
                itemInfo.resId = EditorDrawableIds.iapVipFunction;
            }
        }
        return itemInfo;
    }

    /**
     * Maps a feature code to the id of its IapProductType. A TemplateCategory that matches the
     * code wins over the explicit chain below, so a code known to both uses the category's product
     * type. VIP_ALL resolves to the theme product type, and a code matching nothing returns an
     * empty string instead of calling getId.
     */
    static public String getTemplateId(Integer type) {
        IapProductType productType;
        // fromCode runs before any explicit comparison, so the chain below is only a fallback for
        // codes with no category.
        TemplateCategory bc = TemplateCategory.fromCode(type);
        if (bc != null) {
            productType = bc.getProductType();
        } else if (type == IapProduct.VIP_ALL.code) {
            productType = IapProductType.TEMPLATE_THEME;
        } else if (type == IapProduct.VIP_FILTER.code) {
            productType = IapProductType.TEMPLATE_FILTER;
        } else if (type == IapProduct.VIP_STICKER.code) {
            productType = IapProductType.TEMPLATE_STICKER;
        } else if (type == IapProduct.VIP_MAGIC_SOUND.code) {
            productType = IapProductType.MAGIC_SOUND;
        } else if (type == IapProduct.VIP_BACKGROUND.code) {
            productType = IapProductType.CUSTOMIZED_BACKGROUND;
        } else if (type == IapProduct.VIP_ANIM_SUBTITLE.code) {
            productType = IapProductType.ANIM_TITLE;
        } else if (type == IapProduct.VIP_NORMAL_SUBTITLE.code) {
            productType = IapProductType.TEMPLATE_SUBTITLE;
        } else if (type == IapProduct.VIP_MOSAIC.code) {
            productType = IapProductType.MOSAIC;
        } else if (type == IapProduct.VIP_MUSIC_EXTRACT.code) {
            productType = IapProductType.AUDIO_EXTRA;
        } else if (type == IapProduct.VIP_DURATION_LIMIT.code) {
            productType = IapProductType.DURATION_LIMIT;
        } else if (type == IapProduct.VIP_KEY_FRAME.code) {
            productType = IapProductType.KEY_FRAME;
        } else if (type == IapProduct.VIP_VIDEO_PARAM.code) {
            productType = IapProductType.VIDEO_PARAM_ADJUST;
        } else if (type == IapProduct.VIP_CUSTOMIZE_WM.code) {
            productType = IapProductType.USER_WATER_MARK;
        } else if (type == IapProduct.VIP_WATERMARK.code) {
            productType = IapProductType.WATER_MARK;
        } else if (type == IapProduct.VIP_720HD.code) {
            productType = IapProductType.HD_720p;
        } else if (type == IapProduct.VIP_1080HD.code) {
            productType = IapProductType.HD_1080p;
        } else if (type == IapProduct.VIP_2K.code) {
            productType = IapProductType.HD_2k;
        } else if (type == IapProduct.VIP_4K.code) {
            productType = IapProductType.HD_4k;
        } else if (type == IapProduct.VIP_FX.code) {
            productType = IapProductType.TEMPLATE_EFFECTS;
        } else if (type == IapProduct.VIP_TRANSITION.code) {
            productType = IapProductType.TEMPLATE_TRANSITION;
        } else if (type == IapProduct.VIP_FONT.code) {
            productType = IapProductType.TEMPLATE_FONT;
        } else {
            // Returning here matters because productType is never assigned on this path, so the
            // getId call below would not compile without it.
            return "";
        }
        return productType.getId();
    }


    /**
     * 是否促销关联
     */
    private static boolean isPromoted(String templateId) {
        // Reads the shared VIP state on every call; nothing is cached in this class, so results
        // follow changes in that state between calls.
        return IapStateAccess.getVipState().isPromoted(templateId);
    }

    /**
     * 是否二类模板
     */
    private static boolean isTemplateLocked(String templateId) {
        // buildItem treats a true result exactly like a hidden template and drops the whole item.
        return VipFuncStatusCache.isTypeTwo(templateId);
    }

    /**
     * 是否模板黑名单
     */
    private static boolean isHidden(String templateId) {
        // Checked first in buildItem, so a hidden template never reaches the VipFuncStatusCache
        // lookup.
        return IapStateAccess.getVipState().isHidden(templateId);
    }



    /**
     * Mutable holder that buildItem and buildItemBasic fill field by field. vipType is the
     * IapProduct code it was built for. title and resId stay null and 0 until a branch sets them,
     * and badge stays 0 unless buildItem finds a promotion, which sets it to 1.
     */
    public static class ItemInfo2 {
        public int vipType;
        public String title;
        public int resId;
        public int badge;
        /**
         * Starts true; buildItemList drops any item whose flag is false.
         */
        public boolean enabled = true;

        public ItemInfo2(int vipType) {
            this.vipType = vipType;
        }
    }
}
