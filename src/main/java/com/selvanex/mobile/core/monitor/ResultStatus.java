package com.selvanex.mobile.core.monitor;

/**
 * How the monitored operation ended.
 */
public enum ResultStatus {
    Success, Fail, Cancel
}
