package com.selvanex.teldedex.module.iap.api;

import com.selvanex.teldedex.module.iap.business.bbbb.a.DomesticPurchase;
import com.selvanex.teldedex.module.iap.business.exchange.ExchangeResponse;
import com.selvanex.teldedex.module.iap.business.exchange.ExchangeResult;

import d.d.aa;

import g.c.o;
import g.m;

import java.util.List;

import vi.c.c;

/**
 * Description: 用户已经购买的物品信息
 */
public interface UserGoodsInfoApi {

    //获取用户购买的VIP等商品信息
    @o(a = "vip2")
    aa<m<List<DomesticPurchase>>> getUserOwnGoodsInfoList(@g.c.a_2 c requestBody);

    //按类型兑换VIP
    @o(a = "exchangeVip")
    aa<ExchangeResult> exchangeVipByType(@g.c.a_2 c requestBody);

    //获取用户可以兑换的VIP列表
    @o(a = "listExchangeAbleVips")
    aa<ExchangeResponse> getUserExchangeInfo(@g.c.a_2 c requestBody);

}
