/*
 * Builds the four editor tool fragments once and registers each under an integer key in a
 * LinkedHashMap. It then copies them into a list that serves as the tab order. indexOfKey and
 * keyOfIndex translate between a key and a list position by matching fragment instances by
 * identity, so the list and the map must hold the same objects. Both fall back to 0 when nothing
 * matches.
 */
package com.selvanex.teldedex.editor.preview.fragment.helper;

import com.selvanex.teldedex.editor.preview.fragment.BaseEditorToolFragment;
import com.selvanex.teldedex.editor.preview.fragment.ClipEditFragment;
import com.selvanex.teldedex.editor.preview.fragment.EditorMusicFragment;
import com.selvanex.teldedex.editor.preview.fragment.PreviewOpsFragment;
import com.selvanex.teldedex.editor.preview.fragment.ThemePreviewFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class FragmentTabs {
    private LinkedHashMap<Integer, BaseEditorToolFragment> tabMap = new LinkedHashMap<>();
    private List<BaseEditorToolFragment> tabList;
    private ThemePreviewFragment themeFragment = ThemePreviewFragment.newInstance();
    private EditorMusicFragment styleFragment = EditorMusicFragment.newInstance();
    private ClipEditFragment subFragment = ClipEditFragment.newInstance();
    private PreviewOpsFragment overlayFragment = PreviewOpsFragment.newInstance();

    public FragmentTabs() {
        // tab list order follows the insertion order, not the key order
        tabMap.put(0, themeFragment);
        // Key 3 is inserted second, so styleFragment sits at list index 1 even though its key is
        // 3: indexOfKey(3) returns 1, and indexOfKey(1) returns 2.
        tabMap.put(3, styleFragment);
        tabMap.put(1, subFragment);
        tabMap.put(2, overlayFragment);
        // The ArrayList is a copy made once here, so it does not follow later changes to tabMap.
        tabList = new ArrayList<>(tabMap.values());
    }

    public int indexOfKey(int key) {
        BaseEditorToolFragment fragment = tabMap.get(key);
        if (fragment != null) {
            return tabList.indexOf(fragment);
        }
        // An unknown key maps to position 0, which is also the position of key 0, so a miss looks
        // the same as the first tab.
        return 0;
    }

    public int keyOfIndex(int itemIndex) {
        // tabList.get throws IndexOutOfBoundsException for an index outside 0..3.
        BaseEditorToolFragment fragment = tabList.get(itemIndex);
        if (fragment != null) {
            Iterator<Integer> itr = tabMap.keySet().iterator();
            while (itr.hasNext()) {
                int itemKey = itr.next();
                // Fragments are compared with ==, so the match is by instance; for example, index
                // 1 finds styleFragment and returns key 3.
                if (tabMap.get(itemKey) == fragment) {
                    return itemKey;
                }
            }
        }
        return 0;
    }

    public List<BaseEditorToolFragment> getTabs() {
        // Returns the internal list itself, so a caller's edits change the order that indexOfKey
        // and keyOfIndex use.
        return tabList;
    }

    public ThemePreviewFragment getThemeFragment() {
        return themeFragment;
    }

    public ClipEditFragment getSubFragment() {
        return subFragment;
    }

    public PreviewOpsFragment getOverlayFragment() {
        return overlayFragment;
    }

    public EditorMusicFragment getStyleFragment() {
        return styleFragment;
    }
}
