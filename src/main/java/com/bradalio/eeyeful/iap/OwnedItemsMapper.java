/*
 * RxJava mapping function that reduces the user's purchased-models response to one Boolean for a
 * cart list captured at construction. It matches each item's commodity link key against the link
 * keys of the response entries.
 */
package com.bradalio.eeyeful.iap;

import com.selvanex.mobile.platform.iap.model.ModelResp;
import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OwnedItemsMapper implements Function {
  public final List cartItems;

  // True unless every cart item is already among the user's models
  public final Boolean mapOwnership(ModelResp it) {
    // A failed response or one without data counts as nothing owned, so the result is true.
    if (it.success) {
      Collection<ModelResp.Data> data = it.data;
      if (data != null && !data.isEmpty()) {
        // Records one owned flag per cart item, in cart order; the key comparison tolerates nulls.
        ArrayList ownedFlags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cartItems, 10));
        for (EeyeFulTempInfo item : (Iterable<EeyeFulTempInfo>) cartItems) {
          boolean owned = false;
          for (ModelResp.Data entry : it.data) {
            if (Intrinsics.areEqual((Object) entry.linkKey, (Object) item.getCommodityLinkKey())) {
              owned = true;
              break;
            }
          }
          ownedFlags.add(owned);
        }

        if (!ownedFlags.isEmpty()) {
          Iterator iterator = ownedFlags.iterator();
          // Stops at the first unowned flag. For example, flags true and false leave the loop and
          // return true, while flags that are all true run out and return false.
          do {
            if (!iterator.hasNext()) {
              return false;
            }
          } while ((Boolean) iterator.next());
          return true;
        }
        // With response data present, an empty cart gives false, the same as a fully owned one.
        return false;
      }
    }

    return Boolean.TRUE;
  }

  public OwnedItemsMapper(List cartItems) {
    this.cartItems = cartItems;
  }

  @Override
  public Object apply(Object response) {
    return this.mapOwnership((ModelResp) response);
  }
}
