package com.pririvex.engine;

/** A filter's template and strength. */
public class QFilterParam {
    public String filterPath;
    public int level;

    public QFilterParam() {
    }

    public QFilterParam(QFilterParam other) {
        if (other != null) {
            filterPath = other.filterPath;
            level = other.level;
        }
    }
}
