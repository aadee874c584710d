package com.selvanex.teldedex.templatex.entity;

/**
 * A template-centre answer that reported failure, with the server's code and message.
 */
public class TemplateException extends Exception {
    public final int code;
    public final String message;

    public TemplateException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
