/*
 * Turns the numeric function ids into FuncItem objects and keeps four fixed id orders, one per
 * mode. createList picks an order by mode and builds a fresh item for each id through iconFor and
 * textFor. indexOf and countFor answer position and size questions against the same order, which
 * FuncListModel uses to put removed items back. Modes 1, 2 and 3 select firstIds, secondIds and
 * thirdIds, and every other mode value, including 0, selects defaultIds.
 */
package com.selvanex.teldedex.editorx.board.clip.main;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;

public final class FuncItemProvider {
    /**
     * Order for modes other than 1, 2 and 3, with 15 distinct ids. None of the arrays are written
     * to here, so they stay the reference order that indexOf and countFor measure against.
     */
    private static final int[] defaultIds = {1003, 1004, 1008, 1006, 1005, 1007, 1021, 1023, 1011, 1022, 2008, 1010, 1013, 1009, 1018};
    private static final int[] firstIds = {1011, 1014, 1006, 1022, 1004, 1008, 1017, 1013, 2008, 1009, 1018};
    private static final int[] secondIds = {1020, 1008};
    private static final int[] thirdIds = {1006, 1003, 1004, 1008, 1005, 1011, 1022, 2008, 1013, 1009, 1018};

    /**
     * Builds a standalone item that belongs to no list; FuncListModel falls back to it when an id
     * is not in the list it searched.
     */
    public final FuncItem createItem(int id) {
        return new FuncItem(id, iconFor(id), textFor(id));
    }

    /**
     * Maps an id to its icon resource. The ids are distinct across the branches, so the nested
     * switches act as one lookup, and an id without a case, such as 1008, gets funcIconDefault.
     * For 1017 and 1007 this returns one state of the icon, and FuncListAdapter picks the icon
     * from visible instead.
     */
    private final int iconFor(int type) {
        if (type == 1013) {
            return EditorDrawableIds.funcIcon1013;
        } else if (type == 1014) {
            return EditorDrawableIds.funcIcon1014;
        } else if (type == 1017) {
            return EditorDrawableIds.editorxIconPicAnimOn;
        } else if (type == 1018) {
            return EditorDrawableIds.funcIcon1018;
        } else if (type == 2008) {
            return EditorDrawableIds.funcIcon2008;
        } else {
            switch (type) {
                case 1003:
                    return EditorDrawableIds.funcIcon1003;
                case 1004:
                    return EditorDrawableIds.funcIcon1004;
                case 1005:
                    return EditorDrawableIds.funcIcon1005;
                case 1006:
                    return EditorDrawableIds.funcIcon1006;
                case 1007:
                    return EditorDrawableIds.superTimelineAudioOpenAll;
                default:
                    switch (type) {
                        case 1009:
                            return EditorDrawableIds.funcIcon1009;
                        case 1010:
                            return EditorDrawableIds.funcIcon1010;
                        case 1011:
                            return EditorDrawableIds.funcIcon1011;
                        default:
                            switch (type) {
                                case 1020:
                                    return EditorDrawableIds.funcIcon1020;
                                case 1021:
                                    return EditorDrawableIds.funcIcon1021;
                                case 1022:
                                    return EditorDrawableIds.funcIcon1022;
                                case 1023:
                                    return EditorDrawableIds.funcIcon1023;
                                default:
                                    return EditorDrawableIds.funcIconDefault;
                            }
                    }
            }
        }
    }

    /**
     * Same id split as iconFor, but giving a string resource; unmatched ids, 1008 among them, get
     * funcTextDefault.
     */
    private final int textFor(int type) {
        if (type == 1013) {
            return AppStringIds.funcText1013;
        } else if (type == 1014) {
            return AppStringIds.funcText1014;
        } else if (type == 1017) {
            return AppStringIds.funcText1017;
        } else if (type == 1018) {
            return AppStringIds.funcText1018;
        } else if (type == 2008) {
            return AppStringIds.funcText2008;
        } else {
            switch (type) {
                case 1003:
                    return AppStringIds.funcText1003;
                case 1004:
                    return AppStringIds.funcText1004;
                case 1005:
                    return AppStringIds.funcText1005;
                case 1006:
                    return AppStringIds.funcText1006;
                case 1007:
                    return AppStringIds.funcText1007;
                default:
                    switch (type) {
                        case 1009:
                            return AppStringIds.funcText1009;
                        case 1010:
                            return AppStringIds.funcText1010;
                        case 1011:
                            return AppStringIds.funcText1011;
                        default:
                            switch (type) {
                                case 1020:
                                    return AppStringIds.funcText1020;
                                case 1021:
                                    return AppStringIds.funcText1021;
                                case 1022:
                                    return AppStringIds.funcText1022;
                                case 1023:
                                    return AppStringIds.funcText1023;
                                default:
                                    return AppStringIds.funcTextDefault;
                            }
                    }
            }
        }
    }

    /**
     * Returns a new mutable ArrayList with new items on every call, so callers may add and remove
     * items without touching the arrays or other lists. Example: mode 2 gives two items, 1020 then
     * 1008.
     */
    public final List<FuncItem> createList(int mode) {
        ArrayList list = new ArrayList();
        int[] targetIds;
        if (mode != 1) {
            if (mode != 2) {
                targetIds = mode != 3 ? defaultIds : thirdIds;
            } else {
                targetIds = secondIds;
            }
        } else {
            targetIds = firstIds;
        }

        for (int id : targetIds) {
            FuncItem item = new FuncItem(id, iconFor(id), textFor(id));
            if (id == 2008) {
                item.setVipType(2);
            }
            list.add(item);
        }
        return list;
    }

    /**
     * Linear scan of the mode's order that returns the first position of type, or -1 when the
     * order does not hold it. Example: indexOf(1004, 1) is 4, and indexOf(1020, 1) is -1.
     */
    public final int indexOf(int type, int mode) {
        int[] targetIds;
        if (mode != 1) {
            if (mode != 2) {
                targetIds = mode != 3 ? defaultIds : thirdIds;
            } else {
                targetIds = secondIds;
            }
        } else {
            targetIds = firstIds;
        }

        int index = 0;
        for (int id : targetIds) {
            if (type == id) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Size of the mode's order, using the same mode split as createList: 11 for modes 1 and 3, 2
     * for mode 2, and 15 otherwise.
     */
    public final int countFor(int mode) {
        if (mode == 1) {
            return firstIds.length;
        } else if (mode == 2) {
            return secondIds.length;
        } else if (mode != 3) {
            return defaultIds.length;
        } else {
            return thirdIds.length;
        }
    }

    /**
     * Single shared instance; the private constructor keeps others from being made, and the class
     * holds no mutable state.
     */
    public static final FuncItemProvider INSTANCE = new FuncItemProvider();

    private FuncItemProvider() {
    }
}
