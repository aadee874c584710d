package com.selvanex.moblie.component.feedbackapi.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

/**
 * Answer of workorder/createIssue: the id of the new issue.
 */
public class NewIssueResult extends BaseResponse {
    private long data;

    public long getData() {
        return data;
    }
}
