/*
 * Declares the commerce endpoints for Retrofit: each is a POST that takes an already built OkHttp
 * RequestBody and returns an RxJava Single of a response model. Several endpoints come in two
 * forms. One has its path fixed in the annotation, and the other takes a full @Url so a caller can
 * send the same request to another host. IapRequestService chooses the @Url form when it is given
 * a non-empty host.
 */
package com.selvanex.mobile.platform.iap;

import com.selvanex.mobile.platform.httpcore.BaseResponse;
import com.selvanex.mobile.platform.iap.model.ChargeResp;
import com.selvanex.mobile.platform.iap.model.CoinLogQueryResp;
import com.selvanex.mobile.platform.iap.model.CoinQueryResp;
import com.selvanex.mobile.platform.iap.model.ConsumableResp;
import com.selvanex.mobile.platform.iap.model.ModelConsumeResp;
import com.selvanex.mobile.platform.iap.model.ModelResp;
import com.selvanex.mobile.platform.iap.model.OrderStatus;
import com.selvanex.mobile.platform.iap.model.RightTempResp;
import com.selvanex.mobile.platform.iap.model.SkuDetailQueryResp;
import com.selvanex.mobile.platform.iap.model.VipFuncStatusResp;
import com.selvanex.mobile.platform.iap.model.VipGoodsConfigResp;
import com.selvanex.mobile.platform.iap.model.VipNoticeGetResp;
import com.selvanex.mobile.platform.iap.model.VipNoticeSetResp;
import com.selvanex.mobile.platform.iap.model.VipPerformResp;
import com.selvanex.mobile.platform.iap.model.VipQueryResp;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface IapApi {
    @POST("/api/rest/commerce/integrate/order/consume")
    Single<BaseResponse> orderConsume(@Body RequestBody body);

    /**
     * Unlike the paths that start with '/', this one is resolved relative to the base URL's path
     * instead of from the host root. The two kinds agree only when the base URL's path is the
     * root.
     */
    @POST("api/rest/commerce/integrate/googleOrder/buriedPoint")
    Single<BaseResponse> reportOrderToServer(@Body RequestBody body);

    @POST("/api/rest/commerce/integrate/consume/exchangeCode")
    Single<BaseResponse> exchangeVipCode(@Body RequestBody body);

    @POST("/api/rest/commerce/integrate/consumable/perform")
    Single<ConsumableResp> consumablePerform(@Body RequestBody body);

    @POST("api/rest/commerce/integrate/vip/query")
    Single<VipQueryResp> queryUserVip(@Body RequestBody body);

    @POST("/api/rest/commerce/integrate/virtual/account/query")
    Single<CoinQueryResp> queryUserCoin(@Body RequestBody body);

    @POST
    Single<CoinQueryResp> queryUserCoin(@Url String url, @Body RequestBody body);

    @POST("/api/rest/commerce/integrate/virtual/log/query")
    Single<CoinLogQueryResp> queryUserCoinLog(@Body RequestBody body);

    @POST("/api/rest/commerce/integrate/template/rights/query")
    Single<ModelResp> queryUserModel(@Body RequestBody body);

    @POST
    Single<ModelResp> queryUserModel(@Url String url, @Body RequestBody body);

    @POST("/api/rest/commerce/integrate/template/rights/consume")
    Single<ModelConsumeResp> queryUserModelConsume(@Body RequestBody body);

    @POST
    Single<ModelConsumeResp> queryUserModelConsume(@Url String url, @Body RequestBody body);

    @POST
    Single<RightTempResp> queryUserRightTemp(@Url String url, @Body RequestBody body);

    @POST("/api/rest/commerce/integrate/user/rights/query")
    Single<RightTempResp> queryUserRightTemp(@Body RequestBody body);

    @POST
    Single<ConsumableResp> consumablePerform(@Url String url, @Body RequestBody body);

    @POST
    Single<BaseResponse> orderConsume(@Url String url, @Body RequestBody body);

    @POST("api/rest/commerce/integrate/app/prepay")
    Single<ChargeResp> getPayCharge(@Body RequestBody body);

    @POST("api/rest/commerce/integrate/order/query")
    Single<OrderStatus> queryOrderStatus(@Body RequestBody body);

    @POST("api/rest/commerce/integrate/commodity/query")
    Single<SkuDetailQueryResp> querySkuDetailsList(@Body RequestBody body);

    @POST("api/rest/commerce/integrate/commodity/foreign/query")
    Single<VipGoodsConfigResp> getVipGoodsConfig(@Body RequestBody body);

    @POST("/api/rest/commerce/integrate/vip/perform")
    Single<VipPerformResp> performVip(@Body RequestBody body);

    @POST("api/rest/commerce/integrate/vip/function/query")
    Single<VipFuncStatusResp> queryVipFuncStatus(@Body RequestBody body);

    @POST("/api/rest/commerce/integrate/subscribe/query/notice/extend")
    Single<VipNoticeGetResp> queryVipNotice(@Body RequestBody body);

    @POST("/api/rest/commerce/integrate/subscribe/accept/notice/extend")
    Single<VipNoticeSetResp> setVipNotice(@Body RequestBody body);
}
