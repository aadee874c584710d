package com.selvanex.teldedex.editor.slideshow.funny.view;

import android.content.Context;

import com.selvanex.teldedex.common.recycleviewutil.BaseHolder;
import com.selvanex.teldedex.common.recycleviewutil.EffectItem;

import unnamed.LayoutIds2;

/** The closing row under a group's templates (its layout holds a fixed text). */
public class FunnyFooterItem extends EffectItem<Object> {

    public FunnyFooterItem(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.funnyTemplateFeedbackItem;
    }

    @Override
    public void onBindView(BaseHolder holder, int position) {
    }
}
