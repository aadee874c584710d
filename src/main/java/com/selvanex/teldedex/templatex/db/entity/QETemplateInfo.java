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

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public int getHotFlag() {
        return hotFlag;
    }

    public int getFlagForGroup() {
        return flagForGroup;
    }

    public String getAppmincode() {
        return appmincode;
    }

    public String getAppmaxcode() {
        return appmaxcode;
    }

    public int getProductId() {
        return productId;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public String getChannel() {
        return channel;
    }

    public int getPrice() {
        return price;
    }

    public String getExtend() {
        return extend;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public int getPlatform() {
        return platform;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLang() {
        return lang;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public int getOrderNoFromInfo() {
        return orderNoFromInfo;
    }

    public String getModel() {
        return model;
    }

    public int getState() {
        return state;
    }

    public String getShowImg() {
        return showImg;
    }

    public String getEventFromTemplateInfo() {
        return eventFromTemplateInfo;
    }

    public String getEvent() {
        return event;
    }

    public String getPreviewurl() {
        return previewurl;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getTcid() {
        return tcid;
    }

    public String getSubTcid() {
        return subTcid;
    }

    public int getVirFlag() {
        return virFlag;
    }

    public int getPreviewtype() {
        return previewtype;
    }

    public String getVirUrl() {
        return virUrl;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getFilename() {
        return filename;
    }

    public int getType() {
        return type;
    }

    public String getTemplateExtend() {
        return templateExtend;
    }

    public int getAuid() {
        return auid;
    }

    public int getNewcount() {
        return newcount;
    }

    public int getPoints() {
        return points;
    }

    public int getSceneCode() {
        return sceneCode;
    }

    public int getTemplateCountryId() {
        return templateCountryId;
    }

    public String getFileformat() {
        return fileformat;
    }

    public int getVersion() {
        return version;
    }

    public String getTemplateRule() {
        return templateRule;
    }

    public int getLikecount() {
        return likecount;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getTemplateImgLength() {
        return templateImgLength;
    }

    public String getTitleFromTemplate() {
        return titleFromTemplate;
    }

    public int getOrderNoFromTemplate() {
        return orderNoFromTemplate;
    }

    public long getPublishTimeFromTemplate() {
        return publishTimeFromTemplate;
    }

    public int getStateFromTemplate() {
        return stateFromTemplate;
    }

    public int getAudioFlag() {
        return audioFlag;
    }

    public String getAuthor() {
        return author;
    }

    public int getFilesize() {
        return filesize;
    }

    public long getExpireTimeFromTemplate() {
        return expireTimeFromTemplate;
    }

    public String getExtendFromTemplateInfoCountry() {
        return extendFromTemplateInfoCountry;
    }

    public int getDowncount() {
        return downcount;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getDuration() {
        return duration;
    }

    public String getPublishType() {
        return publishType;
    }

    public String getAppmincodeFromTemplate() {
        return appmincodeFromTemplate;
    }

    public String getAppmaxcodeFromTemplate() {
        return appmaxcodeFromTemplate;
    }

    public String getModelFromTemplate() {
        return modelFromTemplate;
    }

    public String getIconFromTemplate() {
        return iconFromTemplate;
    }

    public int getTemplateType() {
        return templateType;
    }

    public List<Integer> getTagId() {
        return tagId;
    }

    public String getIntroFromTemplate() {
        return introFromTemplate;
    }

    public String getSingleTemplateOrderNo() {
        return singleTemplateOrderNo;
    }

    public String getBanner() {
        return banner;
    }

    public String getCreatorAddress() {
        return creatorAddress;
    }

    public String getCreatorAvatarUrl() {
        return creatorAvatarUrl;
    }

    public String getCreatorBirthday() {
        return creatorBirthday;
    }

    public String getCreatorCountry() {
        return creatorCountry;
    }

    public String getCreatorExtendInfo() {
        return creatorExtendInfo;
    }

    public String getCreatorGender() {
        return creatorGender;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getCreatorLanguage() {
        return creatorLanguage;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCreatorPhone() {
        return creatorPhone;
    }

    public int getHeight() {
        return height;
    }

    public String getImageInfo() {
        return imageInfo;
    }

    public int getShowEditFlag() {
        return showEditFlag;
    }

    public int getSize() {
        return size;
    }

    public int getTemplateTextLength() {
        return templateTextLength;
    }

    public int getWidth() {
        return width;
    }

    public String getWordInfo() {
        return wordInfo;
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
