/*
 * Holds one category of effect items, keyed by template id in insertion order, with its code,
 * name, icon and a counter used as the sort key. Adding an item whose template id is already
 * present replaces it and keeps its original position. compareTo sorts scenes by descending count.
 */
package com.selvanex.teldedex.editor.effects.fx;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

//category:fx
//used in Repository and Adapter

public class EffectScene implements Comparable {

    private final String code;
    private final String name;
    private String icon;

    /**
     * A LinkedHashMap keeps insertion order, and putting an existing key again does not move it.
     */
    private LinkedHashMap<Long, EffectItem> effects = new LinkedHashMap<>();

    // sort key, larger counts come first
    private int count = 0;

    public EffectScene(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public void addEffect(EffectItem effectItem) {
        effects.put(effectItem.getModel().mTemplateId, effectItem);
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }


    /**
     * With this count at 3 and the other at 5, the result is 2, a positive value, so this scene
     * sorts after the other.
     */
    public int compareCount(EffectScene other) {
        return other.count - count;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int compareTo(Object o) {
        return compareCount((EffectScene) o);
    }

    public void incrementCount() {
        count++;
    }

    /**
     * Returns a new list on each call, so callers may change it without affecting the scene.
     */
    public List<EffectItem> getEffects() {
        return new ArrayList<>(effects.values());
    }


}
