package com.selvanex.teldedex.module.iap.cache;

import com.selvanex.teldedex.apicore.ApiCallback2;
import com.selvanex.teldedex.module.iap.api.GoodsApiProxy;
import com.selvanex.teldedex.module.iap.business.model.GoodsDisplayInfo;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.vivaiap.coffer.GoodsCallback;
import com.selvanex.teldedex.vivaiap.coffer.GoodsRequester;
import com.selvanex.teldedex.vivaiap.coffer.RequestResult;

import java.util.List;

public class ProductFetcher implements GoodsRequester<GoodsDisplayInfo> {

    @Override
    public void request(final GoodsCallback<GoodsDisplayInfo> callback) {
        GoodsApiProxy.fetchGoods(new ApiCallback2<List<GoodsInfo>>() {
            @Override
            public void onSuccess(List<GoodsInfo> goodsInfo) {
                List<GoodsDisplayInfo> vivaGoodsInfoInnerList = ProductConverter.toDisplayProducts(
                        goodsInfo
                );
                callback.onResult(
                        new RequestResult(
                                true, "success"
                        ),
                        vivaGoodsInfoInnerList
                );
            }

            @Override
            public void onError(String msg) {
                callback.onResult(
                        new RequestResult(
                                false, msg
                        ),
                        null
                );
            }
        });
    }
}
