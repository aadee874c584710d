package com.selvanex.teldedex.module.iap.api;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Description: 海外商品对应的api
 */
public interface DeliveredGoodsApi {

    //获取服务器配置的商品配置信息
    @GET("getVipConfig")
    Observable<ResponseBody> getDeliveredGoods(@QueryMap(encoded = true) Map<String, String> params);

    //获取海外商品配置信息
    @POST("commodityForeignList")
    Single<Object> getAbroadGoodsConfig(@Body RequestBody requestBody);

}
