package com.selvanex.teldedex.module.iap.api;

import d.d.aa;
import d.d.t;

import g.c.f_2;
import g.c.o;
import g.c.u;

import java.util.Map;

import vi.c.c;
import vi.c.e_2;

/**
 * Description: 海外商品对应的api
 */
public interface DeliveredGoodsApi {

    //获取服务器配置的商品配置信息
    @f_2(a = "getVipConfig")
    t<e_2> getDeliveredGoods(@u(a = true) Map<String, String> params);

    //获取海外商品配置信息
    @o(a = "commodityForeignList")
    aa<Object> getAbroadGoodsConfig(@g.c.a_2 c requestBody);

}
