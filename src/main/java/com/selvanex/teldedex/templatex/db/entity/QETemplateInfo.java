package com.selvanex.teldedex.templatex.db.entity;

import com.selvanex.teldedex.module.iap.business.template.TemplateIds;

import java.util.List;

/**
 * One template of a template group as the template centre serves it (see
 * SpecificTemplateGroupResponse.Data), kept in the template database. _id is null until the row
 * is read back from the database.
 */
public class QETemplateInfo implements com.chad.library.adapter.base.entity.MultiItemEntity {

    public Long _id;
    public String groupCode;
    public String icon;
    public String title;
    public String intro;
    public int newFlag;
    public int hotFlag;
    public int flagForGroup;
    public String appmincode;
    public String appmaxcode;
    public int productId;
    public String templateCode;
    public String channel;
    public int price;
    public String extend;
    public long publishTime;
    public int orderNo;
    public int platform;
    public String countryCode;
    public String lang;
    public int recommendFlag;
    public int orderNoFromInfo;
    public String model;
    public int state;
    public String showImg;
    public String eventFromTemplateInfo;
    public String event;
    public String previewurl;
    public String extraInfo;
    public String tcid;
    public String subTcid;
    public int virFlag;
    public int previewtype;
    public String virUrl;
    public String downUrl;
    public String filename;
    public int type;
    public String templateExtend;
    public int auid;
    public int newcount;
    public int points;
    public int sceneCode;
    public int templateCountryId;
    public String fileformat;
    public int version;
    public String templateRule;
    public int likecount;
    public long expireTime;
    public int templateImgLength;
    public String titleFromTemplate;
    public int orderNoFromTemplate;
    public long publishTimeFromTemplate;
    public int stateFromTemplate;
    public int audioFlag;
    public String author;
    public int filesize;
    public long expireTimeFromTemplate;
    public String extendFromTemplateInfoCountry;
    public int downcount;
    public int isShow;
    public String duration;
    public String publishType;
    public String appmincodeFromTemplate;
    public String appmaxcodeFromTemplate;
    public String modelFromTemplate;
    public String iconFromTemplate;
    public int templateType;
    public List<Integer> tagId;
    public String introFromTemplate;
    public String singleTemplateOrderNo;
    public String banner;
    public String creatorAddress;
    public String creatorAvatarUrl;
    public String creatorBirthday;
    public String creatorCountry;
    public String creatorExtendInfo;
    public String creatorGender;
    public String creatorId;
    public String creatorLanguage;
    public String creatorName;
    public String creatorPhone;
    public int height;
    public String imageInfo;
    public int showEditFlag;
    public int size;
    public int templateTextLength;
    public int width;
    public String wordInfo;

    public QETemplateInfo() {
    }

    public Long get_id() {
        return _id;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getTitle() {
        return title;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public int getHotFlag() {
        return hotFlag;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public String getTcid() {
        return tcid;
    }

    public String getSubTcid() {
        return subTcid;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getTemplateExtend() {
        return templateExtend;
    }

    public String getTemplateRule() {
        return templateRule;
    }

    public String getTitleFromTemplate() {
        return titleFromTemplate;
    }

    public String getIconFromTemplate() {
        return iconFromTemplate;
    }

    public String getIntroFromTemplate() {
        return introFromTemplate;
    }

    public String getCreatorAvatarUrl() {
        return creatorAvatarUrl;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public int getHeight() {
        return height;
    }

    public int getShowEditFlag() {
        return showEditFlag;
    }

    public int getWidth() {
        return width;
    }

    /** The lock or event code the server gives with the template (1109, 1110, 1113, 16003...); -1 when none. */
    public int getEventCode() {
        int code = TemplateIds.parseLockCode(eventFromTemplateInfo);
        return code != -1 ? code : TemplateIds.parseLockCode(event);
    }

    /** Whether the template carries this lock code. */
    public boolean isVipTemplate(int code) {
        return getEventCode() == code;
    }

    /** res when the template carries this lock code, else 0 (no drawable). */
    public int getLockFlagRes(int code, int res) {
        return getEventCode() == code ? res : 0;
    }

    /** The home template grid (TemplateItemAdapter) shows every template as its card type 1. */
    @Override
    public int getItemType() {
        return 1;
    }
}
