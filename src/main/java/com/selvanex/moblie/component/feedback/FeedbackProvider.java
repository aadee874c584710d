package com.selvanex.moblie.component.feedback;

import com.selvanex.moblie.component.feedback.config.FeedbackConfig;
import com.selvanex.moblie.component.feedback.config.FeedbackConfig2;

/**
 * What the app hands the feedback module in FeedbackLauncher.initialize: screen settings, the app
 * callbacks, and the user info asked for on every request.
 */
public interface FeedbackProvider {
    FeedbackConfig2 getSettings();

    FeedbackItem getConfig();

    FeedbackConfig getUserInfo();
}
