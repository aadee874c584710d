package com.selvanex.mobile.component.cloudcomposite.core;

/**
 * Result codes of the composite server's make and query replies, and the job's own error and
 * event names.
 */
final class CompositeCodes {
    /** The composed file is ready. */
    static final int CODE_SUCCESS = 200;
    /** The server is still composing; polling goes on. */
    static final int CODE_PROCESSING = 202;
    /** The server asks the client to compose locally instead. */
    static final int CODE_FORCE_MAKE = 409;
    static final int DEFAULT_ERROR_CODE = -1;
    static final String DEFAULT_ERROR_MESSAGE = "cloud composite failed";
    static final String EVENT_STATE_UPDATE = "Cloud_Composite_State_Update";

    private CompositeCodes() {
    }
}
