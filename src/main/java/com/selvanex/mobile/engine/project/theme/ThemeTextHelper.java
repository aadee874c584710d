package com.selvanex.mobile.engine.project.theme;

/** The texts a theme template asks the app for. */
public class ThemeTextHelper {

    /** Supplies the app's texts for the keys of a theme template. */
    public abstract static class TextProvider {
        public abstract String getName();

        public abstract String getText();

        public abstract String getHintText();

        public abstract String getCaptionText();

        public abstract String getLabelText();

        public abstract String getCustomText();

        public abstract String getAuthorName();

        public abstract String getCreatorName();

        public abstract String getUserName();

        public abstract String getOwnerName();

        public abstract String getDisplayName();
    }
}
