package com.selvanex.teldedex.editorx.controller.intent;

import com.selvanex.teldedex.editorx.controller.base.ControllerBase;

/**
 * The title bar (hover) controller as it is cached for the others.
 */
public interface TitleHost extends ControllerBase {
}
