/*
 * Picks the board tab to show when the editor opens, using the first tab named in the launch
 * intent. The tab bar's focus and the tab state helper are always changed together, so the
 * highlighted tab and the shown board stay matched.
 */
package com.selvanex.teldedex.editorx.controller;

import com.selvanex.teldedex.editorx.board.tab.TabStateHelper;
import com.selvanex.teldedex.editorx.widget.seekbar.BoardTabBar;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.studio.BoardType;

class BoardTabSelector {

    public static void selectInitialTab(EditorIntentInfo2 intentInfo, BoardTabBar tabBar, TabStateHelper boardStateHelper) {
        // With any argument null, nothing is selected and the intent is not dispatched.
        if (tabBar == null || boardStateHelper == null || intentInfo == null) {
            return;
        }
        if (intentInfo.firstTab != null) {
            BoardType firstTab = intentInfo.firstTab;
            // A firstTab value not among these five cases leaves the tab unchanged, but the intent
            // is still dispatched below.
            switch (firstTab) {
                case EFFECT:
                    tabBar.setFocusTab(BoardType.EFFECT);
                    boardStateHelper.toTab(BoardType.EFFECT, null);
                    break;
                case THEME:
                    tabBar.setFocusTab(BoardType.THEME);
                    boardStateHelper.toTab(BoardType.THEME, null);
                    break;
                case CLIP:
                    tabBar.setFocusTab(BoardType.CLIP);
                    boardStateHelper.toTab(BoardType.CLIP, null);
                    break;
                case AUDIO:
                    tabBar.setFocusTab(BoardType.AUDIO);
                    boardStateHelper.toTab(BoardType.AUDIO, null);
                    break;
                case FILTER:
                    tabBar.setFocusTab(BoardType.FILTER);
                    boardStateHelper.toTab(BoardType.FILTER, null);
                    break;
            }
            // The intent is handed to the state helper only when it named a first tab; the CLIP
            // default below skips this.
            boardStateHelper.dispatchIntent(intentInfo);
        } else {
            // With no first tab given, CLIP is the default.
            tabBar.setFocusTab(BoardType.CLIP);
            boardStateHelper.toTab(BoardType.CLIP, null);
        }
    }

}
