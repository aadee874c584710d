package com.selvanex.moblie.component.feedbackapi.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of workorder/getHistoryLog: one page of chat logs, newest first, and the state of the
 * newest issue.
 */
public class HistoryLogResult extends BaseResponse {
    private Data data;

    public Data getData() {
        return data == null ? new Data() : data;
    }

    public static class Data {
        private List<HistoryLogInfo> chatLogList;
        private int issueState;
        private int completeReason;
        private int type;

        public List<HistoryLogInfo> getChatLogList() {
            return chatLogList == null ? new ArrayList<HistoryLogInfo>() : chatLogList;
        }

        public int getIssueState() {
            return issueState;
        }

        public int getCompleteReason() {
            return completeReason;
        }

        public int getType() {
            return type;
        }
    }

    public static class HistoryLogInfo {
        private long id;
        private int type;
        private String content;
        private int chatLogType;
        private long gmtCreate;
        private long issueReportId;

        public long getId() {
            return id;
        }

        /** 1 for a reply of the service, else a message of the user. */
        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        /** 0 text, 1 image, 2 image and video, 4 file. */
        public int getChatLogType() {
            return chatLogType;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public long getIssueReportId() {
            return issueReportId;
        }
    }
}
