/*
 * Inflates the given layout without attaching it to the parent and passes the root to the
 * subclass's bindView from inside the constructor, before subclass field initializers run. It also
 * holds a callback of type T and switches the root between VISIBLE and INVISIBLE.
 */
package com.selvanex.teldedex.editorx.board.clip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseClipPanel<T> {

    private View rootView;

    private T callback;

    public void setCallback(T callback) {
        this.callback = callback;
    }

    public void setViewVisible(boolean z) {
        rootView.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
    }

    public BaseClipPanel(Context context, int i, ViewGroup viewGroup) {
        rootView = LayoutInflater.from(context).inflate(i, viewGroup, false);
        bindView(rootView);
    }

    public abstract void bindView(View view);

    public View getRootView() {
        return rootView;
    }

    public T getCallback() {
        return callback;
    }
}
