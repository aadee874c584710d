package com.selvanex.mobile.platform.school.api.model;

import unnamed.qr1;

/**
 * code is a String, not a number. status and success both stay false when they are never set, and
 * the type of data comes from T.
 */
public class CommonResponseResult<T> {

    @qr1("code")
    public String code;

    @qr1("data")
    public T data;

    @qr1("message")
    public String message;

    @qr1("status")
    public boolean status;

    @qr1("success")
    public boolean success;
}
