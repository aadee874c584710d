package com.selvanex.teldedex.editorx.controller.base;

/**
 * What an editor controller offers the others; ControllerCache hands controllers out by it.
 */
public interface ControllerBase {
}
