package com.selvanex.teldedex.templatex.ui.model;

/**
 * A template category (one package group) as shown in a tab or tag: its title and group code.
 */
public class TemplateDisplayCate {
    public String title;
    public String tempGroupCode;
}
