/*
 * Bundles an SNS type, an auth listener and a special-login flag into one transfer object. Its
 * fields are copied once from a Builder. The private constructor means instances come only from
 * Builder.build(). Any builder field left unset arrives as 0, null or false.
 */
package com.selvanex.teldedex.router.user.model;

import com.selvanex.teldedex.router.user.SnsAuthListener;

/**
 * @desc sns auth data
 */
public class SnsAuthTransData {
    public int snsType;
    /**
     * May be null if the builder never received a listener, so readers must check before calling
     * it.
     */
    public SnsAuthListener snsAuthListener;
    public boolean isSpecialLogin;

    private SnsAuthTransData(Builder builder) {
        snsType = builder.snsType;
        snsAuthListener = builder.snsAuthListener;
        isSpecialLogin = builder.isSpecialLogin;
    }

    public static final class Builder {
        private int snsType;
        private SnsAuthListener snsAuthListener;
        private boolean isSpecialLogin;

        public Builder() {
        }

        public Builder snsType(int val) {
            snsType = val;
            return this;
        }

        public Builder snsAuthListener(SnsAuthListener val) {
            snsAuthListener = val;
            return this;
        }

        public Builder isSpecialLogin(boolean specialLogin) {
            isSpecialLogin = specialLogin;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * produce several objects.
         */
        public SnsAuthTransData build() {
            return new SnsAuthTransData(this);
        }
    }
}
