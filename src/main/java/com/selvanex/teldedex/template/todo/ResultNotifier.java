/*
 * View contract letting a presenter report a boolean outcome back.
 */
package com.selvanex.teldedex.template.todo;

import com.selvanex.teldedex.common.mvp.BaseView;

public interface ResultNotifier extends BaseView {
    public void notifyResult(boolean result);
}
