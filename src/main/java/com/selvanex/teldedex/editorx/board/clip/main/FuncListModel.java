/*
 * Owns the live function lists for the four modes, built once from FuncItemProvider, and edits
 * them in place. removeItem drops an id from the mode 1, default and mode 3 lists, and restoreItem
 * puts it back near its place in the provider's order. getList hands out the list for a mode.
 * Items are matched by type through findItem, while list membership is checked by object identity,
 * since FuncItem keeps Object's equals.
 */
package com.selvanex.teldedex.editorx.board.clip.main;

import java.util.List;

public class FuncListModel {
    private boolean active;
    private int mode;
    private List<FuncItem> defaultList;
    private List<FuncItem> secondList;
    private List<FuncItem> firstList;
    private List<FuncItem> thirdList;

    /**
     * Mode 1 searches firstList, mode 3 searches thirdList, and any other mode, mode 2 included,
     * searches defaultList. Returns null when no item has the type.
     */
    private FuncItem findInList(int type, int mode) {
        List<FuncItem> list = defaultList;
        if (mode == 1) {
            list = firstList;
        } else if (3 == mode) {
            list = thirdList;
        }
        for (FuncItem item : list) {
            if (item.getType() == type) {
                return item;
            }
        }
        return null;
    }

    /**
     * When the type is absent, the result is a fresh item. So removeItem on an absent type removes
     * nothing, and restoreItem inserts a new item with constructor defaults rather than the one
     * removed earlier.
     */
    private FuncItem findItem(int type, int mode) {
        FuncItem existItem = findInList(type, mode);
        if (existItem != null) {
            return existItem;
        }
        return FuncItemProvider.INSTANCE.createItem(type);
    }

    /**
     * Returns true only when the flag changes; passing the current value returns false and changes
     * nothing. setMode follows the same rule.
     */
    public boolean setActive(boolean active) {
        if (this.active == active) {
            return false;
        }
        this.active = active;
        return true;
    }

    public boolean setMode(int mode) {
        if (this.mode == mode) {
            return false;
        }
        this.mode = mode;
        return true;
    }

    public FuncListModel() {
        FuncItemProvider provider = FuncItemProvider.INSTANCE;
        firstList = provider.createList(1);
        defaultList = provider.createList(0);
        thirdList = provider.createList(3);
        secondList = provider.createList(2);
    }

    public void removeItem(int type) {
        firstList.remove(findItem(type, 1));
        defaultList.remove(findItem(type, 0));
        thirdList.remove(findItem(type, 3));
    }

    public void restoreItem(int type) {
        FuncItem item = findItem(type, 1);
        if (!firstList.contains(item)) {
            FuncItemProvider provider = FuncItemProvider.INSTANCE;
            // Canonical slot minus the number of other items missing from the list. Example: with
            // 1014 and 1004 removed, the size is 9 and restoring 1004 gives 4 - 1 = 3, which is
            // right after 1022. The slot is exact only when every other missing id lies before
            // this one.
            // A slot equal to the size appends the item at the end. A type that the mode's list
            // never holds is not added.
            int index = provider.indexOf(item.getType(), 1) - (provider.countFor(1) - firstList.size() - 1);
            if (provider.indexOf(item.getType(), 1) >= 0 && index >= 0 && index <= firstList.size()) {
                firstList.add(index, item);
            }
        }
        item = findItem(type, 0);
        if (!defaultList.contains(item)) {
            FuncItemProvider provider = FuncItemProvider.INSTANCE;
            int index = provider.indexOf(item.getType(), 0) - (provider.countFor(0) - defaultList.size() - 1);
            if (provider.indexOf(item.getType(), 0) >= 0 && index >= 0 && index <= defaultList.size()) {
                defaultList.add(index, item);
            }
        }
        item = findItem(type, 3);
        if (!thirdList.contains(item)) {
            FuncItemProvider provider = FuncItemProvider.INSTANCE;
            int index = provider.indexOf(item.getType(), 3) - (provider.countFor(3) - thirdList.size() - 1);
            if (provider.indexOf(item.getType(), 3) >= 0 && index >= 0 && index <= thirdList.size()) {
                thirdList.add(index, item);
            }
        }
    }

    /**
     * Returns the model's own list, not a copy, so edits made by the caller change the model.
     * Modes other than 1, 2 and 3 get defaultList.
     */
    public List<FuncItem> getList(int mode) {
        if (mode == 2) {
            return secondList;
        } else if (mode == 1) {
            return firstList;
        } else if (mode == 3) {
            return thirdList;
        }
        return defaultList;
    }
}
