package com.selvanex.mobile.engine.error;

import teldedex.engine.producer.QProducer;

/** What went wrong in the last export: messages and the engine's error codes. */
public class ErrorInfo {
    public String message = "";
    public String errorDetail = "";
    public int aPrcErr;
    public int vDecErr;
    public int vPrcErr;
    public int producerErrCode;
    public String producerErrDetail;

    public void setProducerErrInfo(QProducer.QProducerErrInfo info) {
        if (info != null) {
            producerErrCode = info.mErrCode;
            producerErrDetail = info.mErrDetail;
        }
    }

    @Override
    public String toString() {
        return "ErrorInfo{message=" + message + ", detail=" + errorDetail + ", aPrcErr=" + aPrcErr
                + ", vDecErr=" + vDecErr + ", vPrcErr=" + vPrcErr + ", producer=" + producerErrCode + "}";
    }
}
