/*
 * Base for inflated sub-views: the constructor inflates the layout from getLayoutId, creates a new
 * disposables container, then calls setUp. Both abstract methods therefore run before any subclass
 * constructor body.
 */
package com.selvanex.teldedex.editorx.board;

import android.content.Context;
import android.view.View;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BoardView {
    protected View view;
    protected CompositeDisposable disposables;

    public BoardView(Context context) {
        view = View.inflate(context, getLayoutId(), null);
        initialize();
    }

    private void initialize() {
        disposables = new CompositeDisposable();
        setUp();
    }

    public abstract int getLayoutId();

    public abstract void setUp();

    public View getView() {
        return view;
    }

    public boolean isCancelable(){
        return false;
    }

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}
}
