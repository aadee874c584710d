package com.selvanex.teldedex.router.editor.export;

/**
 * Asks the export page to export the project again.
 */
public class ReExportActionEvent {
}
