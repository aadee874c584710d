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

import d.d.aa;

import g.c.o;
import g.c.x;

import vi.c.c;

/**
 * Most endpoints have two forms. One uses the fixed path. The other takes the whole address as its
 * first argument. IapRequestService uses the whole-address form only when a non-empty host is
 * given.
 */
public interface IapApi {
    /**
     * Some paths start with '/' and some do not. Every path that IapRequestService joins to a host
     * starts with '/'.
     */
    @o(a = "/api/rest/commerce/integrate/order/consume")
    aa<BaseResponse> orderConsume(@g.c.a_2 c body);

    @o(a = "api/rest/commerce/integrate/googleOrder/buriedPoint")
    aa<BaseResponse> reportOrderToServer(@g.c.a_2 c body);

    @o(a = "/api/rest/commerce/integrate/consume/exchangeCode")
    aa<BaseResponse> exchangeVipCode(@g.c.a_2 c body);

    @o(a = "/api/rest/commerce/integrate/consumable/perform")
    aa<ConsumableResp> consumablePerform(@g.c.a_2 c body);

    @o(a = "api/rest/commerce/integrate/vip/query")
    aa<VipQueryResp> queryUserVip(@g.c.a_2 c body);

    @o(a = "/api/rest/commerce/integrate/virtual/account/query")
    aa<CoinQueryResp> queryUserCoin(@g.c.a_2 c body);

    /**
     * Same endpoint as the fixed-path queryUserCoin. The caller supplies host plus path.
     */
    @o
    aa<CoinQueryResp> queryUserCoin(@x String url, @g.c.a_2 c body);

    @o(a = "/api/rest/commerce/integrate/virtual/log/query")
    aa<CoinLogQueryResp> queryUserCoinLog(@g.c.a_2 c body);

    @o(a = "/api/rest/commerce/integrate/template/rights/query")
    aa<ModelResp> queryUserModel(@g.c.a_2 c body);

    @o
    aa<ModelResp> queryUserModel(@x String url, @g.c.a_2 c body);

    @o(a = "/api/rest/commerce/integrate/template/rights/consume")
    aa<ModelConsumeResp> queryUserModelConsume(@g.c.a_2 c body);

    @o
    aa<ModelConsumeResp> queryUserModelConsume(@x String url, @g.c.a_2 c body);

    /**
     * Whole-address form of the rights query. It is declared before its fixed-path form but works
     * the same way.
     */
    @o
    aa<RightTempResp> queryUserRightTemp(@x String url, @g.c.a_2 c body);

    @o(a = "/api/rest/commerce/integrate/user/rights/query")
    aa<RightTempResp> queryUserRightTemp(@g.c.a_2 c body);

    /**
     * Whole-address forms of consumablePerform and orderConsume. The fixed-path forms are declared
     * above.
     */
    @o
    aa<ConsumableResp> consumablePerform(@x String url, @g.c.a_2 c body);

    @o
    aa<BaseResponse> orderConsume(@x String url, @g.c.a_2 c body);

    @o(a = "api/rest/commerce/integrate/app/prepay")
    aa<ChargeResp> getPayCharge(@g.c.a_2 c body);

    @o(a = "api/rest/commerce/integrate/order/query")
    aa<OrderStatus> queryOrderStatus(@g.c.a_2 c body);

    @o(a = "api/rest/commerce/integrate/commodity/query")
    aa<SkuDetailQueryResp> querySkuDetailsList(@g.c.a_2 c body);

    @o(a = "api/rest/commerce/integrate/commodity/foreign/query")
    aa<VipGoodsConfigResp> getVipGoodsConfig(@g.c.a_2 c body);

    @o(a = "/api/rest/commerce/integrate/vip/perform")
    aa<VipPerformResp> performVip(@g.c.a_2 c body);

    @o(a = "api/rest/commerce/integrate/vip/function/query")
    aa<VipFuncStatusResp> queryVipFuncStatus(@g.c.a_2 c body);

    @o(a = "/api/rest/commerce/integrate/subscribe/query/notice/extend")
    aa<VipNoticeGetResp> queryVipNotice(@g.c.a_2 c body);

    @o(a = "/api/rest/commerce/integrate/subscribe/accept/notice/extend")
    aa<VipNoticeSetResp> setVipNotice(@g.c.a_2 c body);
}
