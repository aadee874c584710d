package com.selvanex.teldedex.template.data.api.model;

/**
 * One template category of the server's category list ("ta"). No caller reads its fields, so
 * none are mapped.
 */
public class TemplateCategoryInfo {
}
