package com.selvanex.teldedex.template.materialfilter;

/**
 * A template item that newly came fully into view: its list position, title and ttid.
 */
public class MaterialHint {
    public final int position;
    public final String title;
    public final String ttid;

    public MaterialHint(int position, String title, String ttid) {
        this.position = position;
        this.title = title;
        this.ttid = ttid;
    }
}
