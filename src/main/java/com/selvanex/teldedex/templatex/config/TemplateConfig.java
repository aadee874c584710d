package com.selvanex.teldedex.templatex.config;

/**
 * Template settings shared by the template screens.
 */
public final class TemplateConfig {
    /** The label a template without its own title is shown under; the editor sets it on entry. */
    public static String defaultLabel = "";

    private TemplateConfig() {
    }
}
