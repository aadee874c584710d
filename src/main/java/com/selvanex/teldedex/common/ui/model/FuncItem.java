package com.selvanex.teldedex.common.ui.model;

/**
 * An entry of a function grid or header (create video, edit, a template...): what it shows
 * (title or title resource, icon url, resource or model, an optional tag) and the todo action a
 * tap runs (todoCode with its JSON todoContent).
 */
public class FuncItem {
    public int todoCode;
    public String todoContent;

    public String title;
    public int titleRes;
    public String titleFont;
    /** The name it is reported under. */
    public String name;
    /** Where the entry came from (for reporting). */
    public String source;

    public String iconUrl;
    public int iconRes;
    /** A resource id (Integer) or another image model. */
    public Object icon;
    /** An image model loaded through a registered model loader. */
    public Object iconModel;

    public int tagType;
    public String tagText;
    public String tagIcon;
}
