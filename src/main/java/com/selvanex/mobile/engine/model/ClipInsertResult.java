package com.selvanex.mobile.engine.model;

import java.util.ArrayList;
import java.util.List;

/** The clips an insert added, and the errors of those it could not add. */
public class ClipInsertResult {
    private final List<ClipModelV2> clipModelList = new ArrayList<>();
    private final StringBuilder errorMsg = new StringBuilder();

    public List<ClipModelV2> getClipModelList() {
        return clipModelList;
    }

    public StringBuilder getErrorMsg() {
        return errorMsg;
    }
}
