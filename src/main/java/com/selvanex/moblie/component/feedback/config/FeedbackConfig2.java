package com.selvanex.moblie.component.feedback.config;

/**
 * Look and features of the feedback screens. Colours of -1 keep the module's own colours; a logo
 * of 0 keeps the layout's logo.
 */
public class FeedbackConfig2 {
    private int appLogo;
    private int themeColor = -1;
    private int sendTextColor = -1;
    private boolean callEnabled;
    private boolean draftUploadEnabled;

    public int getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(int appLogo) {
        this.appLogo = appLogo;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public int getSendTextColor() {
        return sendTextColor;
    }

    /** Whether the support phone call button may show. */
    public boolean isCallEnabled() {
        return callEnabled;
    }

    public void setCallEnabled(boolean callEnabled) {
        this.callEnabled = callEnabled;
    }

    /** Whether the upload menu offers the user's drafts (project files). */
    public boolean getUploadMenuConfig() {
        return draftUploadEnabled;
    }
}
