/*
 * RxJava consumer that casts each emitted value to Boolean. It then passes that value, along with
 * the tab, template child and list type stored at construction, to ThemeBoardTab.callFetchAndShow.
 * A non-Boolean emission fails with ClassCastException.
 */
package com.selvanex.teldedex.editorx.board.subtitle;

import com.selvanex.teldedex.editorx.widget.magic.adapter.MagicListType;
import com.selvanex.teldedex.templatex.entity.TemplateChild;

class TemplateApplyConsumer implements io.reactivex.functions.Consumer {
        private final ThemeBoardTab tab;
        private final TemplateChild child;
        private final MagicListType listType;

        public TemplateApplyConsumer(final ThemeBoardTab tab, final TemplateChild child, final MagicListType listType) {
            this.tab = tab;
            this.child = child;
            this.listType = listType;
        }

        @Override
        public void accept(Object o) throws Exception {
            ThemeBoardTab.callFetchAndShow(tab, child, listType, (Boolean) o);
        }
    }
