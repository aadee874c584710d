package com.selvanex.teldedex.editorx.controller.api;

import android.view.View;

import com.selvanex.teldedex.editorx.controller.base.ControllerBase;

/**
 * The board controller as the other controllers see it.
 */
public interface BoardControllerApi extends ControllerBase {

    /** The timeline view, or null before the board has built it. */
    View getTimelineView();
}
