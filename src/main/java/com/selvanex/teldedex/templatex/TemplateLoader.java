/*
 * Walks a fixed list of template types one at a time. For each type it asks TemplateMgr for the
 * package list, and for six of the types it also asks for the template list. The next type is
 * started only from inside the callback of the previous one. The index field is the shared cursor:
 * advance moves it forward and loadNext reads it. Because errors advance the cursor just as
 * success does, a failing type is skipped rather than ending the walk.
 */
package com.selvanex.teldedex.templatex;

import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;

import java.util.ArrayList;
import java.util.List;

class TemplateLoader {

    /**
     * Load order is set in the constructor, with THEME_MV appended last after FONT.
     */
    private List<TemplateType> templateTypes = new ArrayList<>();

    /**
     * Cursor into templateTypes for the next type to load. It is only ever incremented.
     */
    private int index;

    public TemplateLoader() {
        index = 0;
        templateTypes.add(TemplateType.THEME);
        templateTypes.add(TemplateType.FILTER);
        templateTypes.add(TemplateType.EFFECT_FILTER);
        templateTypes.add(TemplateType.STICKER);
        templateTypes.add(TemplateType.SUBTITLE);
        templateTypes.add(TemplateType.TRANSITION);
        templateTypes.add(TemplateType.FX);
        templateTypes.add(TemplateType.BACKGROUND);
        templateTypes.add(TemplateType.FONT);

        templateTypes.add(TemplateType.THEME_MV);
    }

    /**
     * Post-increment returns the old index. Every caller here ignores the returned value and uses
     * it only to step the cursor.
     */
    public static int advance(TemplateLoader loader) {
        return loader.index++;
    }

    private void loadType(final TemplateType type) {
        TemplateMgr.loadPackageList(type, new DataCallback<List<QETemplatePackage>>() {
            @Override
            public void onSuccess(DataSource dataSource, List<QETemplatePackage> qeTemplatePackageList) {
                // These six types need their template list fetched before moving on. FX, STICKER,
                // SUBTITLE and FONT continue as soon as their package list arrives.
                switch (type) {
                    case FILTER:
                    case EFFECT_FILTER:
                    case THEME:
                    case THEME_MV:
                    case BACKGROUND:
                    case TRANSITION:
                        TemplateMgr.loadTemplateList(type, new DataCallback<List<QETemplateInfo>>() {

                            @Override
                            public void onSuccess(DataSource dataSource, List<QETemplateInfo> qeTemplateInfoList) {
                                // The cursor must advance before loadNext. Otherwise loadNext
                                // would read the same index and reload this type again.
                                advance(TemplateLoader.this);
                                TemplateLoader.this.loadNext();

                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                advance(TemplateLoader.this);
                                TemplateLoader.this.loadNext();
                            }
                        });
                        break;
                    case FX:
                    case STICKER:
                    case SUBTITLE:
                    case FONT:
                        advance(TemplateLoader.this);
                        TemplateLoader.this.loadNext();
                        break;
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // A failed package list still advances, so the remaining types are loaded.
                advance(TemplateLoader.this);
                TemplateLoader.this.loadNext();
            }
        });
    }

    public void loadNext() {
        // Ends the chain. With ten types queued, once index reaches 10, any further calls return
        // without loading.
        if (index >= templateTypes.size()) {
            return;
        }
        TemplateType type = templateTypes.get(index);
        loadType(type);
    }
}
