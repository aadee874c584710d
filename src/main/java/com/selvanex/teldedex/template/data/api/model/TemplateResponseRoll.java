package com.selvanex.teldedex.template.data.api.model;

/**
 * One template roll of a category ("tz", "tza"). No caller reads its fields, so none are mapped.
 */
public class TemplateResponseRoll {
}
