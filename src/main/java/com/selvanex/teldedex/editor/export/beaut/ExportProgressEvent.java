package com.selvanex.teldedex.editor.export.beaut;

/**
 * Posted as an export advances: the progress text and the estimated time left.
 */
public class ExportProgressEvent {
    public final String statusText;
    public final String remainingTime;

    public ExportProgressEvent(String statusText, String remainingTime) {
        this.statusText = statusText;
        this.remainingTime = remainingTime;
    }
}
