package com.selvanex.moblie.component.feedbackapi.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

/**
 * Answer of workorder/checkNewMessage: whether the service has replied since the user last looked.
 */
public class NewMessageStateResult extends BaseResponse {
    private Data data;

    public Data getData() {
        return data == null ? new Data() : data;
    }

    public static class Data {
        private boolean isNew;

        public boolean isNew() {
            return isNew;
        }
    }
}
