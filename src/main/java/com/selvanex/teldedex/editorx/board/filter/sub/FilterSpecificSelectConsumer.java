/*
 * RxJava Consumer that binds a FilterSpecificSubView$6 callback to one TemplateChildUIBean,
 * passing each Boolean emission with that bean to the static FilterSpecificSubView$6.a.
 */
package com.selvanex.teldedex.editorx.board.filter.sub;

import io.reactivex.functions.Consumer;

import com.selvanex.teldedex.editorx.widget.magic.model.TemplateChildUIBean;

class FilterSpecificSelectConsumer implements Consumer {
    private final FilterSpecificSubView$6 callback;
    private final TemplateChildUIBean bean;

    public FilterSpecificSelectConsumer(FilterSpecificSubView$6 callback, TemplateChildUIBean templateChildUIBean) {
        this.callback = callback;
        this.bean = templateChildUIBean;
    }

    @Override
    public void accept(Object obj) {
        // The cast to Boolean throws ClassCastException for an emission of any other type.
        FilterSpecificSubView$6.a(this.callback, this.bean, (Boolean) obj);
    }
}
