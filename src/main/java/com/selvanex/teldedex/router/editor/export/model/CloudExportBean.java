package com.selvanex.teldedex.router.editor.export.model;

/**
 * The input of a cloud (server-side) template composition: the template's todo parameters and
 * the picked media files with their source types.
 */
public class CloudExportBean {
    public String todoEvent;
    public String[] mediaPaths;
    public int[] sourceType;
}
