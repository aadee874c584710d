/*
 * RxJava Consumer that binds a FilterSpecificSubView$14$2 callback to one TemplateChildUIBean,
 * passing each Boolean emission with that bean to the static FilterSpecificSubView$14$2.a.
 */
package com.selvanex.teldedex.editorx.board.filter.sub;

import io.reactivex.functions.Consumer;

import com.selvanex.teldedex.editorx.widget.magic.model.TemplateChildUIBean;

class FilterSpecificItemConsumer implements Consumer {
    private final FilterSpecificSubView$14$2 callback;
    private final TemplateChildUIBean bean;

    public FilterSpecificItemConsumer(FilterSpecificSubView$14$2 callback, TemplateChildUIBean templateChildUIBean) {
        this.callback = callback;
        this.bean = templateChildUIBean;
    }

    @Override
    public void accept(Object obj) {
        // The emitted value is cast to Boolean, so an emission of any other type throws
        // ClassCastException here.
        FilterSpecificSubView$14$2.a(this.callback, this.bean, (Boolean) obj);
    }
}
