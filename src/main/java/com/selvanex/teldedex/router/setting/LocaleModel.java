package com.selvanex.teldedex.router.setting;

/**
 * A language choice: its display name and its locale value (such as "zh_CN").
 */
public class LocaleModel {
    public String name;
    public String value;

    public LocaleModel(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
