package com.selvanex.teldedex.app.school;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.common.ICommonFuncRouter;
import com.selvanex.teldedex.router.editor.IEditorService;
import com.selvanex.teldedex.router.iap.IapServiceProxy;
import com.selvanex.teldedex.router.template.ITemplateService;
import com.selvanex.teldedex.router.todoCode.BizAppTodoActionManager;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.g.TemplateGalleryLauncher;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.event.EventTracker;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateUseHelper {
    /**
     * Reads shareKeyword from the template's extend JSON. Empty input, malformed JSON or a missing
     * key each give null.
     */
    private static String getShareKeyword(String extend) {
        if (TextUtils.isEmpty(extend)) {
            return null;
        }
        try {
            return new JSONObject(extend).getString("shareKeyword");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void onUseTemplateClick(QETemplateInfo info, Activity activity, int pageFrom, String fromPage) {
        ICommonFuncRouter router = ARouter.getInstance().navigation(ICommonFuncRouter.class);
        // Returns before any analytics if the router or the template is null, so the click leaves
        // no trace.
        if (router == null || info == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("ttid", info.getTemplateCode());
        Analytics.logEvent("Click_Module_Cover_Use", map);
        SchoolEventTracker.onModuleUse(info.getTemplateCode(), pageFrom, fromPage);
        // The VIP check comes first, so a non-VIP user never reaches either use path for a VIP
        // template.
        if (info.isVipTemplate(1110) && !isVip()) {
            IapManager3.getInstance().launchPurchase(activity, "", null, "school template", -1);
        } else if (TemplateGalleryLauncher.isPresetTemplate(info.getTcid(), info.getSubTcid())
                || TemplateGalleryLauncher.isThemeSubTcid(info.getTcid(), info.getSubTcid())) {
            useTemplate(router, info, activity, pageFrom);
        } else {
            launchTemplateByType(info, activity);
        }
    }

    public static void launchTemplateByType(QETemplateInfo info, Activity activity) {
        TemplateType type = TemplateGalleryLauncher.parseTemplateType(info.getTcid(), info.getSubTcid());
        // A pair that parses to no type launches nothing.
        if (type != null) {
            TemplateGalleryLauncher.launchGallery(activity, type, info.getTemplateCode(), info.getGroupCode());
        }
    }

    public static void useTemplate(ICommonFuncRouter router, QETemplateInfo info, Activity activity, int pageFrom) {
        TODOParamModel model = new TODOParamModel();
        // useTemplate is public, so it checks VIP status again. A locked template gets the
        // purchase model with code 16007 instead of a template code.
        if (info.isVipTemplate(1110) && !isVip()) {
            model = buildVipTodoModel(info);
        } else {
            if (TemplateGalleryLauncher.themeTcid.equals(info.getTcid())
                    && TemplateGalleryLauncher.subTcidEighteen.equals(info.getSubTcid())) {
                model.mTODOCode = -44444;
            } else if (TemplateGalleryLauncher.themeTcid.equals(info.getTcid())
                    && (TemplateGalleryLauncher.subTcid100.equals(info.getSubTcid())
                    || TemplateGalleryLauncher.subTcid101.equals(info.getSubTcid()))) {
                model.mTODOCode = 47001;
            } else if (TemplateGalleryLauncher.presetTcid.equals(info.getTcid())
                    && TemplateGalleryLauncher.subTcidZero.equals(info.getSubTcid())) {
                model.mTODOCode = -55555;
            } else {
                model.mTODOCode = 423;
            }
            // Only the non-VIP branch sets the template JSON, because the VIP model already
            // carries its own parameter.
            model.mJsonParam = buildTodoParam(info);
        }
        dispatchTodo(model, info, pageFrom, router, activity);
    }

    private static void dispatchTodo(TODOParamModel model, QETemplateInfo info, int pageFrom, ICommonFuncRouter router, Activity activity) {
        // If the model gives a non-empty hash tag, it goes to the editor service before launch and
        // is also stored in the extras as activityID. The extras also ask the manager to check
        // that the template is downloaded.
        if (423 == model.mTODOCode || 16007 == model.mTODOCode) {
            String hashTag = model.getHashTag();
            if (!TextUtils.isEmpty(hashTag)) {
                IEditorService editorService = BizServiceManager.getService(IEditorService.class);
                if (editorService != null) {
                    editorService.setTagInfo(hashTag);
                }
            }
            Bundle extras = new Bundle();
            extras.putBoolean("key_check_template_download", true);
            extras.putInt("activity_todo_code", model.mTODOCode);
            extras.putString("activityID", hashTag);
            extras.putInt("pageFrom", pageFrom);
            BizAppTodoActionManager.getInstance().executeTodo(activity, model, extras);
        } else {
            // All other codes go to the router with no extras, so pageFrom is not passed on.
            router.executeTodo(activity, model, null);
        }
    }

    /**
     * A non-Boolean result from the IAP proxy, including null, counts as not VIP.
     */
    private static boolean isVip() {
        Object result = IapServiceProxy.execute("isVip");
        if (result instanceof Boolean) {
            return (Boolean) result;
        }
        return false;
    }

    /**
     * Returns true after recording the template code for purchase tracking and opening the
     * purchase flow, when the template is VIP and the user is not.
     */
    public static boolean handleVipTemplate(Activity activity, QETemplateInfo info, int pageFrom) {
        if (info.isVipTemplate(1110) && !isVip()) {
            EventTracker.record(info.templateCode, "Iap_Purchase_Template_Id");
            IapManager3.getInstance().launchPurchase(activity, "", null, "school template", -1);
            return true;
        }
        if (info.isVipTemplate(1110) && !isVip()) {
            ICommonFuncRouter router = ARouter.getInstance().navigation(ICommonFuncRouter.class);
            if (router == null) {
                return false;
            }
            TODOParamModel todoParam = new TODOParamModel();
            dispatchTodo(todoParam, info, pageFrom, router, activity);
            return true;
        }
        return false;
    }

    /**
     * A null template gives "{}". Types 1 and 3 share one layout: the base fields plus expandField
     * and nextEvent. Type 2 adds fileType, templateRule and templateExtend to that layout, and
     * type 0 gets only the base fields. For example, tcid "1" with subTcid "18" is type 1 and so
     * includes expandField. A null share keyword leaves the hashtag key out, because
     * JSONObject.put with null removes the key.
     */
    private static String buildTodoParam(QETemplateInfo info) {
        JSONObject jsonObject = new JSONObject();
        if (info == null) {
            return jsonObject.toString();
        }
        int templateType = getTemplateType(info);
        try {
            if (1 != templateType && 3 != templateType) {
                if (2 == templateType) {
                    jsonObject.put("id", info.getTemplateCode());
                    jsonObject.put("url", info.getDownUrl());
                    jsonObject.put("hashtag", getShareKeyword(info.getTemplateExtend()));
                    jsonObject.put("name", info.getTitleFromTemplate());
                    jsonObject.put("fileType", info.getSubTcid());
                    jsonObject.put("templateRule", info.getTemplateRule());
                    jsonObject.put("templateExtend", info.getTemplateExtend());
                    jsonObject.put("videoLimit", "0");
                    jsonObject.put("list", buildTitleList(info));
                    jsonObject.put("extend", info.getTemplateExtend());
                    jsonObject.put("tcid", info.getTcid());
                    jsonObject.put("subTcid", info.getSubTcid());
                    jsonObject.put("expandField", buildExpandField(info));
                    jsonObject.put("nextEvent", buildNextEvent(info));
                } else {
                    jsonObject.put("id", info.getTemplateCode());
                    jsonObject.put("url", info.getDownUrl());
                    jsonObject.put("hashtag", getShareKeyword(info.getTemplateExtend()));
                    jsonObject.put("name", info.getTitleFromTemplate());
                    jsonObject.put("videoLimit", "0");
                    jsonObject.put("list", buildTitleList(info));
                    jsonObject.put("extend", info.getTemplateExtend());
                    jsonObject.put("tcid", info.getTcid());
                    jsonObject.put("subTcid", info.getSubTcid());
                }
            } else {
                jsonObject.put("id", info.getTemplateCode());
                jsonObject.put("url", info.getDownUrl());
                jsonObject.put("hashtag", getShareKeyword(info.getTemplateExtend()));
                jsonObject.put("name", info.getTitleFromTemplate());
                jsonObject.put("videoLimit", "0");
                jsonObject.put("list", buildTitleList(info));
                jsonObject.put("extend", info.getTemplateExtend());
                jsonObject.put("tcid", info.getTcid());
                jsonObject.put("subTcid", info.getSubTcid());
                jsonObject.put("expandField", buildExpandField(info));
                jsonObject.put("nextEvent", buildNextEvent(info));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * eventContent is a nested object serialized to a string, so the result looks like
     * {"eventCode":…,"eventContent":"{\"tempPRGUrl\":\"…\"}"}, not a nested object.
     */
    private static String buildExpandField(QETemplateInfo info) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventCode", info.getEventCode());
            JSONObject eventContent = new JSONObject();
            eventContent.put("tempPRGUrl", info.getDownUrl());
            jsonObject.put("eventContent", eventContent.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Uses the same event code as expandField, but with an empty content string.
     */
    private static String buildNextEvent(QETemplateInfo info) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventCode", info.getEventCode());
            jsonObject.put("eventContent", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Builds a one-element array string holding the title, the intro and an empty count.
     */
    private static String buildTitleList(QETemplateInfo info) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", info.getTitleFromTemplate());
            jsonObject.put("desc", info.getIntroFromTemplate());
            jsonObject.put("count", "");
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    /**
     * The parameter holds only the template code, under fromTodocode.
     */
    private static TODOParamModel buildVipTodoModel(QETemplateInfo info) {
        TODOParamModel todoParamModel = new TODOParamModel();
        todoParamModel.mTODOCode = 16007;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fromTodocode", info.getTemplateCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        todoParamModel.mJsonParam = jsonObject.toString();
        return todoParamModel;
    }

    /**
     * Theme templates, a null template or a missing template service all count as not missing.
     * Long.decode accepts decimal, 0x or # hex, and leading-zero octal, so "0x10" is checked as id
     * 16. A non-numeric code throws NumberFormatException.
     */
    public static boolean isXytMissing(Context context, QETemplateInfo info) {
        if (info == null || TemplateGalleryLauncher.isThemeTemplateInfo(info)) {
            return false;
        }
        ITemplateService templateService = BizServiceManager.getService(ITemplateService.class);
        return templateService != null && !templateService.checkXytExist(context, Long.decode(info.getTemplateCode()));
    }

    /**
     * The order matters: the two tcid "1" pairs are checked before the preset test, so they win if
     * both would match. Anything unmatched is 0.
     */
    public static int getTemplateType(QETemplateInfo info) {
        if (info == null) {
            return 0;
        }
        if ("1".equals(info.getTcid()) && "18".equals(info.getSubTcid())) {
            return 1;
        }
        if ("1".equals(info.getTcid()) && ("100".equals(info.getSubTcid()) || "101".equals(info.getSubTcid()))) {
            return 2;
        }
        if (TemplateGalleryLauncher.isPresetTemplate(info.getTcid(), info.getSubTcid())) {
            return 3;
        }
        return 0;
    }

    /**
     * Only the tcid "1"/subTcid "18" pair returns its download URL; every other pair returns null.
     */
    public static String getDownloadUrl(QETemplateInfo info) {
        boolean isEvent = "1".equals(info.getTcid()) && "18".equals(info.getSubTcid());
        if (isEvent) {
            return info.getDownUrl();
        }
        return null;
    }
}
