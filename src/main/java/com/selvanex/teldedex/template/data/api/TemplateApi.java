package com.selvanex.teldedex.template.data.api;

import com.selvanex.teldedex.template.data.api.model.SearchAudioInfo;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategoryList;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioInfoList;
import com.selvanex.teldedex.template.data.api.model.TemplateCategoryInfo;
import com.selvanex.teldedex.template.data.api.model.TemplateDownloadInfo;
import com.selvanex.teldedex.template.data.api.model.TemplatePackageInfoList;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseInfo;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseList;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseRoll;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseScene;
import com.selvanex.teldedex.template.data.api.model.TemplateSceneTemplateList;

import d.d.aa;

import g.c.f_2;
import g.c.o;
import g.c.u;
import g.m;

import java.util.List;
import java.util.Map;

import unnamed.JsonObject;

import vi.c.c;

public interface TemplateApi {

    @f_2(a = "ta")
    aa<m<List<TemplateCategoryInfo>>> getTemplateCategoryList(
            @u(a = true) Map<String, String> map);


    @f_2(a = "td")
    aa<m<String>> confirmTemplateDownload(
            @u(a = true) Map<String, String> map);


    /**
     * Like getSpecifiedTemplateList and getSpecifiedCategoryTemplateRoll, this returns its model
     * without the m wrapper, so callers must not unwrap it the way they do for the other calls.
     */
    @f_2(a = "tc")
    aa<TemplateDownloadInfo> getTemplateDownloadInfo(
            @u(a = true) Map<String, String> map);


    @f_2(a = "ts")
    aa<m<TemplatePackageInfoList>> getTemplatePackageList(
            @u(a = true) Map<String, String> map);


    @f_2(a = "tb")
    aa<List<TemplateResponseInfo>> getSpecifiedTemplateList(
            @u(a = true) Map<String, String> map);


    /**
     * The paths "tz" and "tza" differ only by a suffix. This one yields a list of rolls, while
     * "tza" yields a single roll wrapped in m.
     */
    @f_2(a = "tz")
    aa<List<TemplateResponseRoll>> getSpecifiedCategoryTemplateRoll(
            @u(a = true) Map<String, String> map);


    @f_2(a = "tza")
    aa<m<TemplateResponseRoll>> getSpecifiedCategoryRollTemplate(
            @u(a = true) Map<String, String> map);


    @f_2(a = "tg")
    aa<m<TemplateResponseInfo>> getSpecifiedCategoryTemplate(
            @u(a = true) Map<String, String> map);

    /**
     * This shares its result type with getSpecifiedPackageTemplateList. Only the path string
     * differs.
     */
    @f_2(a = "tr")
    aa<m<TemplateResponseList>> getSpecifiedCategoryPushTemplateList(
            @u(a = true) Map<String, String> map);


    @f_2(a = "th")
    aa<m<TemplateResponseScene>> getSpecifiedCategoryScene(
            @u(a = true) Map<String, String> map);


    @f_2(a = "ti")
    aa<m<TemplateSceneTemplateList>> getSpecifiedCategorySceneTemplateList(
            @u(a = true) Map<String, String> map);


    @f_2(a = "tu")
    aa<m<TemplateResponseList>> getSpecifiedPackageTemplateList(
            @u(a = true) Map<String, String> map);

    @f_2(a = "tac")
    aa<m<TemplateAudioInfoList>> getRecommendAudioList(
            @u(a = true) Map<String, String> map);


    @f_2(a = "getCate")
    aa<m<TemplateAudioCategoryList>> getAudioCategoryList(
            @u(a = true) Map<String, String> map);


    @f_2(a = "getDetail")
    aa<m<TemplateAudioInfoList>> getSpecifiedCategoryAudioList(
            @u(a = true) Map<String, String> map);


    @f_2(a = "searchaudio")
    aa<m<List<SearchAudioInfo>>> searchAudio(@u(a = true) Map<String, String> map);


    /**
     * This is the only call annotated with o, and the only one that sends a body instead of a
     * query map. Its reply is read as a raw JsonObject.
     */
    @o(a = "updateAudioInfoDownCount")
    aa<JsonObject> updateAudioDownCount(@g.c.a_2 c body);
}
