/*
 * Supplies goods to the coffer layer by asking DeliveredGoodsLoader for domestic goods and
 * reporting the outcome through the given DataCallback. On success, the loader's list goes through
 * ProductConverter.toDisplayProducts and is delivered with a success result. On error, the
 * loader's message is delivered with a null list.
 */
package com.selvanex.teldedex.module.iap.cache;

import com.selvanex.teldedex.apicore.ApiCallback2;
import com.selvanex.teldedex.module.iap.api.DeliveredGoodsLoader;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.bbbb.a.DomesticGoods;
import com.selvanex.teldedex.vivaiap.coffer.CofferAccess;
import com.selvanex.teldedex.vivaiap.coffer.CofferResult;
import com.selvanex.teldedex.vivaiap.coffer.DataCallback;

import java.util.List;

public class ProductFetcher implements CofferAccess<GoodsInfo> {

    @Override
    public void load(final DataCallback<GoodsInfo> callback) {
        DeliveredGoodsLoader.fetchGoods(new ApiCallback2<List<DomesticGoods>>() {
            @Override
            public void onSuccess(List<DomesticGoods> goodsInfo) {
                // toDisplayProducts returns an empty list for null input, so the success path
                // never hands the callback a null list.
                List<GoodsInfo> vivaGoodsInfoInnerList = ProductConverter.toDisplayProducts(
                        goodsInfo
                );
                callback.onResult(
                        new CofferResult(
                                true, "success"
                        ),
                        vivaGoodsInfoInnerList
                );
            }

            @Override
            public void onError(String msg) {
                // The data is null on failure, so receivers must check the result flag before
                // using the list.
                callback.onResult(
                        new CofferResult(
                                false, msg
                        ),
                        null
                );
            }
        });
    }
}
