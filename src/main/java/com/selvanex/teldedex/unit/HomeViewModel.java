package com.selvanex.teldedex.unit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayCate;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.selvanex.teldedex.unit.util.EffectCenterLoader;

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

    /**
     * Effect-center type (EffectCenterItem.type) to the template type its tab shows. Types 0 and 8
     * list single templates, the others template packages.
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

    /**
     * Loads the categories of the item's template type into the tag data, then the templates of
     * the first category into the material data.
     * <p>
     * The template data layer (TemplateMgr and its data center) is not part of this build, so no
     * category can be fetched: both lists are posted empty, which hides the tag row and the
     * loading spinner of the page.
     */
    public void loadMaterial(EffectCenterItem item) {
        tagData.postValue(new ArrayList<>());
        materialData.postValue(new ArrayList<>());
    }

    /**
     * Loads the templates of one category of the item's template type into the material data.
     * Like loadMaterial, it has no template source in this build and posts an empty list.
     */
    public void loadItemInCategory(EffectCenterItem item, TemplateDisplayCate cate) {
        materialData.postValue(new ArrayList<>());
    }
}
