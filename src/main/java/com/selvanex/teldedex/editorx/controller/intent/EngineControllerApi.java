package com.selvanex.teldedex.editorx.controller.intent;

import com.selvanex.teldedex.editorx.controller.base.ControllerBase;
import com.selvanex.teldedex.editorx.controller.listener.EngineControllerListener;

/**
 * The engine controller as the other controllers see it: they register for the project.
 */
public interface EngineControllerApi extends ControllerBase {

    void addProjectListener(EngineControllerListener listener);

    void removeProjectListener(EngineControllerListener listener);
}
