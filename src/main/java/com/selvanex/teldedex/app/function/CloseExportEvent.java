package com.selvanex.teldedex.app.function;

/**
 * Asks the export page to close.
 */
public class CloseExportEvent {
}
