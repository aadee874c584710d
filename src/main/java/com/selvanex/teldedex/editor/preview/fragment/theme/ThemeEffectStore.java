/*
 * Process-wide holder of theme state: the selected effect and its name, a list of collected
 * effects, and a long-keyed cache of int values. getInstance creates the single instance lazily on
 * its first call, and the state lasts until it is reset or replaced.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme;

import androidx.collection.LongSparseArray;

import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

import java.util.ArrayList;
import java.util.List;

public class ThemeEffectStore {
    private static ThemeEffectStore instance;
    private EffectInfoModel selectedEffect;
    private String selectedName = "";
    private List<EffectInfoModel> effects = new ArrayList();
    private LongSparseArray<Integer> cache = new LongSparseArray<>();

    public static ThemeEffectStore getInstance() {
        if (instance == null) {
            instance = new ThemeEffectStore();
        }
        return instance;
    }

    public int getIntValue(long key) {
        // A missing key reads as 0, so a stored 0 and an absent key look the same. For example,
        // after putValue(5, 7), getIntValue(5) is 7; after removeValue(5), it is 0.
        return this.cache.get(key, 0).intValue();
    }

    public void removeValue(long key) {
        this.cache.remove(key);
    }

    public String getSelectedName() {
        return this.selectedName;
    }

    public void putValue(long key, int value) {
        this.cache.put(key, value);
    }

    public void addEffect(EffectInfoModel effectInfo) {
        if (effectInfo != null) {
            // Null effects are skipped, but duplicates are kept.
            this.effects.add(effectInfo);
        }
    }

    public void setSelectedEffect(EffectInfoModel selected) {
        this.selectedEffect = selected;
    }

    public void setSelectedName(String name) {
        this.selectedName = name;
    }

    private ThemeEffectStore() {
    }

    public EffectInfoModel getSelectedEffect() {
        return this.selectedEffect;
    }

    public List<EffectInfoModel> getEffects() {
        // Returns the live list rather than a copy, so edits made by callers change the store.
        return this.effects;
    }

    public void clearCache() {
        // Only the int cache is emptied; the effects list and the selection stay as they are.
        this.cache.clear();
    }
}
