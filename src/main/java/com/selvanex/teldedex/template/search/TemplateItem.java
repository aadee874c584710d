package com.selvanex.teldedex.template.search;

/**
 * One GIF found by the template search: its code (the GIF's URL, which also keys the selection),
 * the URL to download and its size in pixels. downloadProgress is -1 while no download runs.
 */
public class TemplateItem {
    public String templateCode;
    public String gifUrl;
    public int width;
    public int height;
    public int downloadProgress = -1;
}
