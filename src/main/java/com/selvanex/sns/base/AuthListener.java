package com.selvanex.sns.base;

/**
 * Listener a share handler is attached with (AuthHandler.attach). Results go through the
 * handler's AuthCallback, so it declares no callbacks of its own.
 */
public interface AuthListener {
}
