/*
 * Navigation event listener that forwards each request's context, route, request code and bundle
 * unchanged to the presenter's static handler, along with the presenter captured at construction.
 */
package com.selvanex.teldedex.app.home8.cut;

import android.content.Context;
import android.os.Bundle;

import com.selvanex.teldedex.navigation.Navigator;

class NavigateCallback implements Navigator.EventListener {
    private final EightCardPresenter presenter;

    public NavigateCallback(EightCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNavigate(Context context, String route, int requestCode, Bundle bundle) {
        EightCardPresenter.handleNavigate(presenter, context, route, requestCode, bundle);
    }
}
