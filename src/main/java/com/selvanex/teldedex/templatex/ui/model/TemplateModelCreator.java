/*
 * Maps database package and template records to the display models the list and detail screens
 * bind. Package records produce group-level items whose template code stays null. Template records
 * carry both codes and pick image and text fields by TemplateType. Fields that are empty in the
 * source are either replaced by a fallback field or passed through unchanged. All methods are
 * static and stateless.
 */
package com.selvanex.teldedex.templatex.ui.model;

import android.text.TextUtils;

import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;

public class TemplateModelCreator {
    public static TemplateDisplayItem createDisplayItem(QETemplatePackage item) {
        TemplateDisplayItem displayItem = new TemplateDisplayItem();
        displayItem.tempGroupCode = item.groupCode;
        // Package-built items carry only a group code, so anything reading tempCode from them gets
        // null.
        displayItem.tempCode = null;
        displayItem.coverUrl = item.banner;
        displayItem.title = item.title;
        displayItem.desc = item.intro;
        // Any positive count marks the group new: 3 gives true, 0 gives false.
        displayItem.isNew = item.newcount > 0;
        return displayItem;
    }

    public static TemplateDetailDisplayItem createDisplayDetailItem(TemplateType type, QETemplatePackage item) {
        TemplateDetailDisplayItem displayItem = new TemplateDetailDisplayItem();
        displayItem.title = item.title;
        displayItem.subTitle = item.intro;
        displayItem.desc = item.intro;
        // For background, filter and effect-filter types the cover keeps its default empty string.
        if (type != TemplateType.BACKGROUND && type != TemplateType.FILTER && type != TemplateType.EFFECT_FILTER) {
            displayItem.coverUrl.set(item.banner);
        }
        displayItem.tempGroupCode = item.groupCode;
        return displayItem;
    }

    public static TemplateDisplayItem createDisplayItem(TemplateType type, QETemplateInfo item) {
        TemplateDisplayItem displayItem = new TemplateDisplayItem();
        displayItem.tempGroupCode = item.groupCode;
        displayItem.tempCode = item.templateCode;
        // showImg is used unless it is null or "", in which case the template icon stands in.
        displayItem.coverUrl = TextUtils.isEmpty(item.showImg) ? item.iconFromTemplate : item.showImg;
        if (type == TemplateType.BACKGROUND) {
            // Background types preview the download URL instead of previewurl.
            displayItem.previewUrl = item.downUrl;
        } else {
            displayItem.previewUrl = TextUtils.isEmpty(item.previewurl) ? item.iconFromTemplate : item.previewurl;
        }
        displayItem.title = item.titleFromTemplate;
        // Theme cells always get an empty description.
        displayItem.desc = type == TemplateType.THEME ? "" : item.introFromTemplate;
        // Only a flag of exactly 1 counts, so 0 or 2 both give false.
        displayItem.isNew = item.newFlag == 1;
        displayItem.isShowInEditor = item.showEditFlag == 1;
        return displayItem;
    }

    public static TemplateDetailDisplayItem createDisplayDetailItem(TemplateType type, QETemplateInfo item, QETemplatePackage groupInfo) {
        TemplateDetailDisplayItem displayItem = new TemplateDetailDisplayItem();
        displayItem.title = item.titleFromTemplate;
        displayItem.subTitle = groupInfo.title;
        // For themes with an intro of "Calm" the result is the string " Calm " wrapped in double
        // quotes; a null or empty intro, or any other type, passes through unchanged.
        displayItem.desc = type == TemplateType.THEME && !TextUtils.isEmpty(item.introFromTemplate) ? "\" " + item.introFromTemplate + " \"" : item.introFromTemplate;
        // Fonts use the preview URL as cover; all other types use the template icon.
        displayItem.coverUrl.set(type == TemplateType.FONT ? item.previewurl : item.iconFromTemplate);
        displayItem.videoUrl = item.previewurl;
        displayItem.tempGroupCode = item.groupCode;
        displayItem.tempCode = item.templateCode;
        return displayItem;
    }

    public static TemplateDisplayCate createDisplayCate(QETemplatePackage item) {
        TemplateDisplayCate cate = new TemplateDisplayCate();
        cate.title = item.title;
        cate.tempGroupCode = item.groupCode;
        return cate;
    }
}
