/*
 * Declares a controller contract whose getIntentInfo hands back the editor's EditorIntentInfo2
 * launch data.
 */
package com.selvanex.teldedex.editorx.controller.intent;

import com.selvanex.teldedex.editorx.controller.base.ControllerBase;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;

public interface EditorIntentProvider extends ControllerBase {
    EditorIntentInfo2 getIntentInfo();
}
