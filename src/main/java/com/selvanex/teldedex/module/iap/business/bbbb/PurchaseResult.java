/*
 * Carries the outcome of a purchase: a success flag fixed at construction, plus an optional title
 * and message that stay null until their setters are called.
 */
package com.selvanex.teldedex.module.iap.business.bbbb;

public class PurchaseResult {
    private boolean isSuccess;
    private CharSequence message;
    private CharSequence title;

    public PurchaseResult(boolean isSuccess2) {
        this.isSuccess = isSuccess2;
    }

    public CharSequence getMessage() {
        return this.message;
    }

    public CharSequence getTitle() {
        return this.title;
    }

    public boolean isSuccess() {
        return this.isSuccess;
    }

    public void setTitle(CharSequence charSequence) {
        this.title = charSequence;
    }

    public void setMessage(CharSequence charSequence) {
        this.message = charSequence;
    }
}
