package com.selvanex.mobile.core.monitor;

/**
 * One monitored outcome: its area, severity, result, code and an optional message.
 */
public class MonitorEvent {
    public final MonitorCategory category;
    public final LogLevel level;
    public final ResultStatus status;
    public final long code;
    private String message;

    public MonitorEvent(MonitorCategory category, LogLevel level, ResultStatus status, long code) {
        this.category = category;
        this.level = level;
        this.status = status;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
