/*
 * Second stage of the cart loading chain, used as a flatMap function through the shared INSTANCE.
 * It takes the cart list and returns a Single that emits the list unchanged when there is no user
 * token. Otherwise it queries the user's purchased models and maps the response through
 * UnownedItemsFilter, which drops the items the user already owns.
 */
package com.bradalio.eeyeful.iap;

import com.selvanex.mobile.platform.httpcore.RequestAuthParams;
import com.selvanex.mobile.platform.iap.IapRequestService;
import com.selvanex.mobile.platform.ucenter.model.UserInfo;
import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import unnamed.IdGenerator;
import unnamed.UserCenter;

public final class CartItemsFetcher implements Function {
  public static final CartItemsFetcher INSTANCE;

  public final SingleSource<? extends List<EeyeFulTempInfo>> fetchCartItems(ArrayList<EeyeFulTempInfo> list) {
    UserCenter userCenter = UserCenter.INSTANCE;
    UserInfo userInfo = userCenter.getUserInfo();
    String token = userInfo != null ? userInfo.token : null;
    Single observable;
    // A null or empty token means there is no session, so no request is sent and every item stays
    // in the cart.
    if (token == null || token.length() == 0) {
      observable = Single.just(list);
    } else {
      String authorization = userCenter.getUserToken(userInfo);
      RequestAuthParams reqAuthParams = new RequestAuthParams();
      reqAuthParams.produceId = String.valueOf(IdGenerator.getProductId());
      reqAuthParams.uid = userInfo.uid;
      // The token is stored on the auth params inside the argument list, so the same value is also
      // sent as the separate token argument.
      observable = IapRequestService.queryUserModel(authorization, reqAuthParams, reqAuthParams.token = userInfo.token, null, null)
        .map(new UnownedItemsFilter(list));
    }
    return observable;
  }

  static {
    CartItemsFetcher instance = new CartItemsFetcher();
    INSTANCE = instance;
  }

  @Override
  public Object apply(Object list) {
    return this.fetchCartItems((ArrayList) list);
  }
}
