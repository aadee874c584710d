/*
 * Carries the settings for one authorization request, which AuthHandler.start reads.
 * AuthConfigBuilder collects them through chained setters, and build() copies them into the public
 * fields. scope defaults to an empty string.
 */
package com.selvanex.sns.base.auth;

import java.util.ArrayList;
import java.util.List;

public class AuthConfig {

    public static final class AuthConfigBuilder {
        /**
         * This list is public so callers fill it directly. The built config keeps this same list
         * object, so later edits made through the builder also show in the config.
         */
        public List<String> permissions = new ArrayList<>();
        private int requestCode;
        private String scope = "";
        private AuthCallback callback;
        private boolean autoFinish;
        private boolean useDialog;

        public AuthConfigBuilder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AuthConfigBuilder setCallback(AuthCallback authCallback) {
            this.callback = authCallback;
            return this;
        }

        public AuthConfigBuilder setScope(String scope) {
            this.scope = scope;
            return this;
        }

        public AuthConfigBuilder setUseDialog(boolean useDialog) {
            this.useDialog = useDialog;
            return this;
        }

        public AuthConfig build() {
            return new AuthConfig(this);
        }
    }

    public int requestCode;
    public AuthCallback callback;
    public String scope;
    public List<String> permissions;
    public boolean useDialog;
    public boolean autoFinish;

    private AuthConfig(AuthConfigBuilder authConfigBuilder) {
        this.requestCode = authConfigBuilder.requestCode;
        this.callback = authConfigBuilder.callback;
        this.useDialog = authConfigBuilder.useDialog;
        this.scope = authConfigBuilder.scope;
        // The list reference is shared here, not copied.
        this.permissions = authConfigBuilder.permissions;
        this.autoFinish = authConfigBuilder.autoFinish;
    }
}
