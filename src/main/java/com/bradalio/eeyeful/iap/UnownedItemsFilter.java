/*
 * RxJava mapping function that turns a purchased-models response into the cart items the user does
 * not yet own. It compares each captured item's commodity link key with the link keys of the
 * response entries.
 */
package com.bradalio.eeyeful.iap;

import android.text.TextUtils;

import com.selvanex.mobile.platform.iap.model.ModelResp;
import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class UnownedItemsFilter implements Function {
  public final ArrayList cartItems;

  public final List<EeyeFulTempInfo> filterUnowned(ModelResp it) {
    if (it.success) {
      Collection<ModelResp.Data> data = it.data;
      if (data != null && !data.isEmpty()) {
        ArrayList unowned = new ArrayList<>();
        // Cart order is kept, so cart A, B and C with only B owned yields A and C.
        for (Object element : cartItems) {
          EeyeFulTempInfo item = (EeyeFulTempInfo) element;
          boolean owned = false;
          for (ModelResp.Data entry : it.data) {
            if (TextUtils.equals(entry.linkKey, item.getCommodityLinkKey())) {
              owned = true;
              break;
            }
          }

          if (!owned) {
            unowned.add(element);
          }
        }
        return unowned;
      }
    }

    // A failed response or one with no data returns the captured list itself, so every item stays
    // in the cart.
    return this.cartItems;
  }

  public UnownedItemsFilter(ArrayList cartItems) {
    this.cartItems = cartItems;
  }

  @Override
  public Object apply(Object response) {
    return this.filterUnowned((ModelResp) response);
  }
}
