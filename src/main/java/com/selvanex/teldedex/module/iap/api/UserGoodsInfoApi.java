package com.selvanex.teldedex.module.iap.api;

import com.selvanex.teldedex.module.iap.business.bbbb.a.DomesticPurchase;
import com.selvanex.teldedex.module.iap.business.exchange.ExchangeResponse;
import com.selvanex.teldedex.module.iap.business.exchange.ExchangeResult;

import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 用户已经购买的物品信息
 */
public interface UserGoodsInfoApi {

    //获取用户购买的VIP等商品信息
    @POST("vip2")
    Single<Response<List<DomesticPurchase>>> getUserOwnGoodsInfoList(@Body RequestBody requestBody);

    //按类型兑换VIP
    @POST("exchangeVip")
    Single<ExchangeResult> exchangeVipByType(@Body RequestBody requestBody);

    //获取用户可以兑换的VIP列表
    @POST("listExchangeAbleVips")
    Single<ExchangeResponse> getUserExchangeInfo(@Body RequestBody requestBody);

}
