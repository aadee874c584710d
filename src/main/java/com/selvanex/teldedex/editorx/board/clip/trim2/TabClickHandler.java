/*
 * One shared instance is set on the trim panel's root view in bindView; onTabClick has an empty
 * body.
 */
package com.selvanex.teldedex.editorx.board.clip.trim2;

import android.view.View;

/**
 * 修剪面板根视图的点击监听器，点击不做任何处理。
 */
class TabClickHandler implements View.OnClickListener {

    public static final TabClickHandler INSTANCE = new TabClickHandler();

    public TabClickHandler() {
    }

    @Override
    public void onClick(View v) {
        ClipTrimPanel.onTabClick(v);
    }
}
