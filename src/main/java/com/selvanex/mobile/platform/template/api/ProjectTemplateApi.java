package com.selvanex.mobile.platform.template.api;

import com.selvanex.mobile.platform.template.api.model.ProjectTemplateCategoryResponse;
import com.selvanex.mobile.platform.template.api.model.ProjectTemplateItem;
import com.selvanex.mobile.platform.template.api.model.ProjectUpdateStatus;
import com.selvanex.mobile.platform.template.api.model.SpecificProjectTemplateGroupResponse;

import rx.core.RxStream;

import rest.http.Body;
import rest.http.Post;

import httpclient.body.RequestBody;

/**
 * Project-template endpoints. Every call is a POST whose parameters go in the request body, not
 * the query.
 */
public interface ProjectTemplateApi {

   @Post(value = "/api/rest/sc/vcc/getTemplateClassificationList")
   RxStream<ProjectTemplateCategoryResponse> getTemplateCenterCategory(@Body RequestBody body);

   @Post(value = "/api/rest/sc/vcc/getProjectTemplateList")
   RxStream<SpecificProjectTemplateGroupResponse> getTemplateCenterSpecific(@Body RequestBody body);

   /**
    * Single-item replies wrap their payload in ProjectTemplateItem, typed by the payload class.
    */
   @Post(value = "/api/rest/sc/vcc/getProjectTemplateById")
   RxStream<ProjectTemplateItem<SpecificProjectTemplateGroupResponse.Data>> getTemplateData(@Body RequestBody body);

   @Post(value = "/api/rest/sc/vcc/getLatestClassificationTabList")
   RxStream<ProjectTemplateItem<ProjectUpdateStatus>> getTemplateUpdateStatus(@Body RequestBody body);
}
