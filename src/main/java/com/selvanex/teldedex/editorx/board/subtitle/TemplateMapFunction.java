/*
 * RxJava mapping step that casts each upstream value to TemplateType. It replaces the value with
 * ThemeBoardTab.callLoadTemplates for the stored tab.
 */
package com.selvanex.teldedex.editorx.board.subtitle;

import com.selvanex.teldedex.templatex.TemplateType;

class TemplateMapFunction implements io.reactivex.functions.Function {
        private final ThemeBoardTab tab;

        public TemplateMapFunction(final ThemeBoardTab tab) {
            this.tab = tab;
        }

        @Override
        public Object apply(Object o) throws Exception {
            return ThemeBoardTab.callLoadTemplates(tab, (TemplateType) o);
        }
    }
