/*
 * Singleton front for theme templates, backed by one TemplateDataSource. setProject builds a
 * TemplateConditionModel from the project's layout and photo flag. Then, on an RxJava io thread,
 * it initializes the template manager and loads the data source with that condition. The lookup
 * methods read from the same data source and can run before that load finishes. A fixed template
 * id designates the default effect, and getPath, getDefaultEffect and isDefaultId all use it.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme;

import teldedex.engine.base.QStyle;
import teldedex.engine.base.QUtils;

import android.content.Context;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.sdk.c.SdkConstants;
import com.selvanex.teldedex.sdk.model.TemplateConditionModel;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.template.data.TemplateDataSource;
import com.selvanex.teldedex.template.download.TemplateManager2;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

import io.reactivex.schedulers.Schedulers;

public class ThemeManager {
    private static ThemeManager instance;
    private TemplateConditionModel condition;
    private TemplateDataSource templateStore = new TemplateDataSource(1);

    public static ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    public String getPath(){
        // Returns null when the default effect is not found, for example before load has filled
        // the data source.
        EffectInfoModel model = getDefaultEffect();
        if (model != null) {
            return model.mPath;
        }
        return null;
    }

    public EffectInfoModel getDefaultEffect() {
        return getEffectById(72057594037927936L);
    }

    public static boolean isSpecialType(long id) {
        return QStyle.QTemplateIDUtils.getTemplateType(id) == 1;
    }

    public EffectInfoModel getEffectByIndex(int index) {
        return templateStore.getEffect(index);
    }

    public EffectInfoModel getEffectById(long id) {
        return templateStore.findByTemplateId(id);
    }

    public EffectInfoModel getEffectByName(String displayName) {
        // The name is resolved to an index with findIndex and then fetched by position, so the
        // result for an unknown name depends on how getEffect treats the index findIndex returns.
        return templateStore.getEffect(templateStore.findIndex(displayName));
    }

    public void load(Context context) {
        // condition is still null unless setProject has already run. The region flag is read from
        // AppStateModel at load time.
        templateStore.load(context, -1L, this.condition, AppStateModel.getInstance().isInChina());
    }

    public void setProject(DataItemProject item) {
        // Each call replaces the previous condition. With a null project, the new model keeps its
        // default layout mode and photo flag.
        this.condition = new TemplateConditionModel();
        if (item != null) {
            boolean isPhoto = item.isMVPrj();
            this.condition.mLayoutMode = QUtils.getLayoutMode(item.streamWidth, item.streamHeight);
            this.condition.isPhoto = isPhoto;
        }
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // Template initialization runs before load on the same background thread, so load
                // sees initialized templates. setProject itself returns before either step
                // finishes.
                TemplateManager2.getInstance().initTemplates(VideoMasterBaseApplication.getBaseApplication(), SdkConstants.TEMPLATE_PATH);
                ThemeManager.this.load(VideoMasterBaseApplication.getBaseApplication());
            }
        });
    }

    public static boolean isDefaultId(long templateId) {
        return 72057594037927936L == templateId;
    }

    private ThemeManager(){
    }

    public long getCurrentId() {
        // Uses whatever condition is current, which is null before setProject has run.
        return templateStore.getTemplateId(this.condition);
    }

    public int getCount() {
        return templateStore.getCount();
    }
}
