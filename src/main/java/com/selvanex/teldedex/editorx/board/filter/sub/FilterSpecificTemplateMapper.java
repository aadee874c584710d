/*
 * RxJava Function that maps each emitted TemplateType to the result of loadTemplates on the held
 * FilterSpecificSubView.
 */
package com.selvanex.teldedex.editorx.board.filter.sub;

import io.reactivex.functions.Function;

import com.selvanex.teldedex.templatex.TemplateType;

class FilterSpecificTemplateMapper implements Function {
    private final FilterSpecificSubView subView;

    public FilterSpecificTemplateMapper(FilterSpecificSubView subView) {
        this.subView = subView;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-TemplateType input fails the cast, and anything loadTemplates throws reaches the
        // stream as an error.
        return this.subView.loadTemplates((TemplateType) obj);
    }
}
