package com.selvanex.teldedex.xyui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A BaseDialog whose subclasses give the content view and the focus view (the part that scales);
 * the back key asks for dismissal through onDismissRequest, which subclasses may veto or extend.
 */
public abstract class BaseDialogFragment extends BaseDialog {

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** The part of the content that scales in and out; null for none. */
    public abstract View getFocusView();

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return onCreateContentView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public View getContainerLayout() {
        return getFocusView();
    }

    @Override
    public void onBackKeyPressed() {
        onDismissRequest();
    }

    /** A request to close (back key or a tap on the content): dismisses the dialog. */
    public void onDismissRequest() {
        dismiss();
    }
}
