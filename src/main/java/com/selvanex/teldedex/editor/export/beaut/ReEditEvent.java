package com.selvanex.teldedex.editor.export.beaut;

/**
 * Asks the export page to reopen the project in the editor.
 */
public class ReEditEvent {
}
