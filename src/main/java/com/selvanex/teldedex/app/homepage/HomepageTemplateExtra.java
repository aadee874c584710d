package com.selvanex.teldedex.app.homepage;

/**
 * The corner tag of a homepage template entry (text, icon url and kind), as the template centre
 * shows it on the entry's tile.
 */
public class HomepageTemplateExtra {
    public String tagText;
    public String tagIcon;
    public int tagType;
}
