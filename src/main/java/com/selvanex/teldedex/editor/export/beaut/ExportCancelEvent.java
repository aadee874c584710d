package com.selvanex.teldedex.editor.export.beaut;

/**
 * Posted when a running export was cancelled.
 */
public class ExportCancelEvent {
}
