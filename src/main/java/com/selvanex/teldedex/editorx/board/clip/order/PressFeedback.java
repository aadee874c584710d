package com.selvanex.teldedex.editorx.board.clip.order;

import android.view.View;

/**
 * A list item that shows when it is held for dragging.
 */
interface PressFeedback {

    void showPressed(View view);

    void clearPressed(View view);
}
