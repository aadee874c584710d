package com.selvanex.teldedex.template.data.api;

import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.teldedex.template.data.api.model.SearchAudioInfo;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategoryList;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioInfoList;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseInfo;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Static calls of the music catalogue (TemplateApi) through the http core. Setup failures (no
 * server configured) come back as an error Single, so callers take their error path.
 */
public class TemplateApi2 {

    private TemplateApi2() {
    }

    private static TemplateApi api(String apiPath) {
        return ApiServiceFactory.createService(TemplateApi.class, apiPath);
    }

    /** Music categories of a source type. */
    public static Single<Response<TemplateAudioCategoryList>> getAudioCategories(int sourceType) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("type", String.valueOf(sourceType));
            return api("getCate").getAudioCategoryList(map).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    /** One page of the tracks of a category (anyCode is the class id). */
    public static Single<Response<TemplateAudioInfoList>> getAudioInfos(String anyCode, int pageSize, int pageIndex, int recipeCode) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("classid", anyCode);
            map.put("pagesize", String.valueOf(pageSize));
            map.put("pagenum", String.valueOf(pageIndex));
            map.put("type", String.valueOf(recipeCode));
            return api("getDetail").getSpecifiedCategoryAudioList(map).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    /** Searches the catalogue by keyword. */
    public static Single<Response<List<SearchAudioInfo>>> searchAudio(String keyword, int pageIndex, int pageSize, int type) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("keyword", keyword);
            map.put("pagenum", String.valueOf(pageIndex));
            map.put("pagesize", String.valueOf(pageSize));
            map.put("type", String.valueOf(type));
            return api("searchaudio").searchAudio(map).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    /**
     * The details of one template (title, preview, download URL, size, engine version) by its
     * template type (tcid) and ttid, for an engine of the given version.
     */
    public static Single<Response<TemplateResponseInfo>> requestTemplate(String templateType, String ttid, String engineVersion) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("tcid", templateType);
            map.put("ttid", ttid);
            map.put("ver", engineVersion);
            return api("tg").getSpecifiedCategoryTemplate(map).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    /** The template packages (theme groups) of a package type, for a country ("" for any). */
    public static Single<Response<com.selvanex.teldedex.template.data.api.model.TemplatePackageInfoList>> requestPackageList(String country, String packageType) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("country", country);
            map.put("type", packageType);
            return api("ts").getTemplatePackageList(map).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    /** One page of the templates of a template group (package), for an engine of the given version. */
    public static Single<Response<TemplateResponseList>> getTemplateGroupList(String groupCode, String engineVersion, String pageNum, String pageSize) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("groupcode", groupCode);
            map.put("ver", engineVersion);
            map.put("pagenum", pageNum);
            map.put("pagesize", pageSize);
            return api("tu").getSpecifiedPackageTemplateList(map).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    /** One page of the templates of a category (tcid), with the list's layout and scene filters. */
    public static Single<List<TemplateResponseInfo>> requestTemplates(String tcid, int pageSize, int pageIndex, int layout, int flag, String scene) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("tcid", tcid);
            map.put("pagesize", String.valueOf(pageSize));
            map.put("pagenum", String.valueOf(pageIndex));
            map.put("layout", String.valueOf(layout));
            map.put("flag", String.valueOf(flag));
            map.put("scene", scene);
            return api("tb").getSpecifiedTemplateList(map).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            return Single.error(e);
        }
    }
}
