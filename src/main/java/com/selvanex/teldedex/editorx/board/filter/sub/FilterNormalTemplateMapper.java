/*
 * RxJava Function that maps each emitted TemplateType to the result of loadChildList on the held
 * FilterNormalSubView.
 */
package com.selvanex.teldedex.editorx.board.filter.sub;

import io.reactivex.functions.Function;

import com.selvanex.teldedex.templatex.TemplateType;

class FilterNormalTemplateMapper implements Function {
    private final FilterNormalSubView subView;

    public FilterNormalTemplateMapper(FilterNormalSubView subView) {
        this.subView = subView;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-TemplateType input fails the cast, and anything loadChildList throws reaches the
        // stream as an error.
        return this.subView.loadChildList((TemplateType) obj);
    }
}
