/*
 * Unchecked exception that can be created with or without a message.
 */
package com.bradalio.eeyeful.activity_result.exception;

public class ActivityResultException extends RuntimeException {

    public ActivityResultException(String message) {
        super(message);
    }

    public ActivityResultException() {
    }
}
