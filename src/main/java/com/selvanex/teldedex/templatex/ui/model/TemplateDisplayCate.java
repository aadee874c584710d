package com.selvanex.teldedex.templatex.ui.model;

/**
 * A template category (package) as a tag: its title and group code.
 */
public class TemplateDisplayCate {
    public String title;
    public String tempGroupCode;
}
