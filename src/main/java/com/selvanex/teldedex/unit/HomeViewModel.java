package com.selvanex.teldedex.unit;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayCate;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.selvanex.teldedex.templatex.ui.model.TemplateModelCreator;
import com.selvanex.teldedex.unit.model.BaseItem;
import com.selvanex.teldedex.unit.util.EffectCenterLoader;
import com.selvanex.teldedex.unit.view.HomeEffectCenterVH;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EffectCenterItem;

/**
 * Data of the home's material center: the effect-center tabs, and for one tab its template
 * categories (tags) and the templates of the selected category.
 */
public class HomeViewModel extends ViewModel {
    private static final String TAG = "HomeViewModel";

    /**
     * Effect-center type (EffectCenterItem.type) to the template type its tab shows: its packages
     * are the tab's categories.
     */
    public static final Map<Integer, TemplateType> EFFECT_CENTER_MAP = new HashMap<>();

    /**
     * Appended to the tag titles in turn.
     */
    public static final String[] TAB_MATERIAL_ICON = {"\uD83D\uDD25", "\u2728", "\uD83C\uDFAC", "\uD83D\uDC96", "\uD83C\uDFB5", "\uD83C\uDF08", "\u2B50", "\uD83C\uDF89"};

    static {
        EFFECT_CENTER_MAP.put(0, TemplateType.THEME);
        EFFECT_CENTER_MAP.put(1, TemplateType.STICKER);
        EFFECT_CENTER_MAP.put(2, TemplateType.FX);
        EFFECT_CENTER_MAP.put(3, TemplateType.SUBTITLE);
        EFFECT_CENTER_MAP.put(4, TemplateType.EFFECT_FILTER);
        EFFECT_CENTER_MAP.put(5, TemplateType.FILTER);
        EFFECT_CENTER_MAP.put(6, TemplateType.TRANSITION);
        EFFECT_CENTER_MAP.put(7, TemplateType.BACKGROUND);
        EFFECT_CENTER_MAP.put(8, TemplateType.FONT);
    }

    private final MutableLiveData<List<TemplateDisplayCate>> tagData = new MutableLiveData<>();
    private final MutableLiveData<List<TemplateDisplayItem>> materialData = new MutableLiveData<>();
    private final MutableLiveData<List<BaseItem>> homeData = new MutableLiveData<>();
    private List<EffectCenterItem> listEffectCenter;

    public List<EffectCenterItem> getListEffectCenter() {
        if (listEffectCenter == null) {
            listEffectCenter = EffectCenterLoader.buildEffectCenterList();
        }
        return listEffectCenter;
    }

    public MutableLiveData<List<TemplateDisplayCate>> getTagData() {
        return tagData;
    }

    public MutableLiveData<List<TemplateDisplayItem>> getMaterialData() {
        return materialData;
    }

    public MutableLiveData<List<BaseItem>> getHomeData() {
        return homeData;
    }

    /** Posts the home's content rows: the effect center, whose first tab shows its templates. */
    public void loadHomeContent() {
        List<BaseItem> items = new ArrayList<>();
        items.add(BaseItem.getItem(0, HomeEffectCenterVH.class, getListEffectCenter()));
        homeData.postValue(items);
    }

    /**
     * Loads the categories (template packages) of the item's template type into the tag data,
     * then the templates of the first category into the material data. When the template layer
     * is not set up yet or answers with an error, both lists are posted empty, which hides the
     * tag row and the loading spinner of the page.
     */
    public void loadMaterial(final EffectCenterItem item) {
        final TemplateType type = EFFECT_CENTER_MAP.get(item.type);
        // TemplateMgr.init (run by the editor's application lifecycle) sets the repository last.
        if (type == null || TemplateMgr.getTemplateRepository() == null) {
            Log.w(TAG, "no template data for effect center type " + item.type);
            tagData.postValue(new ArrayList<>());
            materialData.postValue(new ArrayList<>());
            return;
        }
        TemplateMgr.loadPackageList(type, new DataCallback<List<QETemplatePackage>>() {
            @Override
            public void onSuccess(DataSource dataSource, List<QETemplatePackage> packages) {
                List<TemplateDisplayCate> cates = new ArrayList<>();
                for (QETemplatePackage pkg : packages) {
                    cates.add(TemplateModelCreator.createDisplayCate(pkg));
                }
                tagData.postValue(cates);
                if (cates.isEmpty()) {
                    materialData.postValue(new ArrayList<>());
                } else {
                    loadItemInCategory(item, cates.get(0));
                }
            }

            @Override
            public void onError(int code, String errorInfo) {
                Log.w(TAG, type + " packages not loaded: " + code + " " + errorInfo);
                tagData.postValue(new ArrayList<>());
                materialData.postValue(new ArrayList<>());
            }
        });
    }

    /**
     * Loads the templates of one category of the item's template type into the material data; an
     * error posts an empty list.
     */
    public void loadItemInCategory(EffectCenterItem item, TemplateDisplayCate cate) {
        final TemplateType type = EFFECT_CENTER_MAP.get(item.type);
        if (type == null || TemplateMgr.getTemplateRepository() == null) {
            materialData.postValue(new ArrayList<>());
            return;
        }
        TemplateMgr.loadTemplates(cate.tempGroupCode, new DataCallback<List<QETemplateInfo>>() {
            @Override
            public void onSuccess(DataSource dataSource, List<QETemplateInfo> infos) {
                List<TemplateDisplayItem> items = new ArrayList<>();
                for (QETemplateInfo info : infos) {
                    items.add(TemplateModelCreator.createDisplayItem(type, info));
                }
                materialData.postValue(items);
            }

            @Override
            public void onError(int code, String errorInfo) {
                Log.w(TAG, cate.tempGroupCode + " templates not loaded: " + code + " " + errorInfo);
                materialData.postValue(new ArrayList<>());
            }
        });
    }
}
