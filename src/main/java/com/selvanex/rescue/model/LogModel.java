package com.selvanex.rescue.model;

import com.selvanex.rescue.core.Column;
import com.selvanex.rescue.core.RowModel;

/**
 * 日志记录
 */
public class LogModel extends RowModel {

    /** When the log was saved, in milliseconds; LogDao selects rows by it. */
    @Column(name = "time")
    public long time;

    @Column(name = "page_name")
    public String pageName;

    @Column(name = "log_level")
    public String logLevel;

    @Column(name = "message")
    public String message;

    public LogModel withPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public LogModel withLogLevel(String logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public LogModel withMessage(String message) {
        this.message = message;
        return this;
    }
}
