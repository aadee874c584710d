/*
 * Retrofit interface for project templates: each of its four methods POSTs a caller-built
 * RequestBody to a fixed path and returns a cold RxJava Observable of the parsed reply.
 * Single-template and update-status replies come wrapped in the generic ProjectTemplateItem.
 */
package com.selvanex.mobile.platform.template.api;

import com.selvanex.mobile.platform.template.api.model.ProjectTemplateCategoryResponse;
import com.selvanex.mobile.platform.template.api.model.ProjectTemplateItem;
import com.selvanex.mobile.platform.template.api.model.ProjectUpdateStatus;
import com.selvanex.mobile.platform.template.api.model.SpecificProjectTemplateGroupResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface ProjectTemplateApi {

   /**
    * The leading slash makes Retrofit resolve each path from the host root, dropping any path that
    * the base URL carries.
    */
   @POST(value = "/api/rest/sc/vcc/getTemplateClassificationList")
   Observable<ProjectTemplateCategoryResponse> getTemplateCenterCategory(@Body RequestBody body);

   @POST(value = "/api/rest/sc/vcc/getProjectTemplateList")
   Observable<SpecificProjectTemplateGroupResponse> getTemplateCenterSpecific(@Body RequestBody body);

   @POST(value = "/api/rest/sc/vcc/getProjectTemplateById")
   Observable<ProjectTemplateItem<SpecificProjectTemplateGroupResponse.Data>> getTemplateData(@Body RequestBody body);

   @POST(value = "/api/rest/sc/vcc/getLatestClassificationTabList")
   Observable<ProjectTemplateItem<ProjectUpdateStatus>> getTemplateUpdateStatus(@Body RequestBody body);
}
