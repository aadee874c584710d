package com.selvanex.mobile.platform.mediasource;

public class TodoInfo {
    public String vcmId;
    public String todoCode;
    public String todoContent;
    public String extraStr;
    public String origin;
    public String from;

    /**
     * from comes before origin here, unlike the field order, so positional calls must follow this
     * order.
     */
    public TodoInfo(String vcmId, String todoCode, String todoContent, String extraStr, String from, String origin) {
        this.vcmId = vcmId;
        this.todoCode = todoCode;
        this.todoContent = todoContent;
        this.extraStr = extraStr;
        this.from = from;
        this.origin = origin;
    }

    @Override
    public String toString() {
        // Leaves out from and origin.
        return "MediaSourceTodoInfo{" +
                "vcmId='" + vcmId + '\'' +
                ", todoCode='" + todoCode + '\'' +
                ", todoContent='" + todoContent + '\'' +
                ", extraStr='" + extraStr + '\'' +
                '}';
    }
}
