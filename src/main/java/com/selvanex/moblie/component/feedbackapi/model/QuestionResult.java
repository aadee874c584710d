package com.selvanex.moblie.component.feedbackapi.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of workorder/getQuestionList: the question categories a user picks from.
 */
public class QuestionResult extends BaseResponse {
    private List<QuestionInfo> data;

    public List<QuestionInfo> getData() {
        return data == null ? new ArrayList<QuestionInfo>() : data;
    }

    public static class QuestionInfo {
        private int id;
        private String title;
        private int type;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
