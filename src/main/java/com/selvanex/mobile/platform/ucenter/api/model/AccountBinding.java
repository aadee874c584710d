package com.selvanex.mobile.platform.ucenter.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.JsonField;

/**
 * Binding list reply. Each entry's state is one of the STATE_ constants below; the int constants
 * widen to compare with the long field.
 */
public class AccountBinding extends BaseResponse {

    public List<BindData> data;

    public static class BindData {

        public static final int STATE_NORMAL = 1;
        public static final int STATE_BLOCK = 2;
        public static final int STATE_FORBIDDEN = 3;
        public static final int STATE_DEL = 4;

        @JsonField("bindId")
        public long bindId;

        @JsonField("userUniqueId")
        public long userUniqueId;

        @JsonField("productId")
        public long productId;

        /**
         * Long field, compared against the int STATE_ constants above.
         */
        @JsonField("state")
        public long state;

        @JsonField("createTime")
        public long createTime;

        @JsonField("modifyTime")
        public long modifyTime;
    }
}
