/*
 * Called by a store with an event code and the item it added.
 */
package com.selvanex.teldedex.vivaiap.warehouse;

import com.selvanex.teldedex.vivaiap.base.model.ErrorInfo;

public interface ItemListener<T extends ErrorInfo> {
    void onItemEvent(int i, T t);
}
