package com.selvanex.mobile.component.utils.view;

import android.view.View;

import unnamed.ClickBinder;

/** Binds a listener that takes the click in onClickEvent, with ClickBinder's repeat guard. */
public final class ClickUtils {

    private ClickUtils() {
    }

    public abstract static class ClickListener<T> {
        public abstract void onClickEvent(T t);
    }

    @SafeVarargs
    public static <T extends View> void setOnClickListener(ClickListener<T> listener, T... views) {
        ClickBinder.bindClick(listener::onClickEvent, views);
    }
}
