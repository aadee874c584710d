package com.selvanex.teldedex.templatex.db;

import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.mobile.platform.template.api.model.SpecificTemplateGroupResponse;
import com.selvanex.mobile.platform.template.api.model.SpecificTemplateInfoV2Response;
import com.selvanex.mobile.platform.template.api.model.TemplateGroupListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns template-centre responses into the database entities.
 */
public class TemplateConverter {

    public static List<QETemplateInfo> convertDetails(SpecificTemplateGroupResponse response) {
        List<QETemplateInfo> list = new ArrayList<>();
        if (response == null || response.data == null) {
            return list;
        }
        for (SpecificTemplateGroupResponse.Data data : response.data) {
            if (data != null) {
                list.add(convert(data));
            }
        }
        return list;
    }

    /**
     * null when the response carries no template.
     */
    public static QETemplateInfo convertTemplate(SpecificTemplateInfoV2Response response) {
        if (response == null || response.data == null) {
            return null;
        }
        return convert(response.data);
    }

    public static QETemplateInfo convert(SpecificTemplateGroupResponse.Data data) {
        QETemplateInfo info = new QETemplateInfo();
        info.groupCode = data.groupCode;
        info.icon = data.icon;
        info.title = data.title;
        info.intro = data.intro;
        info.newFlag = data.newFlag;
        info.hotFlag = data.hotFlag;
        info.flagForGroup = data.flagForGroup;
        info.appmincode = data.appmincode;
        info.appmaxcode = data.appmaxcode;
        info.productId = data.productId;
        info.templateCode = data.templateCode;
        info.channel = data.channel;
        info.price = data.price;
        info.extend = data.extend;
        info.publishTime = data.publishTime;
        info.orderNo = data.orderNo;
        info.platform = data.platform;
        info.countryCode = data.countryCode;
        info.lang = data.lang;
        info.recommendFlag = data.recommendFlag;
        info.orderNoFromInfo = data.orderNoFromInfo;
        info.model = data.model;
        info.state = data.state;
        info.showImg = data.showImg;
        info.eventFromTemplateInfo = data.eventFromTemplateInfo;
        info.event = data.event;
        info.previewurl = data.previewurl;
        info.extraInfo = data.extraInfo;
        info.tcid = data.tcid;
        info.subTcid = data.subTcid;
        info.virFlag = data.virFlag;
        info.previewtype = data.previewtype;
        info.virUrl = data.virUrl;
        info.downUrl = data.downUrl;
        info.filename = data.filename;
        info.type = data.type;
        info.templateExtend = data.templateExtend;
        info.auid = data.auid;
        info.newcount = data.newcount;
        info.points = data.points;
        info.sceneCode = data.sceneCode;
        info.templateCountryId = data.templateCountryId;
        info.fileformat = data.fileformat;
        info.version = data.version;
        info.templateRule = data.templateRule;
        info.likecount = data.likecount;
        info.expireTime = data.expireTime;
        info.templateImgLength = data.templateImgLength;
        info.titleFromTemplate = data.titleFromTemplate;
        info.orderNoFromTemplate = data.orderNoFromTemplate;
        info.publishTimeFromTemplate = data.publishTimeFromTemplate;
        info.stateFromTemplate = data.stateFromTemplate;
        info.audioFlag = data.audioFlag;
        info.author = data.author;
        info.filesize = data.filesize;
        info.expireTimeFromTemplate = data.expireTimeFromTemplate;
        info.extendFromTemplateInfoCountry = data.extendFromTemplateInfoCountry;
        info.downcount = data.downcount;
        info.isShow = data.isShow;
        info.duration = data.duration;
        info.publishType = data.publishType;
        info.appmincodeFromTemplate = data.appmincodeFromTemplate;
        info.appmaxcodeFromTemplate = data.appmaxcodeFromTemplate;
        info.modelFromTemplate = data.modelFromTemplate;
        info.iconFromTemplate = data.iconFromTemplate;
        info.templateType = data.templateType;
        info.tagId = data.tagId;
        info.introFromTemplate = data.introFromTemplate;
        info.singleTemplateOrderNo = data.singleTemplateOrderNo;
        info.banner = data.banner;
        info.creatorAddress = data.creatorAddress;
        info.creatorAvatarUrl = data.creatorAvatarUrl;
        info.creatorBirthday = data.creatorBirthday;
        info.creatorCountry = data.creatorCountry;
        info.creatorExtendInfo = data.creatorExtendInfo;
        info.creatorGender = data.creatorGender;
        info.creatorId = data.creatorId;
        info.creatorLanguage = data.creatorLanguage;
        info.creatorName = data.creatorName;
        info.creatorPhone = data.creatorPhone;
        info.height = data.height;
        info.imageInfo = data.imageInfo;
        info.showEditFlag = data.showEditFlag;
        info.size = data.size;
        info.templateTextLength = data.templateTextLength;
        info.width = data.width;
        info.wordInfo = data.wordInfo;
        return info;
    }

    /**
     * Packages of one type; a package without a model is given the type's value.
     */
    public static List<QETemplatePackage> convertPackages(TemplateType type, TemplateGroupListResponse response) {
        List<QETemplatePackage> list = new ArrayList<>();
        if (response == null || response.data == null) {
            return list;
        }
        for (TemplateGroupListResponse.Data data : response.data) {
            if (data == null) {
                continue;
            }
            QETemplatePackage item = new QETemplatePackage(null, data.groupCode, data.appmaxcode, data.appmincode, data.banner,
                    data.channel, data.extend, data.icon, data.intro, data.lang, data.model == null ? type.getValue() : data.model,
                    data.newcount, data.orderNo, data.platform, data.publishTime, data.publishType, data.size,
                    data.state, null, data.title, data.expiretime, data.event, data.showEditFlag, 0);
            list.add(item);
        }
        return list;
    }
}
