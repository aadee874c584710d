package com.selvanex.teldedex.templatex.entity;

/**
 * Where a TemplateChild comes from: the server (Cloud), an installed file (Local), or neither
 * (None, such as the "no filter" entry).
 */
public enum TemplateMode {
    Cloud,
    Local,
    None
}
